/*
 * Builds a JAX-RPC type-mapping registry so the SOAP runtime can convert this service's Java
 * request, response and fault classes to and from their XML types in the service namespace.
 * getRegistry starts from the standard mappings and then adds 42 pairings to the SOAP 1.1 encoding
 * mapping: a request struct and a response struct for each of 20 operations, one exception type
 * and one string array. Every pairing goes through registerSerializer, which installs one wrapped
 * object as both serializer and deserializer. The static SOAP_VERSION constant is passed to every
 * wrapper and to the array serializer, so their SOAP version matches the mapping they are placed
 * in.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.ObjectArraySerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Contains factory methods for creating SOAP/RPC Serializer and
 * Deserializer instances for serializing/deserializing certain 
 * types.
 */
public class ItaXMLService_SerializerRegistry implements SerializerConstants {
    
    
    /**
     * Returns a TypeMappingRegistry instance.
     * @return    a <code>TypeMappingRegistry</code> value
    */
   
    
   public TypeMappingRegistry getRegistry() {
        // A new registry is built on every call and is preloaded with the standard mappings.
        // Serializer instances are therefore not shared between returned registries.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // Every registerSerializer call below targets this mapping. All 42 service types are
        // therefore keyed under the SOAP 1.1 encoding style URI, which is the same URI each
        // serializer is constructed with.
        TypeMapping soap11Mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        
        // These three locals are reused by every block. Each block overwrites all three before
        // registering, and xmlName must be set first because the serializer constructor takes it.
        javax.xml.namespace.QName xmlName;
        // This raw Class is only the Java key registered next to xmlName, for example
        // String[].class in the array block.
        Class javaType;
        // Each serializer assigned here, whether a struct or the array, is passed to a
        // ReferenceableSerializerImpl wrapper instead of being registered directly.
        com.sun.xml.rpc.encoding.CombinedSerializer ser;
        
// Each block below follows the same four steps: build the XML type name in the service namespace,
// construct its generated serializer, take its Java class, and register the pair in soap11Mapping.
// Request structs use the operation name and response structs add "Response", e.g. IXSLogin and
// IXSLoginResponse. Each Java class and each QName appears once in this method.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetServerInfo");
// The serializer is given the same QName it is registered under, so the type name it handles and
// the lookup key are identical. If a type is renamed, change both together.
ser = new ItaXMLServerIF_IXSGetServerInfo_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSGetServerInfo_RequestStruct.class;
// The wrapper, not ser itself, is what registerSerializer installs for both directions. It carries
// the shared SOAP_VERSION.
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// Blocks are not grouped by operation. The matching request type IXSLoadDocument2 is registered
// further down, and each half has its own class and QName key.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument2Response");
ser = new ItaXMLServerIF_IXSLoadDocument2_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocument2_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSCreateDocument");
ser = new ItaXMLServerIF_IXSCreateDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSCreateDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSException");
// Unlike the struct blocks, the exception serializer is constructed with true as its second
// argument. Its Java class also has no ItaXMLServerIF_ prefix, and it is the only type here that
// is neither a request/response struct nor the array.
ser = new IXSException_SOAPSerializer(xmlName, true, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = IXSException.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRestoreDocumentResponse");
ser = new ItaXMLServerIF_IXSRestoreDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSRestoreDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSPingSessionResponse");
ser = new ItaXMLServerIF_IXSPingSession_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSPingSession_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocumentResponse");
ser = new ItaXMLServerIF_IXSLoadDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUpdateDocument");
ser = new ItaXMLServerIF_IXSUpdateDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSUpdateDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin2Response");
// Login2 and Login are separate operations with separate struct classes and QNames, as are
// LoadDocument and LoadDocument2, so each one needs its own pair of blocks.
ser = new ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogin2_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoginResponse");
ser = new ItaXMLServerIF_IXSLogin_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogin_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSPingSession");
ser = new ItaXMLServerIF_IXSPingSession_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSPingSession_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSDeleteDocument");
ser = new ItaXMLServerIF_IXSDeleteDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSDeleteDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocuments");
ser = new ItaXMLServerIF_IXSLoadDocuments_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocuments_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRestoreDocument");
ser = new ItaXMLServerIF_IXSRestoreDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSRestoreDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// GetLastError is the only operation whose QNames and classes lack the IXS prefix. It still
// follows the same request/response naming and registration steps.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","GetLastErrorResponse");
ser = new ItaXMLServerIF_GetLastError_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_GetLastError_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUnlockDocument");
ser = new ItaXMLServerIF_IXSUnlockDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSUnlockDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLockDocument");
ser = new ItaXMLServerIF_IXSLockDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLockDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadRemovedDocumentResponse");
ser = new ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSAddOperationQueueResponse");
ser = new ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// ArrayOfstring is the only array type in this mapping. It uses the library ObjectArraySerializer
// instead of a generated class, so its element settings are passed explicitly below.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","ArrayOfstring");
// Array elements are named item with an empty namespace URI, so they are written and expected as
// unqualified elements rather than in the service namespace.
QName itemQName = new QName("", "item");
// Each element is declared as XML Schema string on the wire and as Java String in memory. As with
// the exception serializer, the second argument is true, and here the SOAP version is passed to
// the inner serializer as well as to its wrapper.
ser = new ObjectArraySerializer(xmlName, true, true, "http://schemas.xmlsoap.org/soap/encoding/", itemQName, SchemaConstants.QNAME_TYPE_STRING, String.class, 1, null, SOAP_VERSION);
// ArrayOfstring maps to a plain String array, not to a collection type.
javaType = String[].class;
// The wrapper's first argument is true here, whereas every other block passes false. Keep that
// difference if this block is used as the model for another array type.
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(true, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetLockInfo");
ser = new ItaXMLServerIF_IXSGetLockInfo_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSGetLockInfo_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRemoveDocument");
ser = new ItaXMLServerIF_IXSRemoveDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSRemoveDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSChangeRoleResponse");
ser = new ItaXMLServerIF_IXSChangeRole_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSChangeRole_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUpdateDocumentResponse");
ser = new ItaXMLServerIF_IXSUpdateDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSUpdateDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSDeleteDocumentResponse");
ser = new ItaXMLServerIF_IXSDeleteDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSDeleteDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// This is the request half of LoadDocument2. Its response struct was registered near the top of
// the method.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument2");
ser = new ItaXMLServerIF_IXSLoadDocument2_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocument2_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// This is the request struct for IXSLogin. Its response IXSLoginResponse was registered earlier,
// and the Login2 pair is kept in separate blocks.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin");
ser = new ItaXMLServerIF_IXSLogin_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogin_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUnlockDocumentResponse");
ser = new ItaXMLServerIF_IXSUnlockDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSUnlockDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogout");
ser = new ItaXMLServerIF_IXSLogout_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogout_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin2");
ser = new ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogin2_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument");
ser = new ItaXMLServerIF_IXSLoadDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocument_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// This is the response counterpart of the first block in the method, which registers the
// GetServerInfo request.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetServerInfoResponse");
ser = new ItaXMLServerIF_IXSGetServerInfo_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSGetServerInfo_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSAddOperationQueue");
ser = new ItaXMLServerIF_IXSAddOperationQueue_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSAddOperationQueue_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogoutResponse");
ser = new ItaXMLServerIF_IXSLogout_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLogout_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocumentsResponse");
ser = new ItaXMLServerIF_IXSLoadDocuments_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadDocuments_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSCreateDocumentResponse");
ser = new ItaXMLServerIF_IXSCreateDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSCreateDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSChangeRole");
ser = new ItaXMLServerIF_IXSChangeRole_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSChangeRole_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","GetLastError");
ser = new ItaXMLServerIF_GetLastError_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_GetLastError_RequestStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetLockInfoResponse");
ser = new ItaXMLServerIF_IXSGetLockInfo_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSGetLockInfo_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRemoveDocumentResponse");
ser = new ItaXMLServerIF_IXSRemoveDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSRemoveDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLockDocumentResponse");
ser = new ItaXMLServerIF_IXSLockDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLockDocument_ResponseStruct.class;
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadRemovedDocument");
ser = new ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
javaType = ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct.class;
// New service types are added by appending a block of the same form before the return. Each
// registration so far uses a Java class and a QName that no other block uses.
registerSerializer(soap11Mapping, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));
        
        // The returned registry holds the standard mappings from createStandardTypeMappingRegistry
        // plus the 42 service pairings in its SOAP 1.1 mapping.
        return registry;
    }
    
    /**
     * Static initialization runs when the class is loaded, so this constant is set before any
     * getRegistry call even though it is declared after the method. It must stay consistent with
     * the SOAP 1.1 encoding URI used throughout getRegistry. Changing it alone would give the
     * serializers a SOAP version that differs from the mapping they are registered in.
     */
    private static final SOAPVersion SOAP_VERSION = SOAPVersion.SOAP_11;
    
    /**
     * Installs one object for both directions of a pairing: s serves as the serializer and,
     * through a cast, as the deserializer. Any s passed in must therefore also implement
     * Deserializer; otherwise the cast throws ClassCastException at registration time, before the
     * registry is returned. Every caller in getRegistry passes a ReferenceableSerializerImpl.
     */
    private static void registerSerializer(TypeMapping tm, 
                                          Class javaType,
                                          QName xmlType, 
                                          Serializer s)
    {    
        // Both factories are built around the same instance s, so the mapping uses that one object
        // for writing and for reading this Java class and XML type.
        tm.register
        (javaType, xmlType, 
        new SingletonSerializerFactory(s),
        new SingletonDeserializerFactory((Deserializer)s));
    }
    
}
