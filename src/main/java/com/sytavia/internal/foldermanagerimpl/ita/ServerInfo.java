/*
 * Reads the server's version and cleanup intervals once, through init, from the XML returned by
 * the connection's server proxy, and keeps them in fields that the public getters return. init
 * must be called before the getters mean anything, because the constructor leaves every value at
 * 0. Any failure while fetching, parsing or converting is rethrown as FMException.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IServerInfo;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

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

	//--------------------------------------------------------------------------------------------
	void init(ConnectionInfo connInfo)
		{
		org.w3c.dom.Element eRoot;

		try
			{
			ItaXMLServerWsIf xmlServer;
			String srvInfoXML;
			org.w3c.dom.Element eVersion;
			org.w3c.dom.Element eCleanup;
			DomManager domMgr;

			xmlServer = connInfo.getServerProxy();
			// A single server round trip; all values below come from this one XML string.
			srvInfoXML = xmlServer.IXSGetServerInfo();

			domMgr = new DomManager();
			eRoot = domMgr.loadDOMTree(srvInfoXML);

			eVersion = domMgr.findElement(eRoot, "version");
			// Long.parseLong throws on a missing or non-numeric attribute, and the catch below
			// turns that into FMException.
			majorVersion = Long.parseLong(domMgr.getAttributeText(eVersion,
					"major"));
			minorVersion = Long.parseLong(domMgr.getAttributeText(eVersion,
					"minor"));
			patchLevel = Long
					.parseLong(domMgr.getAttributeText(eVersion, "patch"));
			buildNumber = Long
					.parseLong(domMgr.getAttributeText(eVersion, "build"));

			// The element <cleanup>...</cleanup> is optional
			eCleanup = domMgr.findElement(eRoot, "cleanup");
			// Without a cleanup element, both interval fields keep their previous values, which
			// are 0 after construction.
			if (eCleanup != null)
				{
				cleanupStandard = Long.parseLong(domMgr.getAttributeText(
						eCleanup, "standard"));
				cleanupLock = Long.parseLong(domMgr.getAttributeText(eCleanup,
						"lock"));
				}
			}
		catch (Exception e)
			{
			throw new FMException(e);
			}
		}

	long getVersionNumber()
		{
		// Packs major and minor into one number for comparison, for example major 4 and minor 2
		// give 42.
		return (majorVersion * 10L) + minorVersion;
		}

	}
