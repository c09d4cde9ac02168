/*
 * Acts as the client proxy for a remote SOAP-encoded RPC service. Each interface method packs its
 * arguments into a request struct and sends it as the body element to the endpoint held in the
 * stub's properties. It then unpacks the reply struct into a Java return value. Before sending, a
 * call records an integer operation code on its request; the response and fault hooks read that
 * code back to choose the matching deserializer, so codes, switch cases and serializer fields must
 * stay in step. The request and response serializer fields stay null until _initialize looks them
 * up in the type-mapping registry.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo;
import com.sun.xml.rpc.util.HeaderFaultException;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerChain;

/**
 * Extends the JAX-RPC runtime's StubBase, which owns the handler chain, the stub properties and
 * the send cycle; this subclass supplies the per-operation encoding and the hooks that decode
 * replies. Per-instance state is limited to serializer references. The eighteen fault serializers
 * are final and built with the instance. The forty request and response serializers are plain
 * fields that only _initialize fills in. Each call builds its own request and reads its own
 * response through the state object returned by _start, so calls share only these fields and the
 * stub properties.
 */
public class ItaXMLServerIF_Stub extends com.sun.xml.rpc.client.StubBase
    implements ItaXMLServerIF {

    /**
     * Takes the handler chain that every operation later passes to _start, then presets the
     * endpoint address. The chain goes straight to the superclass, and the methods below reach it
     * through the inherited _handlerChain field.
     */
    public ItaXMLServerIF_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        // Stores a fixed default endpoint under the standard JAX-RPC endpoint-address property.
        // Each operation reads this property again through _getProperty right before _send. A
        // caller that sets another address on the stub after construction therefore redirects all
        // later calls without building a new stub.
        _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY,"http://localhost:8080/itaxmlserver/webservice");
    }

    /**
     * Sends three strings, in argument order, as the first, second and third string fields of the
     * update request struct. Nothing from the reply is returned, so a normal return means only
     * that the service answered with a response element rather than a fault. Uses operation code
     * 0, which routes the reply to _deserialize_IXSUpdateDocument and any fault detail to the
     * update fault serializer.
     */
    public void IXSUpdateDocument(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSUpdateDocument_ResponseStruct ret;
        try {
            // _start returns the per-call StreamingSenderState. The request built below, the
            // response read after _send and the message context whose SOAPAction is set further
            // down all come from this one object.
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // The opcode must be set before _send. Once the reply arrives, _readFirstBodyElement
            // and _readBodyFaultElement read it back from this request, not from the response, to
            // decide how to decode the body. If the opcode here and the body block built below
            // named different operations, the reply would be read with the other operation's
            // serializer.
            _request.setOperationCode(IXSUpdateDocument_OPCODE);
            ItaXMLServerIF_IXSUpdateDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSUpdateDocument_RequestStruct();
            // Arguments map by position, not by name: in0 goes to the first string field, in1 to
            // the second and in2 to the third. Swapping two setters would still compile and send,
            // but the values would arrive in the wrong fields. Null strings are stored as given;
            // how they are written is left to the request serializer.
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            _myRequest_.setString_3(in2);
            // The body block pairs three things: the request element QName, the struct as its
            // value, and the serializer that writes it. The element QName is the operation name in
            // the service namespace. Its twin TYPE QName is used only for the registry lookup in
            // _initialize.
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSUpdateDocument_IXSUpdateDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSUpdateDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            // Sets the SOAPAction property for this call on the message context. All twenty
            // operations set the same value, so this property does not tell them apart. Only the
            // body element QName set above differs between calls.
            _state.getMessageContext().setProperty("http.soap.action", "");
            // The endpoint is read from the stub property at call time. The String cast is checked
            // only at run time. A non-String stored under that property fails here with
            // ClassCastException, which the last catch clause rethrows unwrapped. When _send
            // returns, the response body holds the block that _deserialize_IXSUpdateDocument
            // stored through the opcode dispatch.
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            // The body value is either the finished response struct or a SOAPDeserializationState.
            // The runtime returns the latter when an object could not be completed where its
            // element was read, as with multi-reference SOAP encoding. getInstance then yields the
            // built struct. Both branches leave ret holding the same response struct type.
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSUpdateDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSUpdateDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                // A value of any other type makes this cast throw ClassCastException. The final
                // catch clause passes that through unwrapped, as it does any unchecked exception.
                ret = (ItaXMLServerIF_IXSUpdateDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            // The service's declared exception passes through untouched. For this opcode its
            // detail is decoded by the update fault serializer in _readBodyFaultElement. Listing
            // this clause first keeps the broader Exception clause below from catching it.
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            // A RemoteException from the transport or runtime is rethrown as the same object, so
            // callers see its original detail and stack trace.
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            // JAXRPCException is itself unchecked, so without this clause it would leave through
            // the RuntimeException branch below. Catching it first turns runtime-level SOAP
            // failures into a RemoteException that keeps the original message and the exception as
            // its cause.
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            // Any other unchecked exception is rethrown as is rather than wrapped, for example a
            // ClassCastException from the reply cast.
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            // What remains here are checked exceptions other than the two declared ones. The hooks
            // overridden below are declared to throw Exception, so such failures can occur. They
            // are reported as RemoteException with the original kept as cause.
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends two strings to the lock request struct in argument order. The reply is decoded but not
     * returned, so success shows only that no fault or exception came back. Opcode 1 selects
     * _deserialize_IXSLockDocument for the reply and the lock fault serializer for fault details.
     */
    public void IXSLockDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLockDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLockDocument_OPCODE);
            ItaXMLServerIF_IXSLockDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLockDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLockDocument_IXSLockDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLockDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLockDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLockDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLockDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends two strings and returns the string result held by the create response struct. Opcode 2
     * routes the reply to _deserialize_IXSCreateDocument and faults to the create fault
     * serializer. Unlike the void operations, the decoded struct is used after the try block.
     */
    public java.lang.String IXSCreateDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSCreateDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSCreateDocument_OPCODE);
            ItaXMLServerIF_IXSCreateDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSCreateDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSCreateDocument_IXSCreateDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSCreateDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSCreateDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSCreateDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSCreateDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // Reached only when the try block finishes, because every catch clause throws. Java's
        // definite-assignment rule therefore accepts ret as set here. The cast runs outside the
        // try, so a result of another type throws ClassCastException directly instead of passing
        // through the catch clauses.
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends one string and one int and returns an array of strings. The int goes through setInt_2
     * as the second field, so the request struct mixes typed fields by position. Opcode 3 links
     * this call to _deserialize_IXSLoadDocuments and its fault serializer.
     */
    public java.lang.String[] IXSLoadDocuments(java.lang.String in0, int in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLoadDocuments_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLoadDocuments_OPCODE);
            ItaXMLServerIF_IXSLoadDocuments_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLoadDocuments_RequestStruct();
            _myRequest_.setString_1(in0);
            // The int is primitive, so unlike the string arguments it cannot be null. Any value,
            // including zero and negatives, is passed on with no range check in the stub.
            _myRequest_.setInt_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLoadDocuments_IXSLoadDocuments_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLoadDocuments_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLoadDocuments_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLoadDocuments_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLoadDocuments_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // Casts the result to String[]. An empty array passes unchanged, and so does a null
        // result, since a cast accepts null.
        return (java.lang.String[])ret.getResult();
    }

    /**
     * Sends two strings as the change-role request and returns nothing. Opcode 4 ties the reply to
     * _deserialize_IXSChangeRole and faults to its own fault serializer.
     */
    public void IXSChangeRole(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSChangeRole_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSChangeRole_OPCODE);
            ItaXMLServerIF_IXSChangeRole_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSChangeRole_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSChangeRole_IXSChangeRole_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSChangeRole_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSChangeRole_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSChangeRole_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSChangeRole_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends two strings and returns a string. It uses its own opcode 5, request and response
     * structs and QNames, all separate from IXSLoadDocument at opcode 15. The two calls therefore
     * are not interchangeable even though their Java signatures match.
     */
    public java.lang.String IXSLoadDocument2(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLoadDocument2_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLoadDocument2_OPCODE);
            ItaXMLServerIF_IXSLoadDocument2_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLoadDocument2_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLoadDocument2_IXSLoadDocument2_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLoadDocument2_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLoadDocument2_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLoadDocument2_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLoadDocument2_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // Like the other string-returning calls, the result is cast outside the try block, so its
        // failures are not wrapped.
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends a single string and returns a string from the login2 response struct. It has the
     * smallest request struct of the string-returning calls. Opcode 6 selects
     * _deserialize_IXSLogin2 and the login2 fault serializer.
     */
    public java.lang.String IXSLogin2(java.lang.String in0) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLogin2_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLogin2_OPCODE);
            ItaXMLServerIF_IXSLogin2_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLogin2_RequestStruct();
            _myRequest_.setString_1(in0);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLogin2_IXSLogin2_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLogin2_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLogin2_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLogin2_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends two strings and returns a string decoded from the lock-info response element. Opcode 7
     * selects _deserialize_IXSGetLockInfo. The call itself reads nothing beyond the returned
     * string.
     */
    public java.lang.String IXSGetLockInfo(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSGetLockInfo_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSGetLockInfo_OPCODE);
            ItaXMLServerIF_IXSGetLockInfo_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSGetLockInfo_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSGetLockInfo_IXSGetLockInfo_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSGetLockInfo_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSGetLockInfo_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSGetLockInfo_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSGetLockInfo_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends two strings to the restore request and returns nothing. Opcode 8 selects
     * _deserialize_IXSRestoreDocument, and the restore fault serializer handles fault details.
     */
    public void IXSRestoreDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSRestoreDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSRestoreDocument_OPCODE);
            ItaXMLServerIF_IXSRestoreDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSRestoreDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSRestoreDocument_IXSRestoreDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSRestoreDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSRestoreDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSRestoreDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSRestoreDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends one string and returns nothing. It is the lightest round trip here: one field out and
     * an unused reply struct back. Opcode 9 selects _deserialize_IXSPingSession and its fault
     * serializer.
     */
    public void IXSPingSession(java.lang.String in0) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSPingSession_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSPingSession_OPCODE);
            ItaXMLServerIF_IXSPingSession_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSPingSession_RequestStruct();
            _myRequest_.setString_1(in0);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSPingSession_IXSPingSession_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSPingSession_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSPingSession_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSPingSession_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSPingSession_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends two strings to the delete request and returns nothing. Opcode 10 selects
     * _deserialize_IXSDeleteDocument. It is a separate operation from IXSRemoveDocument at opcode
     * 13, with its own structs and QNames.
     */
    public void IXSDeleteDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSDeleteDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSDeleteDocument_OPCODE);
            ItaXMLServerIF_IXSDeleteDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSDeleteDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSDeleteDocument_IXSDeleteDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSDeleteDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSDeleteDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSDeleteDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSDeleteDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends three strings, the only operation besides IXSUpdateDocument with a three-field
     * request. It returns nothing. Opcode 11 selects _deserialize_IXSAddOperationQueue and its
     * fault serializer.
     */
    public void IXSAddOperationQueue(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSAddOperationQueue_OPCODE);
            ItaXMLServerIF_IXSAddOperationQueue_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSAddOperationQueue_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            // The third argument fills the third string field. Leaving out this setter would still
            // send a request, only without the value.
            _myRequest_.setString_3(in2);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSAddOperationQueue_IXSAddOperationQueue_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSAddOperationQueue_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends one string and returns a string. Unlike most operations it declares only
     * RemoteException. _readBodyFaultElement has no case for opcode 12, so a fault reply falls to
     * the superclass decoder instead of a service-specific fault serializer. The catch list has no
     * IXSException clause and no header-fault check.
     */
    public java.lang.String getLastError(java.lang.String in0) throws java.rmi.RemoteException {
        ItaXMLServerIF_GetLastError_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 12 is still needed even without a fault serializer: _readFirstBodyElement
            // uses it to pick _deserialize_GetLastError for normal replies.
            _request.setOperationCode(GetLastError_OPCODE);
            ItaXMLServerIF_GetLastError_RequestStruct _myRequest_ = new ItaXMLServerIF_GetLastError_RequestStruct();
            _myRequest_.setString_1(in0);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_GetLastError_GetLastError_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_GetLastError_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_GetLastError_ResponseStruct _myResponse_ = (ItaXMLServerIF_GetLastError_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_GetLastError_ResponseStruct)
                    _bodyObject_;
            }
        } catch (java.rmi.RemoteException e) {
            // A RemoteException goes back to the caller as the same object. This includes one
            // produced while handling a fault reply.
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // The string result is cast outside the try block. A ClassCastException here reaches the
        // caller unwrapped even though the method declares only RemoteException, because it is
        // unchecked.
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends two strings to the remove request and returns nothing. Opcode 13 selects
     * _deserialize_IXSRemoveDocument and the remove fault serializer.
     */
    public void IXSRemoveDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSRemoveDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSRemoveDocument_OPCODE);
            ItaXMLServerIF_IXSRemoveDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSRemoveDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSRemoveDocument_IXSRemoveDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSRemoveDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSRemoveDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSRemoveDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSRemoveDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends two strings and returns a string decoded from the removed-document response element.
     * Opcode 14 links it to _deserialize_IXSLoadRemovedDocument and its own fault serializer.
     */
    public java.lang.String IXSLoadRemovedDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLoadRemovedDocument_OPCODE);
            ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLoadRemovedDocument_IXSLoadRemovedDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // Returns the decoded string as is. Any check of its content is left to the caller.
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends two strings and returns a string, under opcode 15. Its QNames and structs are separate
     * from IXSLoadDocument2 and IXSLoadRemovedDocument despite the identical Java signatures.
     */
    public java.lang.String IXSLoadDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLoadDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLoadDocument_OPCODE);
            ItaXMLServerIF_IXSLoadDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLoadDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLoadDocument_IXSLoadDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLoadDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLoadDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLoadDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLoadDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends nine values, eight strings and then a long, and returns a string from the login
     * response struct. This is the widest request here. Opcode 16 selects _deserialize_IXSLogin
     * and the login fault serializer.
     */
    public java.lang.String IXSLogin(java.lang.String in0, java.lang.String in1, java.lang.String in2, java.lang.String in3, java.lang.String in4, java.lang.String in5, java.lang.String in6, java.lang.String in7, long in8) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSLogin_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLogin_OPCODE);
            ItaXMLServerIF_IXSLogin_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLogin_RequestStruct();
            // The eight strings fill string fields one to eight in argument order, with no
            // name-based mapping. Reordering the method's parameters without reordering these
            // setters would silently swap values on the wire.
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            _myRequest_.setString_3(in2);
            _myRequest_.setString_4(in3);
            _myRequest_.setString_5(in4);
            _myRequest_.setString_6(in5);
            _myRequest_.setString_7(in6);
            _myRequest_.setString_8(in7);
            // The long goes into the ninth field through setLong_9. Being primitive, it cannot be
            // null, and the stub passes it on without any range check.
            _myRequest_.setLong_9(in8);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLogin_IXSLogin_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLogin_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLogin_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLogin_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLogin_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        return (java.lang.String)ret.getResult();
    }

    /**
     * Takes no arguments and returns a string. Opcode 17 selects _deserialize_IXSGetServerInfo and
     * its fault serializer.
     */
    public java.lang.String IXSGetServerInfo() throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSGetServerInfo_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSGetServerInfo_OPCODE);
            // The request struct is created with no fields set but is still sent as the body
            // element. The element QName alone identifies the operation to the server.
            ItaXMLServerIF_IXSGetServerInfo_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSGetServerInfo_RequestStruct();
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSGetServerInfo_IXSGetServerInfo_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSGetServerInfo_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSGetServerInfo_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSGetServerInfo_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSGetServerInfo_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
        // The decoded struct's result is cast to String and returned outside the try block, as in
        // the other string-returning calls.
        return (java.lang.String)ret.getResult();
    }

    /**
     * Sends two strings to the unlock request and returns nothing. Opcode 18 selects
     * _deserialize_IXSUnlockDocument and the unlock fault serializer.
     */
    public void IXSUnlockDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException {
        ItaXMLServerIF_IXSUnlockDocument_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSUnlockDocument_OPCODE);
            ItaXMLServerIF_IXSUnlockDocument_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSUnlockDocument_RequestStruct();
            _myRequest_.setString_1(in0);
            _myRequest_.setString_2(in1);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSUnlockDocument_IXSUnlockDocument_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSUnlockDocument_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSUnlockDocument_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSUnlockDocument_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSUnlockDocument_ResponseStruct)
                    _bodyObject_;
            }
        } catch (IXSException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                ((SOAPHeaderBlockInfo)
                    ((HeaderFaultException) e.detail).getObject()).getValue();
            }
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends one string and returns nothing. Like getLastError, it declares only RemoteException
     * and has no case in _readBodyFaultElement. A fault for opcode 19 is therefore decoded by the
     * superclass.
     */
    public void IXSLogout(java.lang.String in0) throws java.rmi.RemoteException {
        ItaXMLServerIF_IXSLogout_ResponseStruct ret;
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(IXSLogout_OPCODE);
            ItaXMLServerIF_IXSLogout_RequestStruct _myRequest_ = new ItaXMLServerIF_IXSLogout_RequestStruct();
            _myRequest_.setString_1(in0);
            SOAPBlockInfo _bodyBlock_ = new SOAPBlockInfo(ns1_IXSLogout_IXSLogout_QNAME);
            _bodyBlock_.setValue(_myRequest_);
            _bodyBlock_.setSerializer(ns1_myItaXMLServerIF_IXSLogout_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock_);
            java.lang.Object _responseObj_ = null;
            InternalSOAPMessage _response = null;
            SOAPBlockInfo _bodyBlockIn_ = null;
            java.lang.Object _bodyObject_ = null;
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            _response = _state.getResponse();
            _bodyBlockIn_ = _response.getBody();
            _bodyObject_ = _bodyBlockIn_.getValue();
            if (_bodyObject_ instanceof SOAPDeserializationState) {
                ItaXMLServerIF_IXSLogout_ResponseStruct _myResponse_ = (ItaXMLServerIF_IXSLogout_ResponseStruct)
                    ((SOAPDeserializationState)
                    _bodyObject_).getInstance();
                ret = _myResponse_;
            } else {
                ret = (ItaXMLServerIF_IXSLogout_ResponseStruct)
                    _bodyObject_;
            }
        } catch (java.rmi.RemoteException e) {
            // Rethrows transport and runtime failures as the same object. There is no separate
            // IXSException path, so the service exception cannot reach callers of this method as
            // such.
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Decodes the first element of the reply body by switching on the operation code that the
     * calling method stored on the request. Each case calls a private _deserialize_ method. That
     * method reads the element with the operation's response serializer and stores the result as
     * the response body, which the calling method then reads back. The request, not the response,
     * drives the choice, so the reply is taken to belong to the operation just sent.
     */
    protected void _readFirstBodyElement(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _request = _state.getRequest();
        // The code comes from the request in the shared state. The stub has no other record of
        // which operation is in flight.
        int _opCode = _request.getOperationCode();
        switch (_opCode) {
        case IXSUpdateDocument_OPCODE:
            _deserialize_IXSUpdateDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLockDocument_OPCODE:
            _deserialize_IXSLockDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSCreateDocument_OPCODE:
            _deserialize_IXSCreateDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLoadDocuments_OPCODE:
            _deserialize_IXSLoadDocuments(bodyReader, deserializationContext, _state);
            break;
        case IXSChangeRole_OPCODE:
            _deserialize_IXSChangeRole(bodyReader, deserializationContext, _state);
            break;
        case IXSLoadDocument2_OPCODE:
            _deserialize_IXSLoadDocument2(bodyReader, deserializationContext, _state);
            break;
        case IXSLogin2_OPCODE:
            _deserialize_IXSLogin2(bodyReader, deserializationContext, _state);
            break;
        case IXSGetLockInfo_OPCODE:
            _deserialize_IXSGetLockInfo(bodyReader, deserializationContext, _state);
            break;
        case IXSRestoreDocument_OPCODE:
            _deserialize_IXSRestoreDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSPingSession_OPCODE:
            _deserialize_IXSPingSession(bodyReader, deserializationContext, _state);
            break;
        case IXSDeleteDocument_OPCODE:
            _deserialize_IXSDeleteDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSAddOperationQueue_OPCODE:
            _deserialize_IXSAddOperationQueue(bodyReader, deserializationContext, _state);
            break;
        case GetLastError_OPCODE:
            _deserialize_GetLastError(bodyReader, deserializationContext, _state);
            break;
        case IXSRemoveDocument_OPCODE:
            _deserialize_IXSRemoveDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLoadRemovedDocument_OPCODE:
            _deserialize_IXSLoadRemovedDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLoadDocument_OPCODE:
            _deserialize_IXSLoadDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLogin_OPCODE:
            _deserialize_IXSLogin(bodyReader, deserializationContext, _state);
            break;
        case IXSGetServerInfo_OPCODE:
            _deserialize_IXSGetServerInfo(bodyReader, deserializationContext, _state);
            break;
        case IXSUnlockDocument_OPCODE:
            _deserialize_IXSUnlockDocument(bodyReader, deserializationContext, _state);
            break;
        case IXSLogout_OPCODE:
            _deserialize_IXSLogout(bodyReader, deserializationContext, _state);
            break;
        default:
            // An opcode with no case here has no decoder. Instead of guessing a serializer, the
            // method throws a SenderException with the opcode as text. The calling method's final
            // catch clause then wraps that as a RemoteException when it is checked, or rethrows it
            // when it is unchecked.
            throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(_opCode));
        }
    }

    /**
     * Reads the update reply element with the response struct serializer, passing the expected
     * response element QName. It then wraps the result in a new body block under that same QName.
     * Storing this block as the response body is what lets IXSUpdateDocument read the value
     * through getBody().getValue().
     */
    private void _deserialize_IXSUpdateDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        // The value may be the finished struct or a SOAPDeserializationState if the struct could
        // not be completed yet. It is stored either way, and the calling method resolves a state
        // object through getInstance.
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSUpdateDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSUpdateDocument_IXSUpdateDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        // Unlike the request block, this block gets no serializer: it only carries a value that
        // has already been decoded back to the caller.
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSUpdateDocument_IXSUpdateDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        // Replaces the response body with the decoded block. Until this runs, the calling method
        // would find no decoded value there.
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSLockDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLockDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLockDocument_IXSLockDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLockDocument_IXSLockDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSCreateDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSCreateDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSCreateDocument_IXSCreateDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSCreateDocument_IXSCreateDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * Same pattern with the load-documents response serializer. The struct it yields holds the
     * string array that IXSLoadDocuments returns.
     */
    private void _deserialize_IXSLoadDocuments(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLoadDocuments_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLoadDocuments_IXSLoadDocumentsResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLoadDocuments_IXSLoadDocumentsResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSChangeRole(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSChangeRole_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSChangeRole_IXSChangeRoleResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSChangeRole_IXSChangeRoleResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * The response QName here ends in the load-document-2 response name. A mix-up with the
     * IXSLoadDocument decoder at opcode 15 would read the wrong element name.
     */
    private void _deserialize_IXSLoadDocument2(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLoadDocument2_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLoadDocument2_IXSLoadDocument2Response_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLoadDocument2_IXSLoadDocument2Response_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSLogin2(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLogin2_IXSLogin2Response_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLogin2_IXSLogin2Response_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSGetLockInfo(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSGetLockInfo_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSGetLockInfo_IXSGetLockInfoResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSGetLockInfo_IXSGetLockInfoResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSRestoreDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSRestoreDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSRestoreDocument_IXSRestoreDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSRestoreDocument_IXSRestoreDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSPingSession(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSPingSession_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSPingSession_IXSPingSessionResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSPingSession_IXSPingSessionResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSDeleteDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSDeleteDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSDeleteDocument_IXSDeleteDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSDeleteDocument_IXSDeleteDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSAddOperationQueue(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSAddOperationQueue_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSAddOperationQueue_IXSAddOperationQueueResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSAddOperationQueue_IXSAddOperationQueueResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * This decoder is reached for opcode 12 through the normal-reply switch. The fault switch has
     * no matching case.
     */
    private void _deserialize_GetLastError(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_GetLastError_ResponseStruct_SOAPSerializer.deserialize(
            ns1_GetLastError_GetLastErrorResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_GetLastError_GetLastErrorResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSRemoveDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSRemoveDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSRemoveDocument_IXSRemoveDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSRemoveDocument_IXSRemoveDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSLoadRemovedDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLoadRemovedDocument_IXSLoadRemovedDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLoadRemovedDocument_IXSLoadRemovedDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSLoadDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLoadDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLoadDocument_IXSLoadDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLoadDocument_IXSLoadDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * Decodes the login reply. The struct built here carries the string that IXSLogin returns
     * after its cast.
     */
    private void _deserialize_IXSLogin(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLogin_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLogin_IXSLoginResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLogin_IXSLoginResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * Decodes the server-info reply, whose request carried no fields. Only the response struct's
     * result reaches the caller.
     */
    private void _deserialize_IXSGetServerInfo(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSGetServerInfo_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSGetServerInfo_IXSGetServerInfoResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSGetServerInfo_IXSGetServerInfoResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    private void _deserialize_IXSUnlockDocument(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSUnlockDocument_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSUnlockDocument_IXSUnlockDocumentResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSUnlockDocument_IXSUnlockDocumentResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * Decodes the logout reply. IXSLogout receives this struct but returns nothing from it.
     */
    private void _deserialize_IXSLogout(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        java.lang.Object the_value = ns1_myItaXMLServerIF_IXSLogout_ResponseStruct_SOAPSerializer.deserialize(
            ns1_IXSLogout_IXSLogoutResponse_QNAME,
            bodyReader, deserializationContext);
        SOAPBlockInfo responseBlock = new SOAPBlockInfo(
            ns1_IXSLogout_IXSLogoutResponse_QNAME);
        responseBlock.setValue(the_value);
        _response.setBody(responseBlock);
    }

    /**
     * Overrides the superclass fault hook to decode a fault detail element according to the
     * operation that was sent. For the eighteen operations that declare the service exception, the
     * matching fault serializer reads the element and the decoded detail object is returned to the
     * runtime. Any other code, including 12 and 19, is handed to the superclass.
     */
    protected java.lang.Object _readBodyFaultElement(
        com.sun.xml.rpc.streaming.XMLReader reader, 
        SOAPDeserializationContext deserializationContext, 
        StreamingSenderState _state)
        throws Exception {
        InternalSOAPMessage _request = _state.getRequest();
        // As in the normal-reply path, the operation code on the request decides which decoder
        // runs, because the fault element is not inspected before the switch.
        int _opCode = _request.getOperationCode();
        java.lang.Object detailObj = null;
        switch (_opCode) {
        case IXSUpdateDocument_OPCODE:
            // The element name passed is null, unlike the response decoders, which pass the
            // expected QName.
            detailObj = myItaXMLServerIF_IXSUpdateDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLockDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSLockDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSCreateDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSCreateDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLoadDocuments_OPCODE:
            detailObj = myItaXMLServerIF_IXSLoadDocuments_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSChangeRole_OPCODE:
            detailObj = myItaXMLServerIF_IXSChangeRole_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLoadDocument2_OPCODE:
            detailObj = myItaXMLServerIF_IXSLoadDocument2_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLogin2_OPCODE:
            detailObj = myItaXMLServerIF_IXSLogin2_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSGetLockInfo_OPCODE:
            detailObj = myItaXMLServerIF_IXSGetLockInfo_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSRestoreDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSRestoreDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSPingSession_OPCODE:
            detailObj = myItaXMLServerIF_IXSPingSession_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSDeleteDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSDeleteDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSAddOperationQueue_OPCODE:
            detailObj = myItaXMLServerIF_IXSAddOperationQueue_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSRemoveDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSRemoveDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLoadRemovedDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSLoadRemovedDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLoadDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSLoadDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSLogin_OPCODE:
            detailObj = myItaXMLServerIF_IXSLogin_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSGetServerInfo_OPCODE:
            detailObj = myItaXMLServerIF_IXSGetServerInfo_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        case IXSUnlockDocument_OPCODE:
            detailObj = myItaXMLServerIF_IXSUnlockDocument_Fault_SOAPSerializer.deserialize(null, reader, deserializationContext);
            return detailObj;
        default:
           // Handles every code without its own fault serializer, among them GetLastError and
           // IXSLogout. Their faults are decoded the superclass way rather than turned into
           // service-specific detail objects here.
           return super._readBodyFaultElement(reader, deserializationContext, _state);
        }
    }

    /**
     * Returns the SOAP 1.1 encoding URI as the default encoding style for outgoing envelopes. It
     * matches the style used for every registry lookup in _initialize.
     */
    public java.lang.String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * Returns an empty string, unlike the two neighbouring getters, which return the SOAP 1.1
     * encoding URI.
     */
    public java.lang.String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * Reports the same SOAP 1.1 encoding URI as the default envelope style, so reading the style
     * always gives this fixed value.
     */
    public java.lang.String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * The encoding style is fixed, so any attempt to set it fails at once with
     * UnsupportedOperationException. This holds even when the caller passes the current value.
     */
    public void _setEncodingStyle(java.lang.String s) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    /**
     * Returns the static array of prefix and namespace pairs, laid out flat: prefix first, then
     * namespace URI. The one pair binds the ns0 prefix to the service namespace.
     */
    protected java.lang.String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    /**
     * Returns the static empty array, so the stub declares no SOAP headers as understood.
     */
    public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Adds nothing before handler processing; it only calls the superclass hook, so the superclass
     * behavior is kept.
     */
    protected void _preHandlingHook(StreamingSenderState _state) throws Exception{
        super._preHandlingHook(_state);
    }

    /**
     * The return value comes entirely from the superclass. The local boolean does not affect it.
     */
    protected boolean _preRequestSendingHook(StreamingSenderState _state) throws Exception{
        boolean hasOutgoingHeader = false;
        return super._preRequestSendingHook(_state);
    }

    /**
     * Prepares the stub for calls. It first lets the superclass initialize, then fills each
     * request and response serializer field from the registry, and finally hands the registry to
     * the fault serializers. The operations pass these fields to the body blocks and decoders, and
     * the fields are null before this runs.
     */
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Runs first, so the superclass state the registry setup depends on is ready before any
        // field below is filled.
        super._initialize(registry);
        // Each lookup passes the registry three keys: the SOAP 1.1 encoding style, the struct's
        // Java class and the XML TYPE QName. The class is loaded by name on first use and cached
        // in a static field, so stubs created later skip that step. The result is cast to
        // CombinedSerializer, so a registry entry of another serializer type fails here with
        // ClassCastException.
        ns1_myItaXMLServerIF_IXSRestoreDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSRestoreDocument_ResponseStructClass == null ? itaXMLServerIF_IXSRestoreDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRestoreDocument_ResponseStruct") : itaXMLServerIF_IXSRestoreDocument_ResponseStructClass, ns1_IXSRestoreDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocument_ResponseStructClass == null ? itaXMLServerIF_IXSLoadDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument_ResponseStruct") : itaXMLServerIF_IXSLoadDocument_ResponseStructClass, ns1_IXSLoadDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSRemoveDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSRemoveDocument_RequestStructClass == null ? itaXMLServerIF_IXSRemoveDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRemoveDocument_RequestStruct") : itaXMLServerIF_IXSRemoveDocument_RequestStructClass, ns1_IXSRemoveDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogout_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogout_ResponseStructClass == null ? itaXMLServerIF_IXSLogout_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogout_ResponseStruct") : itaXMLServerIF_IXSLogout_ResponseStructClass, ns1_IXSLogoutResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSGetServerInfo_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSGetServerInfo_ResponseStructClass == null ? itaXMLServerIF_IXSGetServerInfo_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetServerInfo_ResponseStruct") : itaXMLServerIF_IXSGetServerInfo_ResponseStructClass, ns1_IXSGetServerInfoResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadRemovedDocument_ResponseStructClass == null ? itaXMLServerIF_IXSLoadRemovedDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct") : itaXMLServerIF_IXSLoadRemovedDocument_ResponseStructClass, ns1_IXSLoadRemovedDocumentResponse_TYPE_QNAME);
        // Request and response lookups are interleaved in no operation order. Every one of the
        // forty fields is assigned once in this method, so the order among them does not matter.
        ns1_myItaXMLServerIF_IXSGetServerInfo_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSGetServerInfo_RequestStructClass == null ? itaXMLServerIF_IXSGetServerInfo_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetServerInfo_RequestStruct") : itaXMLServerIF_IXSGetServerInfo_RequestStructClass, ns1_IXSGetServerInfo_TYPE_QNAME);
        ns1_myItaXMLServerIF_GetLastError_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_GetLastError_ResponseStructClass == null ? itaXMLServerIF_GetLastError_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_GetLastError_ResponseStruct") : itaXMLServerIF_GetLastError_ResponseStructClass, ns1_GetLastErrorResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocument2_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocument2_RequestStructClass == null ? itaXMLServerIF_IXSLoadDocument2_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument2_RequestStruct") : itaXMLServerIF_IXSLoadDocument2_RequestStructClass, ns1_IXSLoadDocument2_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSPingSession_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSPingSession_ResponseStructClass == null ? itaXMLServerIF_IXSPingSession_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSPingSession_ResponseStruct") : itaXMLServerIF_IXSPingSession_ResponseStructClass, ns1_IXSPingSessionResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogin2_RequestStructClass == null ? itaXMLServerIF_IXSLogin2_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin2_RequestStruct") : itaXMLServerIF_IXSLogin2_RequestStructClass, ns1_IXSLogin2_TYPE_QNAME);
        ns1_myItaXMLServerIF_GetLastError_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_GetLastError_RequestStructClass == null ? itaXMLServerIF_GetLastError_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_GetLastError_RequestStruct") : itaXMLServerIF_GetLastError_RequestStructClass, ns1_GetLastError_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSUnlockDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSUnlockDocument_ResponseStructClass == null ? itaXMLServerIF_IXSUnlockDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUnlockDocument_ResponseStruct") : itaXMLServerIF_IXSUnlockDocument_ResponseStructClass, ns1_IXSUnlockDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSAddOperationQueue_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSAddOperationQueue_RequestStructClass == null ? itaXMLServerIF_IXSAddOperationQueue_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSAddOperationQueue_RequestStruct") : itaXMLServerIF_IXSAddOperationQueue_RequestStructClass, ns1_IXSAddOperationQueue_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSUnlockDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSUnlockDocument_RequestStructClass == null ? itaXMLServerIF_IXSUnlockDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUnlockDocument_RequestStruct") : itaXMLServerIF_IXSUnlockDocument_RequestStructClass, ns1_IXSUnlockDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSCreateDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSCreateDocument_RequestStructClass == null ? itaXMLServerIF_IXSCreateDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSCreateDocument_RequestStruct") : itaXMLServerIF_IXSCreateDocument_RequestStructClass, ns1_IXSCreateDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSRestoreDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSRestoreDocument_RequestStructClass == null ? itaXMLServerIF_IXSRestoreDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRestoreDocument_RequestStruct") : itaXMLServerIF_IXSRestoreDocument_RequestStructClass, ns1_IXSRestoreDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocument2_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocument2_ResponseStructClass == null ? itaXMLServerIF_IXSLoadDocument2_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument2_ResponseStruct") : itaXMLServerIF_IXSLoadDocument2_ResponseStructClass, ns1_IXSLoadDocument2Response_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogin2_ResponseStructClass == null ? itaXMLServerIF_IXSLogin2_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin2_ResponseStruct") : itaXMLServerIF_IXSLogin2_ResponseStructClass, ns1_IXSLogin2Response_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogin_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogin_RequestStructClass == null ? itaXMLServerIF_IXSLogin_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin_RequestStruct") : itaXMLServerIF_IXSLogin_RequestStructClass, ns1_IXSLogin_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocuments_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocuments_RequestStructClass == null ? itaXMLServerIF_IXSLoadDocuments_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocuments_RequestStruct") : itaXMLServerIF_IXSLoadDocuments_RequestStructClass, ns1_IXSLoadDocuments_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSPingSession_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSPingSession_RequestStructClass == null ? itaXMLServerIF_IXSPingSession_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSPingSession_RequestStruct") : itaXMLServerIF_IXSPingSession_RequestStructClass, ns1_IXSPingSession_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogin_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogin_ResponseStructClass == null ? itaXMLServerIF_IXSLogin_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogin_ResponseStruct") : itaXMLServerIF_IXSLogin_ResponseStructClass, ns1_IXSLoginResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSGetLockInfo_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSGetLockInfo_RequestStructClass == null ? itaXMLServerIF_IXSGetLockInfo_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetLockInfo_RequestStruct") : itaXMLServerIF_IXSGetLockInfo_RequestStructClass, ns1_IXSGetLockInfo_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSUpdateDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSUpdateDocument_RequestStructClass == null ? itaXMLServerIF_IXSUpdateDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUpdateDocument_RequestStruct") : itaXMLServerIF_IXSUpdateDocument_RequestStructClass, ns1_IXSUpdateDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLogout_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLogout_RequestStructClass == null ? itaXMLServerIF_IXSLogout_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLogout_RequestStruct") : itaXMLServerIF_IXSLogout_RequestStructClass, ns1_IXSLogout_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSCreateDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSCreateDocument_ResponseStructClass == null ? itaXMLServerIF_IXSCreateDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSCreateDocument_ResponseStruct") : itaXMLServerIF_IXSCreateDocument_ResponseStructClass, ns1_IXSCreateDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLockDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLockDocument_RequestStructClass == null ? itaXMLServerIF_IXSLockDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLockDocument_RequestStruct") : itaXMLServerIF_IXSLockDocument_RequestStructClass, ns1_IXSLockDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSChangeRole_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSChangeRole_ResponseStructClass == null ? itaXMLServerIF_IXSChangeRole_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSChangeRole_ResponseStruct") : itaXMLServerIF_IXSChangeRole_ResponseStructClass, ns1_IXSChangeRoleResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSGetLockInfo_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSGetLockInfo_ResponseStructClass == null ? itaXMLServerIF_IXSGetLockInfo_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSGetLockInfo_ResponseStruct") : itaXMLServerIF_IXSGetLockInfo_ResponseStructClass, ns1_IXSGetLockInfoResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSDeleteDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSDeleteDocument_RequestStructClass == null ? itaXMLServerIF_IXSDeleteDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSDeleteDocument_RequestStruct") : itaXMLServerIF_IXSDeleteDocument_RequestStructClass, ns1_IXSDeleteDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLockDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLockDocument_ResponseStructClass == null ? itaXMLServerIF_IXSLockDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLockDocument_ResponseStruct") : itaXMLServerIF_IXSLockDocument_ResponseStructClass, ns1_IXSLockDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocument_RequestStructClass == null ? itaXMLServerIF_IXSLoadDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocument_RequestStruct") : itaXMLServerIF_IXSLoadDocument_RequestStructClass, ns1_IXSLoadDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadRemovedDocument_RequestStructClass == null ? itaXMLServerIF_IXSLoadRemovedDocument_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct") : itaXMLServerIF_IXSLoadRemovedDocument_RequestStructClass, ns1_IXSLoadRemovedDocument_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSChangeRole_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSChangeRole_RequestStructClass == null ? itaXMLServerIF_IXSChangeRole_RequestStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSChangeRole_RequestStruct") : itaXMLServerIF_IXSChangeRole_RequestStructClass, ns1_IXSChangeRole_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSRemoveDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSRemoveDocument_ResponseStructClass == null ? itaXMLServerIF_IXSRemoveDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSRemoveDocument_ResponseStruct") : itaXMLServerIF_IXSRemoveDocument_ResponseStructClass, ns1_IXSRemoveDocumentResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSAddOperationQueue_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSAddOperationQueue_ResponseStructClass == null ? itaXMLServerIF_IXSAddOperationQueue_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSAddOperationQueue_ResponseStruct") : itaXMLServerIF_IXSAddOperationQueue_ResponseStructClass, ns1_IXSAddOperationQueueResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSLoadDocuments_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSLoadDocuments_ResponseStructClass == null ? itaXMLServerIF_IXSLoadDocuments_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSLoadDocuments_ResponseStruct") : itaXMLServerIF_IXSLoadDocuments_ResponseStructClass, ns1_IXSLoadDocumentsResponse_TYPE_QNAME);
        ns1_myItaXMLServerIF_IXSDeleteDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSDeleteDocument_ResponseStructClass == null ? itaXMLServerIF_IXSDeleteDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSDeleteDocument_ResponseStruct") : itaXMLServerIF_IXSDeleteDocument_ResponseStructClass, ns1_IXSDeleteDocumentResponse_TYPE_QNAME);
        // Completes the forty lookups. The lines that follow cast each of the eighteen final fault
        // serializers to Initializable and hand it the same registry. GetLastError and IXSLogout
        // have no fault serializer, so nothing is initialized for them.
        ns1_myItaXMLServerIF_IXSUpdateDocument_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",itaXMLServerIF_IXSUpdateDocument_ResponseStructClass == null ? itaXMLServerIF_IXSUpdateDocument_ResponseStructClass = loadClass("com.sytavia.itaxmlserver.ItaXMLServerIF_IXSUpdateDocument_ResponseStruct") : itaXMLServerIF_IXSUpdateDocument_ResponseStructClass, ns1_IXSUpdateDocumentResponse_TYPE_QNAME);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSUpdateDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLockDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSCreateDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLoadDocuments_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSChangeRole_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLoadDocument2_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLogin2_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSGetLockInfo_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSRestoreDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSPingSession_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSDeleteDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSAddOperationQueue_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSRemoveDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLoadRemovedDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLoadDocument_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSLogin_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSGetServerInfo_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable) myItaXMLServerIF_IXSUnlockDocument_Fault_SOAPSerializer).initialize(registry);
    }

    /**
     * Resolves a class by its fully qualified name for the lazy Class caches used in _initialize.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName uses the loader of this stub class, so the struct classes must be
            // visible from it.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError. That is an Error, not an Exception, so
            // it leaves _initialize and the catch clauses in the operations without being wrapped.
            // The fields not yet assigned stay null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The qualified port name within the service namespace.
     */
    private static final javax.xml.namespace.QName _portName = new QName("http://ser.de/webservices/ItaXMLService", "ItaXMLServerIFPort");

    /**
     * Operation codes run from 0 to 19 with no gaps and no duplicates. They are compile-time
     * constants because both dispatch switches use them as case labels. A duplicate value would
     * stop compilation, and a value outside the switches' cases would reach their default
     * branches.
     */
    private final static int IXSUpdateDocument_OPCODE = 0;

    private final static int IXSLockDocument_OPCODE = 1;

    private final static int IXSCreateDocument_OPCODE = 2;

    private final static int IXSLoadDocuments_OPCODE = 3;

    private final static int IXSChangeRole_OPCODE = 4;

    private final static int IXSLoadDocument2_OPCODE = 5;

    private final static int IXSLogin2_OPCODE = 6;

    private final static int IXSGetLockInfo_OPCODE = 7;

    private final static int IXSRestoreDocument_OPCODE = 8;

    private final static int IXSPingSession_OPCODE = 9;

    private final static int IXSDeleteDocument_OPCODE = 10;

    private final static int IXSAddOperationQueue_OPCODE = 11;

    /**
     * Code 12 appears in the normal-reply switch but has no case in the fault switch.
     */
    private final static int GetLastError_OPCODE = 12;

    private final static int IXSRemoveDocument_OPCODE = 13;

    private final static int IXSLoadRemovedDocument_OPCODE = 14;

    private final static int IXSLoadDocument_OPCODE = 15;

    private final static int IXSLogin_OPCODE = 16;

    private final static int IXSGetServerInfo_OPCODE = 17;

    private final static int IXSUnlockDocument_OPCODE = 18;

    /**
     * Code 19 is the highest. Like code 12, it has a normal-reply decoder but no fault decoder.
     */
    private final static int IXSLogout_OPCODE = 19;

    /**
     * Each fault serializer is built with the stub instance: a ReferenceableSerializerImpl
     * wrapping the operation's own fault serializer. These fields are final, so only their
     * registry wiring in _initialize happens later.
     */
    private final CombinedSerializer myItaXMLServerIF_IXSUpdateDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSUpdateDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLockDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLockDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSCreateDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSCreateDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLoadDocuments_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLoadDocuments_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSChangeRole_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSChangeRole_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLoadDocument2_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLoadDocument2_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLogin2_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLogin2_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSGetLockInfo_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSGetLockInfo_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSRestoreDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSRestoreDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSPingSession_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSPingSession_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSDeleteDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSDeleteDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSAddOperationQueue_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSAddOperationQueue_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSRemoveDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSRemoveDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLoadRemovedDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLoadRemovedDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLoadDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLoadDocument_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSLogin_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSLogin_Fault_SOAPSerializer(true, false));

    private final CombinedSerializer myItaXMLServerIF_IXSGetServerInfo_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSGetServerInfo_Fault_SOAPSerializer(true, false));

    /**
     * The last of the eighteen fault serializers, one for each opcode with a case in
     * _readBodyFaultElement.
     */
    private final CombinedSerializer myItaXMLServerIF_IXSUnlockDocument_Fault_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false,
    new ItaXMLServerIF_IXSUnlockDocument_Fault_SOAPSerializer(true, false));

    /**
     * The element QName names the request body element built in IXSUpdateDocument. Its local name
     * is also the local name of the TYPE QName below, but the two serve different lookups.
     */
    private final static javax.xml.namespace.QName ns1_IXSUpdateDocument_IXSUpdateDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUpdateDocument");

    /**
     * This QName is used only as the XML type key when _initialize asks the registry for the
     * request serializer.
     */
    private final static javax.xml.namespace.QName ns1_IXSUpdateDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUpdateDocument");

    /**
     * Filled by _initialize and handed to the request body block on each update call.
     */
    private CombinedSerializer ns1_myItaXMLServerIF_IXSUpdateDocument_RequestStruct_SOAPSerializer;

    /**
     * The element name the update reply is read under, passed both to the serializer and to the
     * new response block.
     */
    private final static javax.xml.namespace.QName ns1_IXSUpdateDocument_IXSUpdateDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUpdateDocumentResponse");

    /**
     * The XML type key for looking up the update response serializer in _initialize.
     */
    private final static javax.xml.namespace.QName ns1_IXSUpdateDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUpdateDocumentResponse");

    /**
     * Filled by _initialize and used by _deserialize_IXSUpdateDocument. The same three-part
     * pattern of request and response QNames plus serializer fields repeats for each operation
     * below.
     */
    private CombinedSerializer ns1_myItaXMLServerIF_IXSUpdateDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLockDocument_IXSLockDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLockDocument");

    private final static javax.xml.namespace.QName ns1_IXSLockDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLockDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLockDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLockDocument_IXSLockDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLockDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSLockDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLockDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLockDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSCreateDocument_IXSCreateDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSCreateDocument");

    private final static javax.xml.namespace.QName ns1_IXSCreateDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSCreateDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSCreateDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSCreateDocument_IXSCreateDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSCreateDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSCreateDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSCreateDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSCreateDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocuments_IXSLoadDocuments_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocuments");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocuments_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocuments");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocuments_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocuments_IXSLoadDocumentsResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocumentsResponse");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocumentsResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocumentsResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocuments_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSChangeRole_IXSChangeRole_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSChangeRole");

    private final static javax.xml.namespace.QName ns1_IXSChangeRole_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSChangeRole");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSChangeRole_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSChangeRole_IXSChangeRoleResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSChangeRoleResponse");

    private final static javax.xml.namespace.QName ns1_IXSChangeRoleResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSChangeRoleResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSChangeRole_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument2_IXSLoadDocument2_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument2");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument2_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument2");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocument2_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument2_IXSLoadDocument2Response_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument2Response");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument2Response_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument2Response");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocument2_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogin2_IXSLogin2_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin2");

    private final static javax.xml.namespace.QName ns1_IXSLogin2_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin2");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogin2_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogin2_IXSLogin2Response_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin2Response");

    private final static javax.xml.namespace.QName ns1_IXSLogin2Response_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin2Response");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSGetLockInfo_IXSGetLockInfo_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetLockInfo");

    private final static javax.xml.namespace.QName ns1_IXSGetLockInfo_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetLockInfo");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSGetLockInfo_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSGetLockInfo_IXSGetLockInfoResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetLockInfoResponse");

    private final static javax.xml.namespace.QName ns1_IXSGetLockInfoResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetLockInfoResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSGetLockInfo_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSRestoreDocument_IXSRestoreDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRestoreDocument");

    private final static javax.xml.namespace.QName ns1_IXSRestoreDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRestoreDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSRestoreDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSRestoreDocument_IXSRestoreDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRestoreDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSRestoreDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRestoreDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSRestoreDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSPingSession_IXSPingSession_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSPingSession");

    private final static javax.xml.namespace.QName ns1_IXSPingSession_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSPingSession");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSPingSession_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSPingSession_IXSPingSessionResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSPingSessionResponse");

    private final static javax.xml.namespace.QName ns1_IXSPingSessionResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSPingSessionResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSPingSession_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSDeleteDocument_IXSDeleteDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSDeleteDocument");

    private final static javax.xml.namespace.QName ns1_IXSDeleteDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSDeleteDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSDeleteDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSDeleteDocument_IXSDeleteDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSDeleteDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSDeleteDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSDeleteDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSDeleteDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSAddOperationQueue_IXSAddOperationQueue_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSAddOperationQueue");

    private final static javax.xml.namespace.QName ns1_IXSAddOperationQueue_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSAddOperationQueue");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSAddOperationQueue_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSAddOperationQueue_IXSAddOperationQueueResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSAddOperationQueueResponse");

    private final static javax.xml.namespace.QName ns1_IXSAddOperationQueueResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSAddOperationQueueResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSAddOperationQueue_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_GetLastError_GetLastError_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "GetLastError");

    private final static javax.xml.namespace.QName ns1_GetLastError_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "GetLastError");

    private CombinedSerializer ns1_myItaXMLServerIF_GetLastError_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_GetLastError_GetLastErrorResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "GetLastErrorResponse");

    private final static javax.xml.namespace.QName ns1_GetLastErrorResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "GetLastErrorResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_GetLastError_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSRemoveDocument_IXSRemoveDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRemoveDocument");

    private final static javax.xml.namespace.QName ns1_IXSRemoveDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRemoveDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSRemoveDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSRemoveDocument_IXSRemoveDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRemoveDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSRemoveDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSRemoveDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSRemoveDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadRemovedDocument_IXSLoadRemovedDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadRemovedDocument");

    private final static javax.xml.namespace.QName ns1_IXSLoadRemovedDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadRemovedDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadRemovedDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadRemovedDocument_IXSLoadRemovedDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadRemovedDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSLoadRemovedDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadRemovedDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadRemovedDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument_IXSLoadDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLoadDocument_IXSLoadDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSLoadDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoadDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLoadDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogin_IXSLogin_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin");

    private final static javax.xml.namespace.QName ns1_IXSLogin_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogin");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogin_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogin_IXSLoginResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoginResponse");

    private final static javax.xml.namespace.QName ns1_IXSLoginResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLoginResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogin_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSGetServerInfo_IXSGetServerInfo_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetServerInfo");

    private final static javax.xml.namespace.QName ns1_IXSGetServerInfo_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetServerInfo");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSGetServerInfo_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSGetServerInfo_IXSGetServerInfoResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetServerInfoResponse");

    private final static javax.xml.namespace.QName ns1_IXSGetServerInfoResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSGetServerInfoResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSGetServerInfo_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSUnlockDocument_IXSUnlockDocument_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUnlockDocument");

    private final static javax.xml.namespace.QName ns1_IXSUnlockDocument_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUnlockDocument");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSUnlockDocument_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSUnlockDocument_IXSUnlockDocumentResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUnlockDocumentResponse");

    private final static javax.xml.namespace.QName ns1_IXSUnlockDocumentResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSUnlockDocumentResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSUnlockDocument_ResponseStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogout_IXSLogout_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogout");

    private final static javax.xml.namespace.QName ns1_IXSLogout_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogout");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogout_RequestStruct_SOAPSerializer;

    private final static javax.xml.namespace.QName ns1_IXSLogout_IXSLogoutResponse_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogoutResponse");

    private final static javax.xml.namespace.QName ns1_IXSLogoutResponse_TYPE_QNAME = new QName("http://ser.de/webservices/ItaXMLService", "IXSLogoutResponse");

    private CombinedSerializer ns1_myItaXMLServerIF_IXSLogout_ResponseStruct_SOAPSerializer;

    /**
     * A flat prefix and namespace pair returned by _getNamespaceDeclarations; the trailing comma
     * adds no element.
     */
    private static final java.lang.String[] myNamespace_declarations = {"ns0","http://ser.de/webservices/ItaXMLService",};

    /**
     * Empty, so _getUnderstoodHeaders reports no headers.
     */
    private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[0];

    /**
     * Static caches for the struct classes, shared by all stub instances. Each starts null and is
     * set by the conditional expressions in _initialize on first use. Later stubs reuse the cached
     * value instead of calling loadClass again.
     */
    static Class itaXMLServerIF_IXSRestoreDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSLoadDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSRemoveDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSLogout_ResponseStructClass;

    static Class itaXMLServerIF_IXSGetServerInfo_ResponseStructClass;

    static Class itaXMLServerIF_IXSLoadRemovedDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSGetServerInfo_RequestStructClass;

    static Class itaXMLServerIF_GetLastError_ResponseStructClass;

    static Class itaXMLServerIF_IXSLoadDocument2_RequestStructClass;

    static Class itaXMLServerIF_IXSPingSession_ResponseStructClass;

    static Class itaXMLServerIF_IXSLogin2_RequestStructClass;

    static Class itaXMLServerIF_GetLastError_RequestStructClass;

    static Class itaXMLServerIF_IXSUnlockDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSAddOperationQueue_RequestStructClass;

    static Class itaXMLServerIF_IXSUnlockDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSCreateDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSRestoreDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSLoadDocument2_ResponseStructClass;

    static Class itaXMLServerIF_IXSLogin2_ResponseStructClass;

    static Class itaXMLServerIF_IXSLogin_RequestStructClass;

    static Class itaXMLServerIF_IXSLoadDocuments_RequestStructClass;

    static Class itaXMLServerIF_IXSPingSession_RequestStructClass;

    static Class itaXMLServerIF_IXSLogin_ResponseStructClass;

    static Class itaXMLServerIF_IXSGetLockInfo_RequestStructClass;

    static Class itaXMLServerIF_IXSUpdateDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSLogout_RequestStructClass;

    static Class itaXMLServerIF_IXSCreateDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSLockDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSChangeRole_ResponseStructClass;

    static Class itaXMLServerIF_IXSGetLockInfo_ResponseStructClass;

    static Class itaXMLServerIF_IXSDeleteDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSLockDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSLoadDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSLoadRemovedDocument_RequestStructClass;

    static Class itaXMLServerIF_IXSChangeRole_RequestStructClass;

    static Class itaXMLServerIF_IXSRemoveDocument_ResponseStructClass;

    static Class itaXMLServerIF_IXSAddOperationQueue_ResponseStructClass;

    static Class itaXMLServerIF_IXSLoadDocuments_ResponseStructClass;

    static Class itaXMLServerIF_IXSDeleteDocument_ResponseStructClass;

    /**
     * The last cache field. There are forty in all, one for each request and response struct class
     * looked up in _initialize.
     */
    static Class itaXMLServerIF_IXSUpdateDocument_ResponseStructClass;
}
