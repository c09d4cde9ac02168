/*
 * Builds, in the constructor, a fixed list of ten node rights, each a bit value paired with a
 * display name. It answers lookups by position, by exact name or by exact bit value. Name and bit
 * lookups scan in list order and return the first match, or null.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.IRight;
import com.sytavia.foldermanager.security.IRights;

import java.util.Iterator;
import java.util.Vector;

class Rights implements IRights
{
	static long USER_RIGHTS = 0xffffff;
	static long VALID_MASK_RIGHTS = 0x00ffffff;
	static long VALID_OBJECT_PROPS = 0xc0000000;
	/**
	 * SecurityEntries.addEveryoneAllowedEntry uses this as the right mask of its generic allow
	 * entry.
	 */
	static long ALLOWED_MASK_ALL_RIGHTS = 0x03ff;
	
	private Vector rightList;
	
	public Rights()
	{
		rightList = new Vector();
		
		// The order of these calls fixes the indexes getItem answers: NODE_ADD at 0 through
		// NODE_SHOW_ELEMENTS at 9.
		addRight(FMNodeRights.NODE_ADD, "Register hinzufügen");
		addRight(FMNodeRights.NODE_REMOVE, "Register entfernen");
		addRight(FMNodeRights.NODE_EDIT, "Register bearbeiten");
		addRight(FMNodeRights.NODE_ADD_ELEMENT, "Eintrag hinzufügen");
		addRight(FMNodeRights.NODE_REMOVE_ELEMENT, "Eintrag entfernen");
		addRight(FMNodeRights.NODE_CHANGE_ELEMENT, "Eintrag bearbeiten");
		addRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES, "Attribute bearbeiten");
		addRight(FMNodeRights.NODE_SHOW, "Register anzeigen");
		addRight(FMNodeRights.NODE_SHOW_NODES, "Untergeordnete Register anzeigen");
		addRight(FMNodeRights.NODE_SHOW_ELEMENTS, "Einträge anzeigen");
	}
	
	public IRight getItem(int index)
	{
		return (IRight)rightList.get(index);
	}

	public int getCount()
	{
		return rightList.size();
	}

	public IRight getItemByName(String name)
	{
		Iterator it = rightList.iterator();
		while(it.hasNext()){
			Right right = (Right) it.next();
			// The match is case-sensitive and must equal the display text exactly, umlauts
			// included.
			if(right.getName().equals(name)){
				return right;
			}
		}
		return null;
	}

	public IRight getItemByBitField(long bitField)
	{
		Iterator it = rightList.iterator();
		while(it.hasNext()){
			Right right = (Right) it.next();
			if(right.getBitField() == bitField){
				return right;
			}
		}
		return null;
	}
	
	void addRight(long bitField, String name)
	{
		Right right = new Right();
		right.init(bitField, name);
		rightList.add(right);
	}
}
