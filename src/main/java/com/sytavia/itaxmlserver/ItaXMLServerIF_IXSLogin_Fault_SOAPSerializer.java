/*
 * Reads and writes the detail part of the login operation's SOAP fault. An IXSException element
 * maps to an IXSException object, and other content is left to the base fault serializer.
 * initialize must run first: it sets up the base class and fetches the IXSException serializer
 * used in both directions. When reading, the first detail entry is checked by element name and
 * declared type. When writing, an IXSException is placed inside a detail element under the current
 * encoding style.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.encoding.ArraySerializerBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class ItaXMLServerIF_IXSLogin_Fault_SOAPSerializer extends SOAPFaultInfoSerializer {

    private static final QName ns1_IXSException_QNAME =
        new QName("http://ser.de/webservices/ItaXMLService", "IXSException");
    private static final QName ns1_IXSException_TYPE_QNAME =
        new QName("http://ser.de/webservices/ItaXMLService", "IXSException");
    private CombinedSerializer ns1_myIXSException_SOAPSerializer;
    private CombinedSerializer ns1_myIXSException_SOAPSerializer_Serializer;
    private static final int COM_SER_ITAXMLSERVER_IXSEXCEPTION_INDEX = 0;

    public ItaXMLServerIF_IXSLogin_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
        super(encodeType, isNullable);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        super.initialize(registry);
        ns1_myIXSException_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                IXSException.class,
                ns1_IXSException_TYPE_QNAME);
        // The unwrapped serializer is used for writing and for the ArraySerializerBase test; the
        // registered wrapper is used for reading and for getXmlType.
        ns1_myIXSException_SOAPSerializer_Serializer = ns1_myIXSException_SOAPSerializer.getInnermostSerializer();
    }

    protected Object deserializeDetail(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context,
        SOAPFaultInfo instance) throws Exception {
        boolean hasState = false;
        Object result = null;
        Object member = null;
        SOAPDeserializationState memberState = null;
        reader.nextElementContent();
        // An empty detail element goes to the base class's two-argument deserializeDetail.
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail(reader, context);
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
        javax.xml.namespace.QName elementName = reader.getName();
        QName detailType = getType(reader);
// The entry is accepted only if it is named IXSException and its declared type is absent, equals
// the IXSException serializer's XML type, or is the SOAP-encoding Array type while the inner
// serializer is an array serializer; an IXSException element typed xsd:string, for example, falls
// through to the generic handling at the end.
if (elementName.equals(ns1_IXSException_QNAME) &&
(detailType == null ||
detailType.equals(ns1_myIXSException_SOAPSerializer.getXmlType()) ||
(ns1_myIXSException_SOAPSerializer_Serializer instanceof
ArraySerializerBase &&
detailType.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))) {
            member = ns1_myIXSException_SOAPSerializer.deserialize(ns1_IXSException_QNAME, reader, context);
            // A deferred value is registered with a new ItaXMLServerIF_IXSLogin_Fault_SOAPBuilder
            // at index 0, which later copies it into the fault's detail; the state is returned
            // instead of the exception.
            if (member instanceof SOAPDeserializationState) {
                hasState = true;
                memberState = registerWithMemberState(instance, state, member, COM_SER_ITAXMLSERVER_IXSEXCEPTION_INDEX, new ItaXMLServerIF_IXSLogin_Fault_SOAPBuilder());
            } else {
                result = member;
            }
            reader.nextElementContent();
            // Only the first entry is decoded; later entries are skipped so the reader ends on the
            // detail's end tag.
            skipRemainingDetailEntries(reader);
            XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            return hasState ? memberState : result;
        }
        // Entries with another name or a non-matching type go to the base class's generic detail
        // handling.
        return deserializeDetail(reader, context);
    }

    protected void serializeDetail(Object src, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // A null detail is rejected before anything is written.
        if (src == null) {
            throw new SerializationException("soap.unexpectedNull");
        }

        writer.startElement(DETAIL_QNAME);
        boolean encodingStyleDeclared = false;
        // The encoding style is pushed only when one is set, and the flag makes sure it is popped
        // again after the detail element closes.
        if (encodingStyle != null) {
            encodingStyleDeclared = true;
            context.pushEncodingStyle(encodingStyle, writer);
        }

        // An object that is not an IXSException produces an empty detail element.
        if (src instanceof IXSException) {
            ns1_myIXSException_SOAPSerializer_Serializer.serialize(src, ns1_IXSException_QNAME, null, writer, context);
        }

        writer.endElement();
        if (encodingStyleDeclared) {
            context.popEncodingStyle();
        }
    }


}
