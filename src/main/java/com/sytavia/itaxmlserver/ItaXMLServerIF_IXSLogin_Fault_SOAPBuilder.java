/*
 * Completes a SOAP fault's detail once an IXSException detail deferred during deserialization is
 * resolved. setMember only records the index and value. initialize then copies the value into the
 * SOAPFaultInfo given to setInstance, so both calls have to come before initialize.
 */
package com.sytavia.itaxmlserver;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class ItaXMLServerIF_IXSLogin_Fault_SOAPBuilder implements SOAPInstanceBuilder {

    private SOAPFaultInfo instance = null;
    private Object detail;
    private int index = -1;
    private static final int COM_SER_ITAXMLSERVER_IXSEXCEPTION_INDEX = 0;

    public ItaXMLServerIF_IXSLogin_Fault_SOAPBuilder() {
    }

    public int memberGateType(int index) {
        return 18;
    }

    public void construct() {
    }

    public void setMember(int index, Object detail) {
        this.index = index;
        this.detail = detail;
    }

    public void initialize() {
        // Only index 0 sets the detail; any other index, including the initial -1 when setMember
        // never ran, leaves the fault unchanged.
        switch (index) {
        case COM_SER_ITAXMLSERVER_IXSEXCEPTION_INDEX:
            instance.setDetail(detail);
            return;
        }
    }

    public void setInstance(Object obj) {
        this.instance = (SOAPFaultInfo)obj;
    }

    public Object getInstance() {
        return instance;
    }
}
