package com.sytavia.foldermanager;

import java.io.File;

import com.sytavia.blueline.Session;
import com.sytavia.blueline.security.AccessIdentifier;
import com.sytavia.blueline.security.IAccessIdentifier;
import com.sytavia.itaxmlserver.replacement.ItaXMLServer;

import de.serac.bluelineimpl.DocumentServer;

/**
 * The replacement ITA XML server in-process on a free port with the shipped definitions, and
 * connections to it as a caller makes them.
 */
final class TestServer {
	static final DocumentServer DOC_SERVER = new DocumentServer("seratio.local", 4000, "archive.local", 4001, "SYSDB");

	private TestServer() {
	}

	static ItaXMLServer start() throws Exception {
		return ItaXMLServer.start(0, new File("stubs/data"));
	}

	static Session session(String login, String roleID, int clientID) {
		return new Session(login, "SYS1", roleID, clientID, role(roleID));
	}

	static IAccessIdentifier role(String guid) {
		return new AccessIdentifier(guid, "Role", guid);
	}

	static IFolderConnection connect(ItaXMLServer server, Session session) throws FMException {
		IFolderConnection conn = ConnectionFactory.getInstance();
		conn.setServer(DOC_SERVER, server.url());
		conn.login(session, "secret");
		return conn;
	}
}
