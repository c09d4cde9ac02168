/*
 * Fetches a document's lock state and the user and client holding the lock from the XML server,
 * and exposes them through getters; init must run first, since until then all three are null. An
 * empty document ID skips the server and reports LOCKBYSELF, leaving user and client null.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMLockState;
import com.sytavia.foldermanager.ILockInfo;
import com.sytavia.foldermanagerimpl.xml.DomManager;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import org.w3c.dom.Element;

class LockInfo implements ILockInfo {
    private FMLockState lockState;
    private String user;
    private String client;
    
    public LockInfo() {
    }

    public FMLockState getLockState() {
        return lockState;
    }
    
    public String getUser() {
        return user;
    }
    
    public String getClient() {
        return client;
    }
    
    void init(String docID, ConnectionInfo connInfo) throws Exception {
    if (docID.equals("")) { 
        lockState = FMLockState.LOCKBYSELF;
        return;
    }        
        // The server answers with XML whose root carries a state attribute and user and client
        // child elements.
        ItaXMLServerIF xmlServer = connInfo.getServerProxy();
        String lockInfoXML = xmlServer.IXSGetLockInfo(connInfo.sessionID, docID);
        DomManager domMgr = new DomManager();
        Element eRoot = domMgr.loadDOMTree(lockInfoXML);
        lockState = Xml2FM(domMgr.getAttributeText(eRoot, "state"));
        user = domMgr.getElementText(eRoot, "user");
        client = domMgr.getElementText(eRoot, "client");
    }
    
        // needed locally
    FMLockState Xml2FM(String lockState) { 
        // Maps the three state words to the enum and gives null for any other text.
        FMLockState fmLockState = null;
        if (lockState.equals("no_lock")) fmLockState = FMLockState.NOLOCK;    
        if (lockState.equals("lockbyself")) fmLockState = FMLockState.LOCKBYSELF; 
        if (lockState.equals("lockbyother")) fmLockState = FMLockState.LOCKBYOTHER; 
        return fmLockState; 
    }
}
