/*
 * Connects a caller to the folder server and hands out folders, definitions and server info.
 * setServer copies the document server's hosts, ports and system database into the login data and
 * builds server info; login then fills in user, system, role and client ID from the session and
 * stores the session ID the server returns. The connInfo object built here is shared with every
 * object this class creates, so they all use its session ID and server proxy. setServer must run
 * before login, since login checks the version of the server info stored there.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.IDocumentServer;
import com.sytavia.blueline.ISession;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.IFolderConnection;
import com.sytavia.foldermanager.IFolderDefinitions;
import com.sytavia.foldermanager.IServerInfo;

import de.serac.bluelineimpl.interfaces.IInternalDocumentServer;
import de.serac.bluelineimpl.interfaces.IInternalSession;

import java.util.List;
import java.util.Map;

// --------------------------------------------------------------------
/**
 * Folder connection class
 */
// --------------------------------------------------------------------
public class FolderConnection implements IFolderConnection {
  /** Folder definitions of this connection */
  private FolderDefinitions folderDefs;
  /** Server Info of this connection */
  private ServerInfo serverInfo;
  /** Connection information of this connection */
  private ConnectionInfo connInfo;
  /** Login information of this connection */
  private LoginInfo loginInfo;
  /** Logged in protocol */
  private long serverProtocol;
  /** Session for this connection */
  private ISession session;
  /** Document server used for this Connection */
  private IDocumentServer documentServer;
  
  /** Default constructor */
  public FolderConnection() {
    // Both are created up front so setServerProtocol and setServer can write into them before any
    // login.
    loginInfo = new LoginInfo();
    connInfo = new ConnectionInfo();
  }
  
  public long getServerProtocol() {
    return serverProtocol;
  }
  
