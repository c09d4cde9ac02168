package de.serac.bluelineimpl;

import de.serac.bluelineimpl.interfaces.IInternalDocumentServer;

/**
 * Stand-in: a plain host document server from values given to its constructor, for callers
 * (tests, the example) that play the host.
 */
public class DocumentServer implements IInternalDocumentServer {
	private final String seratioHost;
	private final int seratioPort;
	private final String archiveHost;
	private final int archivePort;
	private final String systemDB;

	public DocumentServer(String seratioHost, int seratioPort, String archiveHost, int archivePort, String systemDB) {
		this.seratioHost = seratioHost;
		this.seratioPort = seratioPort;
		this.archiveHost = archiveHost;
		this.archivePort = archivePort;
		this.systemDB = systemDB;
	}

	public String getSeratioServerName() {
		return seratioHost;
	}

	public int getSeratioServerPort() {
		return seratioPort;
	}

	public String getArchiveServerName() {
		return archiveHost;
	}

	public int getArchiveServerPort() {
		return archivePort;
	}

	public String getSystemDBName() {
		return systemDB;
	}
}
