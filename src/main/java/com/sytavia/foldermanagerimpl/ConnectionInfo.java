package com.sytavia.foldermanagerimpl;

import com.sytavia.blueline.ISession;
import com.sytavia.blueline.security.IAccessIdentifier;
import com.sytavia.itaxmlserver.ItaXMLServerIF;
import com.sytavia.itaxmlserver.ItaXMLService_Impl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;

import javax.xml.rpc.Stub;

/**
 *  Klasse fuer Eigenschaften der Verbindung zum Server
 */
class ConnectionInfo {
    /**
     *  URL des XML-Servers
     */
    public String webServiceURL = "";

    /**
     *  Session-ID
     */
    public String sessionID = "";

    /**
     *  Role-ID
     */
    public String roleID;

    /**
     *  Server-Informationen (u.a. Cleanup-Intervalle)
     */
    public ServerInfo serverInfo;
    
    /**
     *  Liste der aktuellen Identifikatoren
     */
    public Hashtable currentIdentifiers;

    /**
     *  Timer als Heartbeat-Manager
     */
    private Timer timer;

    /**
     *  Anzahl der Anforderungen des Timers
     */
    private long lockCount = 0;

    /**
     *  Konstruktor
     */
    public ConnectionInfo() {
        currentIdentifiers = new Hashtable();
    }

    /**
     *  Liefert eine Referenz auf einen XML-Server-Proxy
     */
    ItaXMLServerIF getServerProxy() {
        ItaXMLServerIF serverProxy;
        Stub stub;

        // Proxy erzeugen
        serverProxy = (new ItaXMLService_Impl()).getItaXMLServerIFPort();
        stub = (Stub)serverProxy;
        // Standard JAX-RPC endpoint property. webServiceURL must be set before this call. Each
        // call creates a new proxy.
        stub._setProperty("javax.xml.rpc.service.endpoint.address", webServiceURL);
        return(serverProxy);
    }
    
    /**
     * Initialisiert die Liste der aktuellen Identifikatoren mit den
     * uebergebenen Kriterien
     */
    void initIdentifierList(ISession session) {
        IAccessIdentifier[] ais;
        AccessIdentifier identifier;
        String key = null;
        AccessIdentifier idEveryone;
    
        // Generischen Identifier immer in die Liste eintragen
        // (Identifikator-Guid ist 0000 und 
        // Identifikator-Typ ist "Generic")
        idEveryone = new AccessIdentifier();
        // Same values as IDENT_GUID_EVERYONE and IDENT_TYPE_EVERYONE. IDENT_GUID_ADMIN is also
        // "0000", so such entries differ only by type, e.g. keys "0000Generic" and
        // "0000Administrator".
        idEveryone.init("0000", "Generic", null);
        key = makeKey(idEveryone.getGUID(), idEveryone.getType());
        currentIdentifiers.put(key, idEveryone);

        // Zugriffsidentifikatoren der Session in die Liste einfuegen
        ais = session.getAccessIdentifiers();
        // Entries already in the table are kept. An identifier with the same GUID and type
        // replaces the earlier one.
        for(int i = 0; i < ais.length; i++) {
            // Wenn die Guid null ist, Identifikator ignorieren
    	    if(ais[i].getGUID() == null) 
    	        continue;
    	        
            // Identifizierer erstellen und Daten aus Session kopieren
            identifier = new AccessIdentifier();
            identifier.init(ais[i].getGUID(), ais[i].getType(), ais[i].getName());
            // In Hashtable einfuegen
            key = makeKey(identifier.getGUID(), identifier.getType());
            currentIdentifiers.put(key, identifier);
	    }
    }

