/*
 * Holds one access control entry: an entry type string, a right mask and the identity it applies
 * to. Type and mask have a lazy backup that the first change after a clean state takes and
 * rollback restores; the identifier is not part of it. Saving and loading clear the dirty flag.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.IAccessIdentifier;
import com.sytavia.foldermanager.security.ISecurityEntry;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

class SecurityEntry implements ISecurityEntry 
{
	private boolean dirty;
	private String type;
	private String backupType;
	private long rightMask;
	private long backupRightMask;
	
	private AbstractNode parent;
	
	public AccessIdentifier identifier;
	
	public SecurityEntry()
	{
		this.identifier = new AccessIdentifier();
	}
	
	public FMEntryType getEntryType()
	{
		// Maps the stored XML strings to entry types; any other value, including a type never set,
		// gives null.
		if ("deny".equals(this.type))
			return FMEntryType.DENY;
		if ("allow".equals(this.type))
			return FMEntryType.ALLOW;
		if ("delegate".equals(this.type))
			return FMEntryType.DELEGATE;
		return null;
	}
	
	public long getRightMask()
	{
		return this.rightMask;
	}
	
	public void setRightMask(long mask)
	{
		// Setting zero removes this entry from the parent node's security entries, so parent must
		// have been set, as addNewObject does.
		backup();
		this.rightMask = mask;
		if (mask == 0)
			parent.securityEntries.removeEntry(this);
	}

	public IAccessIdentifier getIdentifier() 
	{
		return this.identifier;
	}
	
	// *** Package scope ***

	// Backup erstellen.
	
	void backup()
	{
		if (this.dirty)
			return;
		this.backupType = this.type;
		this.backupRightMask = this.rightMask;
		this.dirty = true;
	}
	
	void restore()
	{
		if (!this.dirty)
			return;
		this.type = this.backupType;
		this.rightMask = this.backupRightMask;
		this.dirty = false;
	}
	
	// setParent
	
	void setParent(AbstractNode parent)
	{
		this.parent = parent;
		identifier.setParent(parent);
	}
	
	// isDirty
	
	boolean isDirty()
	{
		return this.dirty;
	}
	
	// clearStatus
	
	void clearStatus()
	{
		this.dirty = false;
	}
	
	// rollback
	
	void rollback()
	{
		restore();
	}
	
	// init
	
	void init(String entryType, String identType, String identGuid, long rightMask)
	{
		this.type = entryType;
		this.rightMask = rightMask;
		this.identifier.init(identGuid, identType, null);
	}
	
	// createDOMElement
	
	Element createDOMElement(DomManager domMgr)
	{
		Element eEntry = domMgr.createElement("entry");
		domMgr.addAttribute(eEntry, "type", this.type);
		domMgr.addAttribute(eEntry, "ident_type", this.identifier.getType());
		domMgr.addAttribute(eEntry, "guid", this.identifier.getGUID());
		domMgr.addAttribute(eEntry, "right_mask", Long.toString(this.rightMask));
		clearStatus();
		return eEntry;
	}
	
	// loadDOMElement
	
	void loadDOMElement(Element eEntry)
	{
		DomManager domMgr = new DomManager(eEntry.getOwnerDocument());
		
		this.type = domMgr.getAttributeText(eEntry, "type");
		String idType = domMgr.getAttributeText(eEntry, "ident_type");
		String idGuid = domMgr.getAttributeText(eEntry, "guid");
		this.identifier.init(idGuid, idType, null);
		// The right_mask attribute must be a decimal long, as createDOMElement writes it; anything
		// else makes Long.parseLong throw NumberFormatException.
		this.rightMask = Long.parseLong(domMgr.getAttributeText(eEntry, "right_mask"));
		
		// Takes a snapshot of the loaded values and then marks the entry clean.
		backup();
		clearStatus();
	}
}
