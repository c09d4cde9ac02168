/*
 * Manages one session with the folder server: setServer fills the server addresses and the
 * ServerInfo, login opens the session, and the resulting ConnectionInfo is passed to every folder
 * and definition list created here. Folders share this ConnectionInfo, so logout or refresh
 * affects all of them. setServer must run before login, because login reads the server version
 * from serverInfo.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.blueline.IDocumentServer;
import com.sytavia.blueline.ISession;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.IFolderConnection;
import com.sytavia.foldermanager.IFolderDefinitions;
import com.sytavia.foldermanager.IServerInfo;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import de.serac.bluelineimpl.interfaces.IInternalDocumentServer;

public class FolderConnection implements IFolderConnection {

	private FolderDefinitions folderDefs;
	private ServerInfo serverInfo;
	private ConnectionInfo connInfo;
	private LoginInfo loginInfo = new LoginInfo();
	/**
	 * Only the values 0 to 3 change the SSL flags in loginInfo.
	 */
	private long serverProtocol;

	public FolderConnection(){
		connInfo = new ConnectionInfo();
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#getServerProtocol()
	 */
	@Override
	public long getServerProtocol() {
		return serverProtocol;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#setServerProtocol(long)
	 */
	@Override
	public void setServerProtocol(long protocol) {
		serverProtocol = protocol;
		
		// selects SSL usage for the seratio and archive servers
		switch((int)protocol){
		case 0:
			loginInfo.seratioSSL = false;
			loginInfo.archiveSSL = false;
			break;
			
		case 1:
			loginInfo.seratioSSL = true;
			loginInfo.archiveSSL = false;
			break;
		
		case 2:
			loginInfo.seratioSSL = false;
			loginInfo.archiveSSL = true;
			break;
		
		case 3:
			loginInfo.seratioSSL = true;
			loginInfo.archiveSSL = true;
			break;	
		}
	}


	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#isLoggedIn()
	 */
	@Override
	public boolean isLoggedIn() {
		// An empty session ID means logged out; logout resets it through connInfo.clear().
		if(connInfo.sessionID.length() > 0)
			return true;
		return false;
	}
	


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#getFolderDefinitions()
	 */
	@Override
	public IFolderDefinitions getFolderDefinitions() throws FMException {
		// A new list is built on every call and replaces the previous one.
		folderDefs = new FolderDefinitions();
		folderDefs.init(connInfo);
		return folderDefs;
	}


	/*
	 * Creates a new ServerInfo asked from the server at the given url.
	 */
	@Override
	public IServerInfo getServerInfo(String webServiceURL) throws FMException {
		// A separate ConnectionInfo holding only the URL, so querying another server leaves this
		// connection's state unchanged.
		ConnectionInfo urlInfo = new ConnectionInfo();
		urlInfo.webServiceURL = webServiceURL;
		ServerInfo serverInfo = new ServerInfo();
		serverInfo.init(urlInfo);
		return serverInfo;
	}
	

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#setServer(com.sytavia.blueline.IDocumentServer, java.lang.String)
	 */
	@Override
	public void setServer(IDocumentServer docServer, String webServiceURL) throws FMException{
		connInfo.webServiceURL = webServiceURL;
		// Only IInternalDocumentServer implementations are accepted; any other server fails the
		// cast.
		IInternalDocumentServer dsInternal = (IInternalDocumentServer) docServer;
		loginInfo.seratioHost = dsInternal.getSeratioServerName();
		loginInfo.seratioPort = dsInternal.getSeratioServerPort();
		loginInfo.archiveHost = dsInternal.getArchiveServerName();
		loginInfo.archivePort = dsInternal.getArchiveServerPort();
		loginInfo.sysDB = dsInternal.getSystemDBName();
		serverInfo = new ServerInfo();
		serverInfo.init(connInfo);
		// Stored in connInfo so that folders and definitions can reach the server information.
		connInfo.serverInfo = serverInfo;
	}


	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#login(com.sytavia.blueline.ISession, java.lang.String)
	 */
	@Override
	public void login(ISession session, String password) throws FMException {
		try{
			// A second login on the same connection is refused until logout.
			if(connInfo.sessionID.length() > 0)
				throw new FMException(FMException.ERR_ALREADY_LOGGEDIN);
			loginInfo.userName = session.getUser().getLogin();
			loginInfo.sysName = session.getSystem().getName();
			loginInfo.roleID = session.getCurrentRole().getId();
			loginInfo.connectionID = session.getClientID();
			loginInfo.password = password;
			
			// The version check runs before any credentials are sent; servers below 31 are
			// rejected.
			if(serverInfo.getVersionNumber() < 31)
				throw new FMException(FMException.ERR_SERVER_NOTSUPPORTED);
			
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			// The cleanup timer and identifier list are set up only after a session ID has been
			// obtained.
			connInfo.sessionID = xmlServer.IXSLogin2(loginInfo.buildXML());
			connInfo.scheduleTimer(serverInfo.getCleanupStandardInterval());
			connInfo.initIdentifierList(session);
			// Remembered so that refresh can tell whether the role changed.
			connInfo.roleID = loginInfo.roleID;
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#logout()
	 */
	@Override
	public void logout(){
		try{
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			try{
				xmlServer.IXSLogout(connInfo.sessionID);
			}
			finally{
				// Session state is cleared and the timer cancelled even if the logout call fails.
				// Errors are ignored.
				connInfo.clear();
				connInfo.cancelTimer();
			}
		}
		catch(Exception e){
			// ignored
		}
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#refresh(com.sytavia.blueline.ISession)
	 */
	@Override
	public void refresh(ISession session) throws FMException {
		try{
			// Identifiers are always rebuilt, while the server is called only when the role
			// differs.
			connInfo.currentIdentifiers.clear();
			connInfo.initIdentifierList(session);
			String roleID = session.getCurrentRole().getId();
			if(!connInfo.roleID.equals(roleID)){
				ItaXMLServerIF xmlServer = connInfo.getServerProxy();
				xmlServer.IXSChangeRole(connInfo.sessionID, roleID);
				connInfo.roleID = roleID;
			}
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#createFolder()
	 */
	@Override
	public IFolder createFolder() throws FMException {
		Folder folder = new Folder();
		// New folders start with a lock count of 1 and an everyone-allowed entry, and they get an
		// id only on their first commit.
		folder.init(connInfo, true);
		return folder;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#getFolder(java.lang.String)
	 */
	@Override
	public IFolder getFolder(String id) throws FMException {
		Folder folder = new Folder();
		// The connection is attached before load, because loading needs the server proxy.
		folder.init(connInfo, false);
		folder.load(id, null, false);
		return folder;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolderConnection#getRemovedFolder(java.lang.String)
	 */
	public IFolder getRemovedFolder(String id) throws FMException {
		throw new RuntimeException("getRemoveFolder is not yet implemented");
	}

	
	public void removeFolder(String id) throws FMException {
		throw new RuntimeException("removeFolder is not yet implemented");
	}


	public void restoreFolder(String id) throws FMException {
		throw new RuntimeException("restoreFolder is not yet implemented");
	}


	public void deleteFolder(String id) throws FMException {
		throw new RuntimeException("deleteFolder is not yet implemented");
	}
	

}
