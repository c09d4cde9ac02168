package com.sytavia.foldermanager;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import de.serac.bluelineimpl.DocumentServer;

class SessionJobsTest {

	@Test
	void setServerWhereNothingListensFails() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		IFolderConnection conn = ConnectionFactory.getInstance();
		assertThrows(FMException.class, () -> conn.setServer(new DocumentServer("seratio", 4000, "archive", 4001, "SYSDB"),
				"http://127.0.0.1:" + port + "/itaxmlserver/webservice"));
	}
}
