/*
 * Tests the folder connection's session lifecycle against the in-process replacement server. A
 * fresh server is started before each test and stopped after it. The tests cover a port with no
 * listener, server info before and after setServer, a refused second login, refresh with a changed
 * role, and logout releasing locks. Most tests log in through TestServer.connect, which calls
 * setServer and then login in that order.
 */
package com.sytavia.foldermanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sytavia.blueline.Session;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.itaxmlserver.replacement.ItaXMLServer;

class SessionTest {
	private ItaXMLServer server;

	@BeforeEach
	void startServer() throws Exception {
		// A new server per test keeps sessions, locks and folders created by one test out of the
		// next, since the server holds them in memory.
		server = TestServer.start();
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	@Test
	void setServerWhereNothingListensFails() throws Exception {
		int port;
		// Binding port 0 gives a free port, and closing the socket at once leaves that port with
		// no listener, so calls to it are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		IFolderConnection conn = ConnectionFactory.getInstance();
		String url = "http://127.0.0.1:" + port + "/itaxmlserver/webservice";
		assertThrows(FMException.class, () -> conn.setServer(TestServer.DOC_SERVER, url));
		assertThrows(FMException.class, () -> conn.getServerInfo(url));
	}

	@Test
	void serverInfoBeforeAndWithSetServer() throws Exception {
		IFolderConnection conn = ConnectionFactory.getInstance();
		// Server info needs only the URL, with no setServer and no login; the replacement reports
		// version 3.1.
		IServerInfo info = conn.getServerInfo(server.url());
		assertEquals(3, info.getMajorVersion());
		assertEquals(1, info.getMinorVersion());
		conn.setServer(TestServer.DOC_SERVER, server.url());
		assertFalse(conn.isLoggedIn());
	}

	@Test
	void loginOnceOnly() throws Exception {
		Session session = TestServer.session("jdoe", "R-HR", 42);
		IFolderConnection conn = TestServer.connect(server, session);
		assertTrue(conn.isLoggedIn());
		// The refusal comes wrapped: the thrown FMException's cause is an FMException carrying the
		// already-logged-in code.
		FMException second = assertThrows(FMException.class, () -> conn.login(session, "secret"));
		assertEquals(FMException.ERR_ALREADY_LOGGEDIN.getCode(), ((FMException) second.getCause()).getCode());
		// The refused login leaves the first session usable; the test data is expected to hold two
		// definitions.
		assertEquals(2, conn.getFolderDefinitions().getCount());
	}

	@Test
	void refreshTakesNewIdentifiersAndSendsAChangedRole() throws Exception {
		IFolderConnection conn = TestServer.connect(server, TestServer.session("jdoe", "R-TEMP", 42));
		IFolder folder = conn.createFolder();
		folder.init(conn.getFolderDefinitions().getItemByID("DEF0001"));
		INode root = folder.getNodes().getItem(0);
		long remove = FMNodeRights.NODE_REMOVE;
		// DEF0001 denies R-TEMP the right to remove nodes below its root
		assertFalse(root.checkRights(remove));
		// The same user with a new role changes what the already loaded root node reports, without
		// loading the folder again.
		conn.refresh(TestServer.session("jdoe", "R-HR", 42));
		assertTrue(root.checkRights(remove));

		// the role goes to the server only when it changed: with the server gone, only that fails
		server.stop();
		// The role is unchanged, so nothing is sent and this call succeeds with the server
		// stopped.
		conn.refresh(TestServer.session("jdoe", "R-HR", 42));
		assertThrows(FMException.class, () -> conn.refresh(TestServer.session("jdoe", "R-TEMP", 42)));
		// the session ends on this side even when the server can't be told
		conn.logout();
		assertFalse(conn.isLoggedIn());
	}

	@Test
	void logoutEndsTheSessionAndFreesItsLocks() throws Exception {
		IFolderConnection conn = TestServer.connect(server, TestServer.session("jdoe", "R-HR", 42));
		IFolder folder = conn.createFolder();
		folder.init(conn.getFolderDefinitions().getItemByID("DEF0001"));
		folder.setName("Locked");
		folder.commit();
		folder.lockObject();
		// A second user with another client id sees the folder as locked by someone else.
		IFolderConnection other = TestServer.connect(server, TestServer.session("asmith", "R-HR", 7));
		IFolder seen = other.getFolder(folder.getID());
		assertEquals(FMLockState.LOCKBYOTHER, seen.getLockInfo().getLockState());

		conn.logout();
		assertFalse(conn.isLoggedIn());
		// Asked again after the logout, the lock state is NOLOCK because the server frees the
		// locks of an ended session.
		assertEquals(FMLockState.NOLOCK, seen.getLockInfo().getLockState());
		assertThrows(FMException.class, conn::getFolderDefinitions);
	}
}
