/*
 * Collects connection and credential settings in package-visible fields that callers fill before
 * calling buildXML. buildXML turns them into a login XML string: user name and password pass
 * through FMCrypto.encrypt, and both server endpoints plus the system database sit under one
 * server element.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.internal.foldermanagerimpl.ita.util.FMCrypto;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

/**
 * Builds the login XML document for logging in to ITA
 *
 */
class LoginInfo
{
	String seratioHost;
	int seratioPort;
	boolean seratioSSL;
	String archiveHost;
	int archivePort;
	boolean archiveSSL;
	String sysDB;
	String userName;
	String password;
	String sysName;
	String roleID;
	int connectionID;

	/**
	 * Constructs a new object for building a login XML document
	 *
	 */
	public LoginInfo()
	{
		// These values reach the XML unchanged if callers never set them, giving connection_id="0"
		// and ssl="false" on both servers.
		connectionID = 0;
		seratioSSL = false;
		archiveSSL = false;
	}

	/**
	 * Builds the login XML document
	 *
	 * @return The XML document as string
	 */
	String buildXML() {

		// Any exception from building, encrypting or serializing is rethrown as an unchecked
		// FMException, so callers never receive a partial document.
		try {
			DomManager domMgr = new DomManager();
			Element eLogin = domMgr.newXMLDocument("login");
			domMgr.addAttribute(eLogin, "username", FMCrypto.encrypt (userName) );
			domMgr.addAttribute(eLogin, "password", FMCrypto.encrypt (password) );
			domMgr.addAttribute(eLogin, "sys_name", sysName);
			domMgr.addAttribute(eLogin, "role_id", roleID );
			domMgr.addAttribute(eLogin, "connection_id", Integer.toString(connectionID) );
			// use_heartbeat and version are fixed text, the same in every login document whatever
			// the fields hold.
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

			// The system database goes in as element text inside server, unlike the endpoint
			// settings, which are attributes.
			domMgr.addElement(eServer, "sys_db", sysDB);

			return domMgr.saveDOMTree();

		} catch (Exception e) {
			throw new FMException (e);
		}
	}
}