  /**
   * Set the protocol; it decides whether SSL is used for the seratio and the
   * archive server.
   */
  @Override
  public void setServerProtocol(long protocol) {
    // 0 means no SSL, 1 SSL only for the seratio server, 2 only for the archive server, 3 for
    // both; any other value is stored but leaves both SSL flags as they were.
    serverProtocol = protocol;
    switch ((int) protocol) {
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
  
  // ---------------------------------------------------------------------

  @Override
  public boolean isLoggedIn() {
    // True once login has stored the server's session ID in connInfo.
    return connInfo.sessionID.length() > 0;
  }

  // ---------------------------------------------------------------------

  @Override
  public IFolderDefinitions getFolderDefinitions() {
    // Each call builds a new collection that asks the server for the definition IDs again and
    // replaces the one held in folderDefs.
    folderDefs = new FolderDefinitions();
    folderDefs.init(connInfo);
    return folderDefs;
  }

  @Override
  public IServerInfo getServerInfo(String webServiceURL) {
    // The local variable shadows the field, so each call returns a fresh object and the one login
    // checks stays unchanged.
    ServerInfo serverInfo = new ServerInfo();
    serverInfo.init(connInfo);
    return serverInfo;
  }

  @Override
  public void setServer(IDocumentServer docServer, String webServiceURL) {
    connInfo.webServiceURL = webServiceURL;
    // Only document servers that also implement the internal interface are accepted; any other
    // type fails here with a ClassCastException.
    IInternalDocumentServer dsInternal = (IInternalDocumentServer) docServer;
    loginInfo.seratioHost = dsInternal.getSeratioServerName();
    loginInfo.seratioPort = dsInternal.getSeratioServerPort();
    loginInfo.archiveHost = dsInternal.getArchiveServerName();
    loginInfo.archivePort = dsInternal.getArchiveServerPort();
    loginInfo.sysDB = dsInternal.getSystemDBName();
    // login reads this object's version number, so calling login before setServer fails.
    serverInfo = new ServerInfo();
    serverInfo.init(connInfo);
    connInfo.serverInfo = serverInfo;
    this.documentServer = dsInternal;
  }

  // ---------------------------------------------------------------------

  @Override
  public void login(ISession session, String password) {
    try {
      // check if already logged in
      this.session = session;
      if (connInfo.sessionID.length() > 0) {
        throw new FMException(FMException.ERR_ALREADY_LOGGEDIN);
      }
      loginInfo.userName = session.getUser().getLogin();
      loginInfo.sysName = session.getSystem().getName();
      loginInfo.roleID = session.getCurrentRole().getID();
      loginInfo.connectionID = session.getClientID();
      loginInfo.password = password;

      // Servers with a version number below 31 are refused before any login request is sent.
      if (serverInfo.getVersionNumber() < 31) {
        throw new FMException(FMException.ERR_SERVER_NOTSUPPORTED);
      }
      // login
      ItaXMLServerWsIf xmlServer = connInfo.getServerProxy();
      // The login XML is built from fields set here, in setServer and in setServerProtocol.
      connInfo.sessionID = xmlServer.IXSLogin2(loginInfo.buildXML());

      // Starts connInfo's timer with the server's standard cleanup interval; logout cancels it.
      connInfo.scheduleTimer(serverInfo.getCleanupStandardInterval());

      connInfo.initIdentifierList(session);
      connInfo.blSession = session;
      connInfo.documentServer = documentServer;
      connInfo.roleID = loginInfo.roleID;
    } catch (Exception e) {
      // Any failure, including the FMException raised above, is rethrown wrapped in a new
      // FMException.
      throw new FMException(e);
    }
  }

  @Override
  public void logout() {
    try {
      try {
        if (session != null) {
          ((IInternalSession) session).resetFolderConnection();
        }
      } finally {
        // Failures are swallowed, so logout does not throw. The server is told, connInfo is
        // cleared and the timer cancelled even if the session reset or the server call fails.
        ItaXMLServerWsIf xmlServer = connInfo.getServerProxy();
        try {
          // Sent with the session ID connInfo still holds, because connInfo is only cleared after
          // this call.
          xmlServer.IXSLogout(connInfo.sessionID);
        } finally {
          connInfo.clear();
          connInfo.cancelTimer();
        }
      }
    } catch (Exception e) {

    }
  }

  @Override
  public void refresh(ISession session) {
    try {
      // The identifier list is rebuilt from the given session on every refresh, even when the role
      // is unchanged.
      connInfo.currentIdentifiers.clear();
      connInfo.initIdentifierList(session);

      String roleID = session.getCurrentRole().getID();
      // Compared with the role stored at login or the last refresh; only a change triggers a
      // server call, after which the new role is remembered.
      if (!connInfo.roleID.equals(roleID)) {
        // role changed
        ItaXMLServerWsIf xmlServer = connInfo.getServerProxy();
        xmlServer.IXSChangeRole(connInfo.sessionID, roleID);
        connInfo.roleID = roleID;
      }
    } catch (Exception e) {
      throw new FMException(e);
    }
  }

  // ---------------------------------------------------------------------

  @Override
  public IFolder createFolder() {
    Folder folder = new Folder();
    folder.init(connInfo, true);
    return folder;
  }

  @Override
  public IFolder getFolder(String id) {
    Folder folder = new Folder();
    folder.init(connInfo, false);
    folder.load(id, null, false);
    return folder;
  }

  // ---------------------------------------------------------------------

  @Override
  public IFolder getRemovedFolder(String id) {
    throw new FMException("getRemoveFolder is not yet implemented");
  }

  @Override
  public void removeFolder(String id) {
    throw new FMException("removeFolder is not yet implemented");
  }

  @Override
  public void restoreFolder(String id) {
    throw new FMException("restoreFolder is not yet implemented");
  }

  @Override
  public void deleteFolder(String id) {
    throw new FMException("deleteFolder is not yet implemented");
  }

  // ---------------------------------------------------------------------

  @Override
  public List<String> findOrCreateFolder(String archiveFolderClassName, String contentRepositoryName, Map<String, Object> descriptorValueMapping)
      throws BlueLineException {
    return findOrCreateFolder(archiveFolderClassName, contentRepositoryName, descriptorValueMapping, 0);
  }

  @Override
  public List<String> findOrCreateFolder(String archiveFolderClassName, String contentRepositoryName, Map<String, Object> descriptorValueMapping,
      int maxHits) throws BlueLineException {
    throw new FMException("findOrCreateFolder is not yet implemented");
  }
  
}
