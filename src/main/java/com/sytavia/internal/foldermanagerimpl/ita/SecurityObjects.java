package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjects;

import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings("cast")
class SecurityObjects implements ISecurityObjects
	{
	/**
	 * Holds AbstractNode, but every getter casts to ISecurityObject, so each node added must also
	 * implement ISecurityObject or the getters throw ClassCastException.
	 */
	private Vector<AbstractNode> objList;

	//-----------------------------------------------------------------------------------
	public SecurityObjects()
		{
		objList = new Vector<AbstractNode>();
		}

	//-----------------------------------------------------------------------------------
	/**gibt ein Objekt zur Nummer zurück
	 *@.param index Nummer des Objektes (0...)
	 */
	public ISecurityObject getItem(int index)
		{
		// Index is the insertion order from addNode, starting at 0; an out-of-range index throws
		// from Vector.get.
		return (ISecurityObject) objList.get(index);
		}

	//-----------------------------------------------------------------------------------
	/**gibt die Anzahl enthaltener Objekte an
	 */
	public int getCount()
		{
		return objList.size();
		}

	//-----------------------------------------------------------------------------------
	/**gibt das Objekt mit der entsprechenden ID zurück
	 *@.param GUID ID des gesuchten Objektes
	 */
	public ISecurityObject getItemByGUID(String GUID)
		{
		ISecurityObject result = null;
		
		Iterator<AbstractNode> it = objList.iterator();
		while (it.hasNext())
			{
			AbstractNode obj = it.next();
			// Linear scan; the first node with a matching id wins, and null comes back when none
			// matches. A node whose id is null throws NullPointerException here.
			if (obj.id.equals(GUID) == true)
				{
				result = (ISecurityObject) obj;
				break;
				}
			}

		return result;
		}

	//-----------------------------------------------------------------------------------
	/**gibt das Objekt mit dem entsprechenden Namen zurück
	 *@.param name Name des gesuchten Objektes
	 */
	public ISecurityObject getItemByName(String name)
		{
		ISecurityObject result = null;
		
		Iterator<AbstractNode> it = objList.iterator();
		while (it.hasNext())
			{
			AbstractNode obj = it.next();
			// Same rule as the GUID lookup: name comparison is case-sensitive, and the first match
			// wins.
			if (obj.name.equals(name) == true)
				{
				result = (ISecurityObject) obj;
				break;
				}
			}

		return result;
		}

	//-----------------------------------------------------------------------------------
	int addNode(AbstractNode node)
		{
		objList.add(node);
		// Returns the new node's index, valid for getItem while nothing is removed.
		return objList.size() - 1;
		}

	}
