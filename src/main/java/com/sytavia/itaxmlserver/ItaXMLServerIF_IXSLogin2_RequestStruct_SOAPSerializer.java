/*
 * Converts the one-member login request struct to and from SOAP-encoded XML and hands the string
 * itself to the registry's string serializer. initialize must run before either direction, since
 * both use the serializer it looks up. When reading, the only accepted child is an element named
 * String_1 with an empty namespace. If the string serializer returns a SOAPDeserializationState
 * instead of a value, the assignment is deferred to an
 * ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPBuilder, and that state is returned in place of the
 * struct.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * The child name is matched exactly, so String_1 in any non-empty namespace is rejected.
     */
    private static final javax.xml.namespace.QName ns1_String_1_QNAME = new javax.xml.namespace.QName("", "String_1");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int mySTRING_1_INDEX = 0;

    public ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType,
        boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up the SOAP-encoding serializer for java.lang.String under the xsd:string type; until
     * this runs, the field is null and both doDeserialize and doSerializeInstance fail with
     * NullPointerException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_RequestStruct instance = new ItaXMLServerIF_IXSLogin2_RequestStruct();
        Object member = null;
        SOAPDeserializationState memberState = null;
        ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPBuilder memberBuilder = null;
        boolean hasState = false;
        // Moves past the struct's start tag to its first child or, for an empty struct, to its end
        // tag.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // A missing child is allowed: the struct is returned with string_1 left null.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_String_1_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, reader, context);
                // Here the value is not available yet, so the struct is registered with a builder
                // that sets index 0 later.
                if (member instanceof SOAPDeserializationState) {
                    hasState = true;
                    if (memberBuilder == null) {
                        memberBuilder = new ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPBuilder();
                    }
                    memberState = registerWithMemberState(instance, state, member, mySTRING_1_INDEX, memberBuilder);
                } else {
                    instance.setString_1((java.lang.String)member);
                }
            } else {
                // Any other child name is an error that reports both the expected and the found
                // name.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_String_1_QNAME, elementName});
            }
            // Steps past the child, so the reader must now be on the struct's end tag; a second
            // child fails the check below.
            reader.nextElementContent();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return hasState ? memberState : instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_RequestStruct instance = (ItaXMLServerIF_IXSLogin2_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_RequestStruct instance = (ItaXMLServerIF_IXSLogin2_RequestStruct)obj;
        // Writes the single member as a String_1 element; a null string_1 is passed to the string
        // serializer unchanged.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(), ns1_String_1_QNAME, null, writer, context);
    }

    static {
        // Type name used in initialize to pick the string serializer.
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