    /**
     *  Liefert eine Referenz auf den aktuellen Besitzer-Identifikator, wobei
     *  die Rolle Vorrang vor der Person vorhat. 
     */
    AccessIdentifier getOwner() {
        Iterator it = null;
        AccessIdentifier identifier;
        
        // Zuerst nach einer Rolle suchen
        it = currentIdentifiers.values().iterator();
        while(it.hasNext()) {
            identifier = (AccessIdentifier)it.next();
            // Hashtable order is unspecified, so with several roles any one of them may be
            // returned. The person loop runs only if no role exists. The generic entry is neither
            // type and is never returned.
            if(Constants.IDENT_TYPE_ROLE.equals(identifier.getType()))
                return(identifier);
        }

        // Dann nach einer Person suchen
        it = currentIdentifiers.values().iterator();
        while(it.hasNext()) {
            identifier = (AccessIdentifier)it.next();
            if(Constants.IDENT_TYPE_PERSON.equals(identifier.getType()))
                return(identifier);
        }

        // Sonst wurde kein Besitzer gefunden
        return(null);
    }

    /**
     *  Prueft, ob ein Identifikator mit den uebergebenen Kenndaten auf der 
     *  Liste der aktuellen Identifikatoren vorkommt
     */
    boolean isCurrentIdentifier(String guid, String type) {
        AccessIdentifier identifier;
        String key;
    
        key = makeKey(guid, type);
            
        // Wenn kein Wert fuer den Schluessel gefunden wurde, false zurueckgeben
        identifier = (AccessIdentifier)currentIdentifiers.get(key);
        // Keys are plain concatenation, so "ab"+"cRole" and "abc"+"Role" both give "abcRole".
        // Comparing the stored GUID rejects such a match.
        if((null == identifier) || (!guid.equals(identifier.getGUID())))
            return(false);
        else
            return(true);
    }
    
    /**
     *  Erzeugt aus den uebergebenen Parametern einen Key fuer den in der 
     *  Hashtable eingesetzten Schluessel
     */
    String makeKey(String guid, String type) {
        // Key zusammensetzen und zurueckgeben
        return(guid + type);
    }
    
    /**
     *  Startet den Timer, der den Ping in bestimmten Abstaenden schickt
     */
    void scheduleTimer(long interval) {
        timer = new Timer(true);
        // Daemon timer, so it does not keep the JVM alive. The first ping comes after one
        // interval, then every interval. A cancelled Timer cannot be reused, hence a new one on
        // each call. The proxy and sessionID are captured now, so a later sessionID change reaches
        // the task only after rescheduling.
        timer.schedule(new PingTask(getServerProxy(), sessionID), interval, interval);
    }

    /**
     *  Stoppt den Timer, der den Ping in bestimmten Abstaenden schickt
     */
    void cancelTimer() {
        // scheduleTimer must have run first; timer is null until then.
        timer.cancel();
    }
    
    /**
     * Erhoeht die Anzahl der Anforderungen fuer den Timer
     */
    void incrementLockCount() {
        // Anzahl der Anforderungen hochzaehlen
        lockCount++;
        
        // Wenn die Anzahl jetzt 1 ist, ist es die erste Sperre, daher wird 
        // der Heartbeat umgestellt
        if(lockCount == 1) {
            cancelTimer();
            // Only the change from 0 to 1 switches to the lock interval. Increments and decrements
            // must be paired, and serverInfo must be set.
            scheduleTimer(serverInfo.getCleanupLockInterval());
        }
    }

    /**
     * Verringert die Anzahl der Anforderungen fuer den Timer
     */
    void decrementLockCount() {
        // Anzahl der Anforderungen veringern
        lockCount--;
        
        // Wenn die Anzahl jetzt 0 ist, wird der Heartbeat wieder 
        // zurueckgesetzt
        if(lockCount == 0) {
            cancelTimer();
            // Back to the standard interval once the last lock is released.
            scheduleTimer(serverInfo.getCleanupStandardInterval());
        }
    }

    /**
     *  Setzt Session-ID, Sperrenzaehler und Identifikatorliste zurueck
     */
    void clear() {
        sessionID = "";
        // Reset to 0 so that the next incrementLockCount switches the interval again.
        lockCount = 0;
        currentIdentifiers.clear();
    }
}
