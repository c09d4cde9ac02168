package com.sytavia.foldermanager;

import com.sytavia.blueline.IDocumentServer;
import com.sytavia.blueline.ISession;

/**
 * ConnectionFactory.getInstance() returns a new instance of this on every call.
 */
public interface IFolderConnection
{
	/**
	 * Returns the server protocol version the connection is currently using.
	 * 
	 * @return the server protocol version currently used by the connection.
	 */
	public long getServerProtocol();
	/** 
	 * Sets the server protocol version the connection is to be used with.
	 * 
	 * @param serverProtocol is a long representing the server protocol version
	 */  
	public void setServerProtocol(final long serverProtocol);
	
	public boolean isLoggedIn();
	   
	public IFolderDefinitions getFolderDefinitions() throws FMException;

	/**
	 * Takes its own url rather than the one passed to setServer.
	 */
	public IServerInfo getServerInfo(final String url) throws FMException;	
	public void setServer(final IDocumentServer server, final String webServiceURL) throws FMException;
	
	public void login(final ISession session, final String password) throws FMException;
	/**
	 * Unlike login, this declares no checked exception.
	 */
	public void logout();
	public void refresh(final ISession session) throws FMException;

	public IFolder createFolder() throws FMException;
	public IFolder getFolder(final String folderID) throws FMException;
}
