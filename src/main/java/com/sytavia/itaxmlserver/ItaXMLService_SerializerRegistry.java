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
 * These fields cache resolved Class objects across calls and instances. Each is filled on first
 * use by the check-then-assign pattern in getRegistry. They are written without synchronization,
 * so concurrent first calls may each resolve the same name and store the result.
 */
static Class ixsGetServerInfoRequestStructClass;

static Class ixsLoadDocument2ResponseStructClass;

static Class ixsCreateDocumentRequestStructClass;

static Class ixsExceptionClass;

static Class ixsRestoreDocumentResponseStructClass;

static Class ixsPingSessionResponseStructClass;

static Class ixsLoadDocumentResponseStructClass;

static Class ixsUpdateDocumentRequestStructClass;

static Class ixsLogin2ResponseStructClass;

static Class ixsLoginResponseStructClass;

static Class ixsPingSessionRequestStructClass;

static Class ixsDeleteDocumentRequestStructClass;

static Class ixsLoadDocumentsRequestStructClass;

static Class ixsRestoreDocumentRequestStructClass;

static Class getLastErrorResponseStructClass;

static Class ixsUnlockDocumentRequestStructClass;

static Class ixsLockDocumentRequestStructClass;

static Class ixsLoadRemovedDocumentResponseStructClass;

static Class ixsAddOperationQueueResponseStructClass;

static Class stringClass;

static Class stringArrayClass;

static Class ixsGetLockInfoRequestStructClass;

static Class ixsRemoveDocumentRequestStructClass;

static Class ixsChangeRoleResponseStructClass;

static Class ixsUpdateDocumentResponseStructClass;

static Class ixsDeleteDocumentResponseStructClass;

static Class ixsLoadDocument2RequestStructClass;

static Class ixsLoginRequestStructClass;

static Class ixsUnlockDocumentResponseStructClass;

static Class ixsLogoutRequestStructClass;

static Class ixsLogin2RequestStructClass;

static Class ixsLoadDocumentRequestStructClass;

static Class ixsGetServerInfoResponseStructClass;

static Class ixsAddOperationQueueRequestStructClass;

static Class ixsLogoutResponseStructClass;

static Class ixsLoadDocumentsResponseStructClass;

static Class ixsCreateDocumentResponseStructClass;

static Class ixsChangeRoleRequestStructClass;

static Class getLastErrorRequestStructClass;

static Class ixsGetLockInfoResponseStructClass;

static Class ixsRemoveDocumentResponseStructClass;

static Class ixsLockDocumentResponseStructClass;

