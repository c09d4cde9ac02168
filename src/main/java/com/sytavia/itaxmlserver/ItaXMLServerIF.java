/*
 * Declares the remote operations of the document server as a java.rmi.Remote interface, so every
 * call can fail with RemoteException on a transport fault. Parameters and results are plain
 * strings, a string array, one int and one long, named only by position as in0 onward, so a caller
 * must follow the declared order exactly. Eighteen of the twenty operations also declare
 * IXSException for faults the server reports; getLastError and IXSLogout declare only
 * RemoteException.
 */
package com.sytavia.itaxmlserver;

/**
 * Service endpoint interface of the ITA XML server; ItaXMLServerIF_Stub implements it over SOAP.
 */
public interface ItaXMLServerIF extends java.rmi.Remote {
    public void IXSUpdateDocument(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws IXSException,java.rmi.RemoteException;
    public void IXSLockDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSCreateDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    /**
     * The only operation that takes an int and returns an array of strings rather than a single
     * string.
     */
    public java.lang.String[] IXSLoadDocuments(java.lang.String in0, int in1) throws IXSException,java.rmi.RemoteException;
    public void IXSChangeRole(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSLoadDocument2(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSLogin2(java.lang.String in0) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSGetLockInfo(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public void IXSRestoreDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public void IXSPingSession(java.lang.String in0) throws IXSException,java.rmi.RemoteException;
    public void IXSDeleteDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public void IXSAddOperationQueue(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws IXSException,java.rmi.RemoteException;
    /**
     * Declares no IXSException, so a caller only has to handle RemoteException here.
     */
    public java.lang.String getLastError(java.lang.String in0) throws java.rmi.RemoteException;
    public void IXSRemoveDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSLoadRemovedDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public java.lang.String IXSLoadDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    /**
     * The longest signature: eight strings followed by one long, all passed positionally.
     */
    public java.lang.String IXSLogin(java.lang.String in0, java.lang.String in1, java.lang.String in2, java.lang.String in3, java.lang.String in4, java.lang.String in5, java.lang.String in6, java.lang.String in7, long in8) throws IXSException,java.rmi.RemoteException;
    /**
     * The only operation that takes no arguments.
     */
    public java.lang.String IXSGetServerInfo() throws IXSException,java.rmi.RemoteException;
    public void IXSUnlockDocument(java.lang.String in0, java.lang.String in1) throws IXSException,java.rmi.RemoteException;
    public void IXSLogout(java.lang.String in0) throws java.rmi.RemoteException;
}
