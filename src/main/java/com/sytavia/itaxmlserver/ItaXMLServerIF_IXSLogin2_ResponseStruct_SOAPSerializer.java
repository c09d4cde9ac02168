/*
 * Converts the one-member login response struct to and from SOAP-encoded XML, using the registry's
 * string serializer for the result value. initialize must run before either direction. When
 * reading, the struct's own element name is not checked, but its only child must be named result
 * with an empty namespace. If that child's value comes back as a SOAPDeserializationState, setting
 * it is deferred to an ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPBuilder, and the state is
 * returned instead of the struct.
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

public class ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Matched exactly, so a result element with any namespace fails deserialization.
     */
    private static final javax.xml.namespace.QName ns1_result_QNAME = new javax.xml.namespace.QName("", "result");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myRESULT_INDEX = 0;

    public ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType,
        boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Fetches the SOAP-encoding java.lang.String serializer for xsd:string; without it both
     * doDeserialize and doSerializeInstance throw NullPointerException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_ResponseStruct instance = new ItaXMLServerIF_IXSLogin2_ResponseStruct();
        Object member = null;
        SOAPDeserializationState memberState = null;
        ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean hasState = false;
        // Advances from the struct's start tag to its first child, or to its end tag when the
        // struct is empty.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // With no child, the struct is returned with result still null.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_result_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_result_QNAME, reader, context);
                // The value is not yet resolved, so the struct is registered so the builder can
                // set index 0 later; the caller gets the state.
                if (member instanceof SOAPDeserializationState) {
                    hasState = true;
                    if (memberBuilder == null) {
                        memberBuilder = new ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPBuilder();
                    }
                    memberState = registerWithMemberState(instance, state, member, myRESULT_INDEX, memberBuilder);
                } else {
                    instance.setResult((java.lang.String)member);
                }
            } else {
                // A child with any other name is rejected, with the expected and actual names in
                // the error.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_result_QNAME, elementName});
            }
            // After the child the reader must be on the end tag, so an extra child fails the state
            // check below.
            reader.nextElementContent();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return hasState ? memberState : instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_ResponseStruct instance = (ItaXMLServerIF_IXSLogin2_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ItaXMLServerIF_IXSLogin2_ResponseStruct instance = (ItaXMLServerIF_IXSLogin2_ResponseStruct)obj;
        // Emits the result element; a null result is handed to the string serializer as is.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getResult(), ns1_result_QNAME, null, writer, context);
    }

    /**
     * Overridden as a no-op, so the struct is accepted under whatever element name wraps it.
     */
    protected void verifyName(XMLReader reader, javax.xml.namespace.QName name) throws Exception {
        // DO NOT VERIFY
    }

    static {
        // xsd:string type name used by initialize for the serializer lookup.
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
