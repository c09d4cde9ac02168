/*
 * Sets the result member of a response struct after its value was deferred during deserialization.
 * The response serializer registers this builder for member index 0 when the string serializer
 * returns a SOAPDeserializationState. setInstance has to come first, because setMember writes
 * through _instance.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ItaXMLServerIF_IXSLogin2_ResponseStruct _instance;
    private java.lang.String result;
    private static final int myRESULT_INDEX = 0;

    public ItaXMLServerIF_IXSLogin2_ResponseStruct_SOAPBuilder() {
    }

    public void setResult(java.lang.String result) {
        this.result = result;
    }

    /**
     * Only index 0 exists; other indexes throw IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
        case myRESULT_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    public void setMember(int index, Object src) {
        try {
            switch (index) {
            case myRESULT_INDEX:
                _instance.setResult((java.lang.String)src);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
              // Runtime exceptions, including a ClassCastException for a non-string value, are
              // rethrown as they are; checked ones are wrapped in a DeserializationException.
              throw e;
        } catch (Exception e) {
              throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ItaXMLServerIF_IXSLogin2_ResponseStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }
}
