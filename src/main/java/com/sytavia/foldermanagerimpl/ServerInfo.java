/*
 * Fetches the server's info document through the connection's server proxy and keeps its version
 * numbers and cleanup intervals. All values are zero until init has run. Any failure while
 * fetching or parsing, non-numeric text included, is wrapped in an FMException, so callers see one
 * exception type.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IServerInfo;
import com.sytavia.foldermanagerimpl.xml.DomManager;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import org.w3c.dom.Element;

class ServerInfo implements IServerInfo
{
	private long majorVersion;
	private long minorVersion;
	private long patchLevel;
	private long buildNumber;
	private long cleanupStandard;
	private long cleanupLock;

	
	public ServerInfo()
	{
	}

	public long getMajorVersion()
	{
		return majorVersion;
	}

	public long getMinorVersion()
	{
		return minorVersion;
	}

	public long getPatchLevel()
	{
		return patchLevel;
	}

	public long getBuildNumber()
	{
		return buildNumber;
	}
	
	public long getCleanupStandardInterval()
	{
		return cleanupStandard;
	}
	
	public long getCleanupLockInterval()
	{
		return cleanupLock;
	}

	
	void init(ConnectionInfo connInfo) throws FMException
	{
		try{
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			String srvInfoXML = xmlServer.IXSGetServerInfo();
			DomManager domMgr = new DomManager();
			Element eRoot = domMgr.loadDOMTree(srvInfoXML);
			
			Element eVersion = domMgr.findElement(eRoot, "version");
			// A non-numeric version attribute makes parseLong throw, which the catch below wraps.
			majorVersion = Long.parseLong(domMgr.getAttributeText(eVersion, "major"));
			minorVersion = Long.parseLong(domMgr.getAttributeText(eVersion, "minor"));
			patchLevel = Long.parseLong(domMgr.getAttributeText(eVersion, "patch"));
			buildNumber = Long.parseLong(domMgr.getAttributeText(eVersion, "build"));
			
			Element eCleanup = domMgr.findElement(eRoot, "cleanup");
			// The cleanup element is optional; without it both intervals stay 0.
			if(eCleanup!=null){
				cleanupStandard = Long.parseLong(domMgr.getAttributeText(eCleanup, "standard"));
				cleanupLock = Long.parseLong(domMgr.getAttributeText(eCleanup, "lock"));			
			}
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}
	
	long getVersionNumber()
	{
		// Packs major and minor into one number: major 3 and minor 2 give 32.
		return (majorVersion * 10) + minorVersion;
	}
}
