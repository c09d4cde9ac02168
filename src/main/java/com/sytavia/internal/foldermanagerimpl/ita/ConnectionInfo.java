package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.IDocumentServer;
import com.sytavia.blueline.ISession;
import com.sytavia.blueline.security.IAccessIdentifier;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Per-connection state: the server URL, the session, the identifiers of the current user and a
 * timer that pings the server. The ping interval depends on whether locks are held.
 */
class ConnectionInfo
{
	protected String webServiceURL;
	protected String sessionID;
	protected String roleID;
	protected ServerInfo serverInfo;
	protected ISession blSession;
	protected IDocumentServer documentServer;
	
	/**
	 * Keyed by makeKey(GUID, type).
	 */
	protected Hashtable <String, AccessIdentifier> currentIdentifiers;

	private Timer timer;		// The timer to keep the ITAServer alive
	private Object timerSyncObject = new Object();
	
	private long lockCount;
	
	private static final Log log = LogFactory.getLog(ConnectionInfo.class);
	

	/**
	 * The constructor
	 * 
	 */
	public ConnectionInfo()
	{
		webServiceURL = "";
		sessionID = "";

		lockCount = 0;
		
		currentIdentifiers = new Hashtable<String, AccessIdentifier>();
	}


	/*
	 * Returns a new Proxy to ItaXML Server
	 * */
	ItaXMLServerWsIf getServerProxy() throws Exception
	{
		return ItaXMLServer.newInstance(webServiceURL);
	}


	/**
	 * Initializes the access identifiers of current user
	 * 
	 * @param session the ISession
	 */
	void initIdentifierList(ISession session)
	{
		// Initialize the list of identifiers
		String key = null;

		// We add the "Everyone" role, which is identified with GUID=0000	
		String blGUID = "0000";
		String blType = "Generic";

		AccessIdentifier idEveryone = new AccessIdentifier();
		// The "Everyone" identifier is always added, with a null name, before the session
		// identifiers.
		idEveryone.init(blGUID, blType, null);

		key = makeKey(idEveryone.getGUID(), idEveryone.getType());
		currentIdentifiers.put(key, idEveryone);

		// We use the ISession.getAccessIdentifiers() method for reading the identifiers
		IAccessIdentifier[] ais = session.getAccessIdentifiers();

		for (int i = 0; i < ais.length; i++)
		{
			// Identifiers without a GUID are skipped
			if (ais[i].getGUID() == null) continue;

			AccessIdentifier identifier = new AccessIdentifier();
			identifier.init(ais[i].getGUID(), ais[i].getType(), ais[i].getName());

			key = makeKey(identifier.getGUID(), identifier.getType());
			// A later identifier with the same GUID and type replaces an earlier one.
			currentIdentifiers.put(key, identifier);
		}
	}


	/**
	 * Searches in current identifiers for an identifier with type "Role". If founds one,
	 * that is selected as the owner. If there is no role, then the first user is selected.
	 * 
	 * @return the owner identifier
	 */
	AccessIdentifier getOwner()
	{
		Iterator<AccessIdentifier> it = null;
		
		// First, try Role
		it = currentIdentifiers.values().iterator();
		while (it.hasNext())
		{
			AccessIdentifier identifier = it.next();
			// Hashtable iteration order is not defined, so with several roles the one returned is
			// not fixed.
			if ("Role".equals(identifier.getType())) return identifier;
		}
		
		// There is no role, try user
		it = currentIdentifiers.values().iterator();
		while (it.hasNext())
		{
			AccessIdentifier identifier = it.next();
			if ("Person".equals(identifier.getType())) return identifier;
		}

		// Null when the user has neither a role nor a person identifier.
		return null;
	}


	/**
	 * Checks whether the specified GUID and type is a current identifier
	 * 
	 * @param guid the guid to check
	 * @param type the type to check
	 * @return true if GUID is a current identifier
	 */	
	boolean isCurrentIdentifier(String guid, String type)
	{
		AccessIdentifier identifier = currentIdentifiers.get(makeKey(guid, type));
		// Keys are plain concatenations, so GUID "ab" with type "c" and GUID "a" with type "bc"
		// share the key "abc". The GUID comparison rejects such a match. guid must not be null
		// here.
		return (identifier!=null && guid.equals(identifier.getGUID()));
	}
	
	
	/**
	 * Creates a key for the specified GUID and type
	 * 	
	 * @param guid the guid
	 * @param type the identifier type
	 * @return the key
	 */
	String makeKey(String guid, String type)
	{
		// For example, "0000" and "Generic" give "0000Generic".
		return guid + type;
	}

	
	/**
	 * Schedules the timer task with given millisecond cleanupInterval
	 * 
	 * @param cleanupInterval the PingTask interval
	 */
	void scheduleTimer(long cleanupInterval)
	{
		// Timer is created as a daemon thread
		timer = new Timer(true);		
		// The timer runs as a daemon thread, so it does not keep the JVM alive.
		try
		{
			// The first ping comes after one interval, not at once. If the proxy cannot be
			// created, the timer exists but has no task, and only an error is logged.
			timer.schedule(new PingTask(getServerProxy(), sessionID), cleanupInterval, cleanupInterval);
		}
		catch (Exception e)
		{
			log.error("Failed to create PingTask", e);
		}
	}
	
	
	/**
	 * Cancels the timer task
	 */
	void cancelTimer()
	{
		synchronized (timerSyncObject)
		{
			// scheduleTimer must have run before, or timer is null.
			timer.cancel();
		}
	}

	
	/**
	 * Increments the lockCount by one and, when it becomes 1, reschedules the timer
	 * with the cleanup lock interval.
	 * 
	 */
	void incrementLockCount()
	{
		lockCount++;
		
		// The timer is rescheduled only when the count goes from 0 to 1, so nested locks keep the
		// lock interval.
		if (lockCount==1)
		{
			synchronized (timerSyncObject)
			{
				timer.cancel();
				
				scheduleTimer(serverInfo.getCleanupLockInterval());
			}
		}
	}
	
	
	/**
	 * Decrements the lockCount by one and, when it becomes 0, reschedules the timer
	 * with the cleanup standard interval.
	 * 
	 */
	void decrementLockCount()
	{
		lockCount--;
		
		// The standard interval returns only when the last lock is released.
		if (lockCount==0)
		{
			synchronized (timerSyncObject)
			{
				timer.cancel();
				
				scheduleTimer(serverInfo.getCleanupStandardInterval());
			}
		}
	}

	  
	/**
	 * Clears all current data
	 */
	void clear()
	{
		sessionID = "";
		lockCount = 0;
		currentIdentifiers.clear();
	}
	  
}
