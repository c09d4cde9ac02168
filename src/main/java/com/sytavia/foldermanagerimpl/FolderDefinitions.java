/*
 * Keeps the list of folder definitions known to the XML server. init asks the server for the
 * document IDs and creates one unloaded FolderDefinition per ID. The getters then load definitions
 * on demand: one at a time, or all at once when a lookup by name needs every name.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.IFolderDefinitions;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import java.util.Iterator;
import java.util.Vector;

class FolderDefinitions implements IFolderDefinitions
{
	private boolean loaded;
	private Vector defList = new Vector();
	private ConnectionInfo connInfo;

	public FolderDefinitions()
	{
		loaded = false;
	}

	public IFolderDefinition getItem(int index) throws FMException
	{
		FolderDefinition def = (FolderDefinition) defList.get(index);
		// Loads the definition on first access; later calls return at once because of its loaded
		// flag.
		def.load(null);
		return def;
	}

	public int getCount()
	{
		return defList.size();
	}

	public IFolderDefinition getItemByID(String id) throws FMException 
	{
		FolderDefinition def;
		Iterator it = defList.iterator();

		while (it.hasNext())
		{
			def = (FolderDefinition) it.next();
			if (def.getID().equals(id))
			{
				def.load(null);
				return def;
			}
		}
		// Reached when no definition has that ID.
		return null;
	}

	public IFolderDefinition getItemByName(String name) throws FMException
	{
		FolderDefinition def;
		Iterator it;

		// To ensure that all definitions have been loaded
		loadAllDefinitions();

		// Now we loop over all defs
		it = defList.iterator();
		while (it.hasNext())
		{
			def = (FolderDefinition) it.next();
			// Names are known only after loading, hence the full load above; the first match wins.
			if (def.getName().equals(name))
				return def;									
		}

		return null;
	}

	public boolean isDirty()
	{
		FolderDefinition def;
		boolean dirty = false;

		for (int i = 0; i < defList.size(); i++)
		{
			def = (FolderDefinition) defList.get(i);
			// Each check may snapshot a definition's data as a side effect, and the loop stops at
			// the first dirty one.
			dirty = def.isDirty();
			if (dirty)
				break;
		}

		return dirty;
	}

	// Create unloaded definition objects for the document IDs from the IXS server
	public void init(ConnectionInfo connInfo) throws FMException
	{
		this.connInfo = connInfo;
		FolderDefinition def;
		try
		{
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			String docIDArray[] = xmlServer.IXSLoadDocuments(connInfo.sessionID, 1);

			for (int i = 0; i < docIDArray.length; i++)
			{
				def = new FolderDefinition();
				def.init(connInfo, docIDArray[i], false);
				defList.add(def);
			}									
		}
		catch (Exception e)
		{
			throw new FMException(e);
		}
	}

	// Load all definition objects from IXS server
	public void loadAllDefinitions() throws FMException
	{
		// Set only after every load succeeds, so a failure midway makes the next call retry, while
		// definitions already loaded skip the server.
		if (loaded)
			return;
		try
		{						
			FolderDefinition def;
			Iterator it;

			// Loop over all definitions
			it = defList.iterator();
			while (it.hasNext())
			{
				def = (FolderDefinition) it.next();
				def.load(null);
			}				

			loaded = true;
		}
		catch (Exception e)
		{
			throw new FMException(e);
		}
	}
}
