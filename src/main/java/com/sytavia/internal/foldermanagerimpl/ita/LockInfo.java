package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.IRole;
import com.sytavia.blueline.ISession;
import com.sytavia.blueline.IUser;
import com.sytavia.foldermanager.FMLockState;
import com.sytavia.foldermanager.ILockInfo;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

/**
 * This class represents a lock on an ITA folder. It allows the
 * determination of the user and client that have a lock on a particular
 * folder.
 *
 */
class LockInfo implements ILockInfo
{
	private FMLockState lockState;
	private String user;
	private String client;
	private ISession session;
	private boolean createdNow = false;

	/** Creates an uninitialized lock info. */
	public LockInfo()
	{

	}


	/**
	 * Return the lock state.
	 *
	 * @return Lock state value.
	 */
	@Override
	public FMLockState getLockState()
	{
		return lockState;
	}

	/**
	 * Return the user name of the user that locked the folder.
	 *
	 *@return User name as a string.
	 */
	@Override
	public String getUser()
	{
		return user;
	}

	/**
	 * Return the client from which the lock was created.
	 *
	 * @return Client name.
	 */
	@Override
	public String getClient()
	{
		return client;
	}

	/**
	 * Initialize the lock information from a client to ITA server connection.
	 *
	 * @param docID
	 *            The document ID of the folder to lookup.
	 * @param connInfo
	 *            Information about the connection to ITA.
	 * @exception Exception
	 *                Thrown if the lock information could not be read.
	 */
	void init ( String docID, ConnectionInfo connInfo ) throws Exception
	{
		ItaXMLServerWsIf xmlServer = null;
		session = connInfo.blSession;
		// An empty document ID is reported as locked by self without asking the server; user and
		// client then stay null.
		if ( "".equals(docID) )
		{
			lockState = FMLockState.LOCKBYSELF;
			return;
		}
		xmlServer = connInfo.getServerProxy();
		String lockInfoXML = xmlServer.IXSGetLockInfo(connInfo.sessionID, docID);

		DomManager domMgr = new DomManager();

		Element eRoot = domMgr.loadDOMTree(lockInfoXML);
		// A state text other than the three known values leaves lockState null.
		lockState = Xml2FM(domMgr.getAttributeText(eRoot, "state"));
		user = domMgr.getElementText(eRoot, "user");
		client = domMgr.getElementText(eRoot, "client");
	}

	FMLockState Xml2FM ( String lockState )
	{
		FMLockState fmLockState = null;

		// Unknown text gives null; a null argument throws NullPointerException.
		if (lockState.equals("no_lock"))
			fmLockState = FMLockState.NOLOCK;

		if (lockState.equals("lockbyself"))
			fmLockState = FMLockState.LOCKBYSELF;

		if (lockState.equals("lockbyother"))
			fmLockState = FMLockState.LOCKBYOTHER;

		return fmLockState;
	}


	@Override
	public IUser getOwner()
	{
		// Looks up the user by the login name from the lock info, through the session saved in
		// init().
		return this.session.getDocumentServer().getUserByLoginName(session, this.user);
	}

	@Override
	public String getOwnerID()
	{
		IUser user = getOwner();
		return user != null ? user.getID() : null;
	}

	@Override
	public IRole getOwnerRole() {
		return null;
	}

	@Override
	public String getOwnerRoleID() {
		return null;
	}

	@Override
	public String getSessionID()
	{
		return null;
	}


	@Override
	public boolean isCreatedNow()
	{
		return createdNow;
	}


	protected void setCreatedNow()
	{
		createdNow = true;
	}
}
