/*
 * Lists the rights a folder node can carry; the constructor fills it with ten node rights and
 * their German display names. Lookups by name or by bit value scan the list in order and return
 * the first match, or null if there is none.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.IRight;
import com.sytavia.foldermanager.security.IRights;

import java.util.Iterator;
import java.util.Vector;

class Rights implements IRights 
{
	protected static final long USER_RIGHTS = 0x00FFFFFF;
	protected static final long VALID_MASK_RIGHTS = 0x00FFFFFF;
	protected static final long VALID_OBJECT_PROPS = 0xC0000000;
	
	// Alle zehn Ordnerknoten-Rechte (Bits 0 bis 9).
	protected static final long ALLOWED_MASK_ALL_RIGHTS = 1023L;
	
	private Vector<Right> rightList = new Vector<Right>();
	
	public Rights()
	{
		// Defaultrechte für Ordnerknoten erzeugen.
		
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
		return this.rightList.get(index);
	}

	public int getCount() 
	{
		return this.rightList.size();
	}

	/**
	 * Name matching is exact and case-sensitive, e.g. "Register anzeigen" finds the NODE_SHOW
	 * right.
	 */
	public IRight getItemByName(String name) 
	{
		Iterator<Right> it = this.rightList.iterator();
		while (it.hasNext()) {
			Right right = it.next();
			if (right.getName().equals(name))
				return right;
		}
		return null;
	}

	/**
	 * Compares the whole value, so a combined mask such as NODE_ADD | NODE_REMOVE matches nothing
	 * unless a single right has exactly that value.
	 */
	public IRight getItemByBitField(long bitField) 
	{
		Iterator<Right> it = this.rightList.iterator();
		while (it.hasNext()) {
			Right right = it.next();
			if (right.getBitField() == bitField)
				return right;
		}
		return null;
	}

	// *** Package scope ***
	
	void addRight(long bitField, String name)
	{
		Right right = new Right();
		right.init(bitField, name);
		this.rightList.add(right);
	}
}
