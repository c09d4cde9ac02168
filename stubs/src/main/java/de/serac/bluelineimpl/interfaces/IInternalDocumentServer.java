package de.serac.bluelineimpl.interfaces;

import com.sytavia.blueline.IDocumentServer;

/**
 * Stand-in for the BlueLine host's internal document server view: the seratio and archive
 * servers and the system database that the login names.
 */
public interface IInternalDocumentServer extends IDocumentServer {
	String getSeratioServerName();

	int getSeratioServerPort();

	String getArchiveServerName();

	int getArchiveServerPort();

	String getSystemDBName();
}
