/*
 * Sets the String_1 member of a request struct after its value was deferred during
 * deserialization. The serializer creates this builder when the string serializer returns a
 * SOAPDeserializationState, and registers it for member index 0. setInstance has to come before
 * setMember, because setMember writes through _instance, which stays null until then.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ItaXMLServerIF_IXSLogin2_RequestStruct _instance;
    private java.lang.String string_1;
    private static final int mySTRING_1_INDEX = 0;

    public ItaXMLServerIF_IXSLogin2_RequestStruct_SOAPBuilder() {
    }

    public void setString_1(java.lang.String string_1) {
        this.string_1 = string_1;
    }

    /**
     * Index 0 is the only member; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
        case mySTRING_1_INDEX:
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
            case mySTRING_1_INDEX:
                _instance.setString_1((java.lang.String)src);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
              // Runtime exceptions pass through unchanged, such as the IllegalArgumentException
              // for an unknown index or a ClassCastException for a non-string value; only checked
              // exceptions are wrapped in a DeserializationException.
              throw e;
        } catch (Exception e) {
              throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ItaXMLServerIF_IXSLogin2_RequestStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }
}
