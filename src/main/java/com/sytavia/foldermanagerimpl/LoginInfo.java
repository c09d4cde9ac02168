/*
 * Builds the login XML sent to the server from connection settings held in static fields, so every
 * instance reads and writes one shared set of values. buildXML encrypts the user name and password
 * with FMCrypto, writes the other settings as plain text, and always adds use_heartbeat "true" and
 * version "2.0".
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanagerimpl.util.FMCrypto;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import org.w3c.dom.Element;

class LoginInfo {
    static String seratioHost;
    static int seratioPort;
    static boolean seratioSSL;
    static String archiveHost;
    static int archivePort;
    static boolean archiveSSL;
    static String sysDB;
    static String userName;
    static String password;
    static String sysName;
    static String roleID;
    static int connectionID;
    
    /**
     * Because the fields are static, each new instance resets connectionID and both SSL flags for
     * all users of the class, while host, port and credential values keep whatever was set before.
     */
    public LoginInfo() {
        connectionID = 0;
        seratioSSL = false;
        archiveSSL = false;
    }
    
    String buildXML() throws FMException {
        try {
            DomManager domMgr = new DomManager();
            Element eLogin = domMgr.newXMLDocument("login");
                domMgr.addAttribute(eLogin, "username", FMCrypto.encrypt(userName));
                domMgr.addAttribute(eLogin, "password", FMCrypto.encrypt(password));
                domMgr.addAttribute(eLogin, "sys_name", sysName);
                domMgr.addAttribute(eLogin, "role_id", roleID);
                domMgr.addAttribute(eLogin, "connection_id", Integer.toString(connectionID));
                domMgr.addAttribute(eLogin, "use_heartbeat", "true");
                domMgr.addAttribute(eLogin, "version", "2.0");
                Element eServer = domMgr.addElement(eLogin, "server", null);
                    Element eSeratio = domMgr.addElement(eServer, "seratio", null);
                        domMgr.addAttribute(eSeratio, "host", seratioHost);
                        domMgr.addAttribute(eSeratio, "port", Integer.toString(seratioPort));
                        domMgr.addAttribute(eSeratio, "ssl", Boolean.toString(seratioSSL));
                    Element eArchive = domMgr.addElement(eServer, "archive", null);
                        domMgr.addAttribute(eArchive, "host", archiveHost);
                        domMgr.addAttribute(eArchive, "port", Integer.toString(archivePort));
                        domMgr.addAttribute(eArchive, "ssl", Boolean.toString(archiveSSL));
                    // The system database is written as element text under server, unlike the
                    // other settings, which are attributes.
                    domMgr.addElement(eServer, "sys_db", sysDB);
            String xml = domMgr.saveDOMTree();
            
            return xml;
        }
        catch (Exception e) {
            // Any failure, such as from encryption or DOM building, is rethrown wrapped in
            // FMException.
            throw new FMException(e);
        }
    }
}