static Class ixsLoadRemovedDocumentRequestStructClass;

    
    
    /**
     * Returns a TypeMappingRegistry instance.
     * @return    a <code>TypeMappingRegistry</code> value
    */
   
    
   public TypeMappingRegistry getRegistry() {
        // A new registry is built on every call and is preloaded with the standard mappings.
        // Serializer instances are therefore not shared between returned registries. Only the
        // resolved Class objects are shared, through the static fields.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // Every registration below goes into this SOAP 1.1 encoding mapping only. The encoding
        // style string given to each serializer and SOAP_VERSION must name the same encoding.
        // Registering a type elsewhere, or changing one of the three alone, leaves those pieces
        // disagreeing.
        TypeMapping m1 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        
        javax.xml.namespace.QName xmlName;
        Class javaType;
        com.sun.xml.rpc.encoding.CombinedSerializer ser;
        
// Each block below follows the same four steps: build the XML type name in the service namespace,
// construct its generated serializer, resolve the Java class through the static cache, and
// register the pair in m1. Request structs use the operation name and response structs add
// "Response", e.g. IXSLogin and IXSLoginResponse. Each Java class and each QName appears once in
// this method.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetServerInfo");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSGetServerInfo_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
// Resolve the class only if the cached field is still null; later calls reuse the stored Class
// without calling Class.forName again.
javaType = (ixsGetServerInfoRequestStructClass == null)?(ixsGetServerInfoRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetServerInfo_RequestStruct")):ixsGetServerInfoRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument2Response");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocument2_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocument2ResponseStructClass == null)?(ixsLoadDocument2ResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument2_ResponseStruct")):ixsLoadDocument2ResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSCreateDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSCreateDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsCreateDocumentRequestStructClass == null)?(ixsCreateDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSCreateDocument_RequestStruct")):ixsCreateDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSException");
// IXSException is the only struct here built with true as the second constructor argument; every
// request and response struct passes false.
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new IXSException_SOAPSerializer(xmlName, true, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsExceptionClass == null)?(ixsExceptionClass = classForName("com.sytavia.itaxmlserver.IXSException")):ixsExceptionClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRestoreDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSRestoreDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsRestoreDocumentResponseStructClass == null)?(ixsRestoreDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRestoreDocument_ResponseStruct")):ixsRestoreDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSPingSessionResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSPingSession_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsPingSessionResponseStructClass == null)?(ixsPingSessionResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSPingSession_ResponseStruct")):ixsPingSessionResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocumentResponseStructClass == null)?(ixsLoadDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument_ResponseStruct")):ixsLoadDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUpdateDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSUpdateDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsUpdateDocumentRequestStructClass == null)?(ixsUpdateDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUpdateDocument_RequestStruct")):ixsUpdateDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin2Response");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLogin2ResponseStructClass == null)?(ixsLogin2ResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin2_ResponseStruct")):ixsLogin2ResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoginResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogin_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoginResponseStructClass == null)?(ixsLoginResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin_ResponseStruct")):ixsLoginResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSPingSession");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSPingSession_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsPingSessionRequestStructClass == null)?(ixsPingSessionRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSPingSession_RequestStruct")):ixsPingSessionRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSDeleteDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSDeleteDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsDeleteDocumentRequestStructClass == null)?(ixsDeleteDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSDeleteDocument_RequestStruct")):ixsDeleteDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocuments");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocuments_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocumentsRequestStructClass == null)?(ixsLoadDocumentsRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocuments_RequestStruct")):ixsLoadDocumentsRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRestoreDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSRestoreDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsRestoreDocumentRequestStructClass == null)?(ixsRestoreDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRestoreDocument_RequestStruct")):ixsRestoreDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// GetLastError has no IXS prefix in its XML type name or in its Java class name. The QName must
// match the service's type name exactly, not the naming pattern of the other operations.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","GetLastErrorResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_GetLastError_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (getLastErrorResponseStructClass == null)?(getLastErrorResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_GetLastError_ResponseStruct")):getLastErrorResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUnlockDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSUnlockDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsUnlockDocumentRequestStructClass == null)?(ixsUnlockDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUnlockDocument_RequestStruct")):ixsUnlockDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLockDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLockDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLockDocumentRequestStructClass == null)?(ixsLockDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLockDocument_RequestStruct")):ixsLockDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadRemovedDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadRemovedDocumentResponseStructClass == null)?(ixsLoadRemovedDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct")):ixsLoadRemovedDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSAddOperationQueueResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsAddOperationQueueResponseStructClass == null)?(ixsAddOperationQueueResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct")):ixsAddOperationQueueResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// The array type is described by its element: each entry is written as an element named "item" in
// no namespace, with XML type xsd:string and Java class String. Changing the item name or element
// type changes the wire format peers must match.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","ArrayOfstring");
QName itemQName = new QName("", "item");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ObjectArraySerializer(xmlName, true, true, "http://schemas.xmlsoap.org/soap/encoding/", itemQName, SchemaConstants.QNAME_TYPE_STRING, (stringClass == null)?(stringClass = classForName("java.lang.String")):stringClass, 1, null, SOAP_VERSION));
// "[Ljava.lang.String;" is the JVM binary name for String[], which Class.forName accepts. So
// ArrayOfstring maps to a plain String array, not to a collection type.
javaType = (stringArrayClass == null)?(stringArrayClass = classForName("[Ljava.lang.String;")):stringArrayClass;
// This registration passes true where every struct registration passes false; keep the flag paired
// with this array serializer.
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(true, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetLockInfo");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSGetLockInfo_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsGetLockInfoRequestStructClass == null)?(ixsGetLockInfoRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetLockInfo_RequestStruct")):ixsGetLockInfoRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRemoveDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSRemoveDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsRemoveDocumentRequestStructClass == null)?(ixsRemoveDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRemoveDocument_RequestStruct")):ixsRemoveDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSChangeRoleResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSChangeRole_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsChangeRoleResponseStructClass == null)?(ixsChangeRoleResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSChangeRole_ResponseStruct")):ixsChangeRoleResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUpdateDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSUpdateDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsUpdateDocumentResponseStructClass == null)?(ixsUpdateDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUpdateDocument_ResponseStruct")):ixsUpdateDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSDeleteDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSDeleteDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsDeleteDocumentResponseStructClass == null)?(ixsDeleteDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSDeleteDocument_ResponseStruct")):ixsDeleteDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument2");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocument2_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocument2RequestStructClass == null)?(ixsLoadDocument2RequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument2_RequestStruct")):ixsLoadDocument2RequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogin_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoginRequestStructClass == null)?(ixsLoginRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin_RequestStruct")):ixsLoginRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSUnlockDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSUnlockDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsUnlockDocumentResponseStructClass == null)?(ixsUnlockDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUnlockDocument_ResponseStruct")):ixsUnlockDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogout");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogout_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLogoutRequestStructClass == null)?(ixsLogoutRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogout_RequestStruct")):ixsLogoutRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogin2");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLogin2RequestStructClass == null)?(ixsLogin2RequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin2_RequestStruct")):ixsLogin2RequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocumentRequestStructClass == null)?(ixsLoadDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument_RequestStruct")):ixsLoadDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetServerInfoResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSGetServerInfo_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsGetServerInfoResponseStructClass == null)?(ixsGetServerInfoResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetServerInfo_ResponseStruct")):ixsGetServerInfoResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSAddOperationQueue");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSAddOperationQueue_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsAddOperationQueueRequestStructClass == null)?(ixsAddOperationQueueRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSAddOperationQueue_RequestStruct")):ixsAddOperationQueueRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLogoutResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLogout_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLogoutResponseStructClass == null)?(ixsLogoutResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogout_ResponseStruct")):ixsLogoutResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadDocumentsResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadDocuments_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadDocumentsResponseStructClass == null)?(ixsLoadDocumentsResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocuments_ResponseStruct")):ixsLoadDocumentsResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSCreateDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSCreateDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsCreateDocumentResponseStructClass == null)?(ixsCreateDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSCreateDocument_ResponseStruct")):ixsCreateDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSChangeRole");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSChangeRole_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsChangeRoleRequestStructClass == null)?(ixsChangeRoleRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSChangeRole_RequestStruct")):ixsChangeRoleRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

// This registers the request struct for the same unprefixed operation whose response was
// registered above. The two QNames differ only by the "Response" suffix.
xmlName = new QName("http://ser.de/webservices/ItaXMLService","GetLastError");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_GetLastError_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (getLastErrorRequestStructClass == null)?(getLastErrorRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_GetLastError_RequestStruct")):getLastErrorRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSGetLockInfoResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSGetLockInfo_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsGetLockInfoResponseStructClass == null)?(ixsGetLockInfoResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetLockInfo_ResponseStruct")):ixsGetLockInfoResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSRemoveDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSRemoveDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsRemoveDocumentResponseStructClass == null)?(ixsRemoveDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRemoveDocument_ResponseStruct")):ixsRemoveDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLockDocumentResponse");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLockDocument_ResponseStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLockDocumentResponseStructClass == null)?(ixsLockDocumentResponseStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLockDocument_ResponseStruct")):ixsLockDocumentResponseStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));

xmlName = new QName("http://ser.de/webservices/ItaXMLService","IXSLoadRemovedDocument");
ser = (com.sun.xml.rpc.encoding.CombinedSerializer)(new ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct_SOAPSerializer(xmlName, false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
javaType = (ixsLoadRemovedDocumentRequestStructClass == null)?(ixsLoadRemovedDocumentRequestStructClass = classForName("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct")):ixsLoadRemovedDocumentRequestStructClass;
registerSerializer(m1, javaType, xmlName, new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser, SOAP_VERSION));
        
        // The returned registry holds the standard mappings plus every service type registered
        // above in the SOAP 1.1 encoding mapping.
        return registry;
    }
    
    /**
     * This is initialised when the class is loaded, so it is set before any instance can call
     * getRegistry, even though it is declared after that method. It must stay SOAP 1.1 to match
     * the mapping chosen in getRegistry.
     */
    private static final SOAPVersion SOAP_VERSION = SOAPVersion.SOAP_11;
    
    /**
     * Binds one Java type to one XML type in the given mapping, using a single object for both
     * directions.
     */
    private static void registerSerializer(TypeMapping tm, 
                                          Class javaType,
                                          QName xmlType, 
                                          Serializer s)
    {    
        // The same object is registered as both serializer and deserializer, so every Serializer
        // passed in must also implement Deserializer. Otherwise the cast throws ClassCastException
        // here, part way through getRegistry. Each singleton factory hands out that one instance
        // for every use of the type in this mapping.
        tm.register
        (javaType, xmlType, 
        new SingletonSerializerFactory(s),
        new SingletonDeserializerFactory((Deserializer)s));
    }
    
    /** Class.forName where failure results are reported with NoClassDefFoundError **/
    static Class classForName(String className) {
        // Wraps Class.forName so the lazy lookups in getRegistry can be written as single
        // expressions without try blocks.
        try {
            // Class.forName with one argument uses the class loader that loaded this registry. All
            // generated struct and serializer classes named in getRegistry must be visible to that
            // loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError, an
            // Error. A missing generated class then aborts getRegistry without callers having to
            // catch anything. Only the message is carried over, not the original exception as a
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
