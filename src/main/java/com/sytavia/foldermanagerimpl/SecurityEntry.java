/*
 * Holds one security entry: a type string ("deny", "allow" or "delegate"), an identifier and a
 * right mask. It keeps a one-level backup of type and mask for rollback. The first change after
 * clearStatus stores that backup and sets dirty, and rollback restores it. Writing to XML clears
 * the dirty flag. Loading reads all four attributes and leaves the entry clean.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.IAccessIdentifier;
import com.sytavia.foldermanager.security.ISecurityEntry;
import com.sytavia.foldermanagerimpl.xml.DomManager;

class SecurityEntry implements ISecurityEntry {
	private String type;
	private long rightMask;
	public AccessIdentifier identifier = new AccessIdentifier();
	private boolean dirty;
	private AbstractNode parent;

	private String backupType;
	private long backupRightMask;

	public SecurityEntry() {
	}

	public FMEntryType getEntryType() {
		// Strings outside the three known ones give null.
		if ("deny".equals(type)) {
			return FMEntryType.DENY;
		}
		if ("allow".equals(type)) {
			return FMEntryType.ALLOW;
		}
		if ("delegate".equals(type)) {
			return FMEntryType.DELEGATE;
		}
		return null;
	}

	public long getRightMask() {
		return rightMask;
	}

	public void setRightMask(long mask) {
		backup();
		rightMask = mask;
		// A zero mask removes this entry from the parent's list, which backs up that list, so
		// rollback restores both the mask and the entry; the parent must be set first.
		if (mask == 0) {
			parent.securityEntries.removeEntry(this);
		}
	}

	public IAccessIdentifier getIdentifier() {
		return identifier;
	}

	void backup() {
		// Only the state before the first change is kept; later changes don't overwrite it until
		// the flag is cleared.
		if (dirty) {
			return;
		}
		backupType = type;
		backupRightMask = rightMask;
		dirty = true;
	}

	void restore() {
		if (!dirty) {
			return;
		}
		type = backupType;
		rightMask = backupRightMask;
		dirty = false;
	}

	void setParent(AbstractNode parent) {
		this.parent = parent;
		identifier.setParent(parent);
	}

	boolean isDirty() {
		return dirty;
	}

	void clearStatus() {
		dirty = false;
	}

	void rollback() {
		restore();
	}

	void init(String entryType, String identType, String identGuid, long rightMask) {
		type = entryType;
		this.rightMask = rightMask;
		// No backup here, so a freshly initialized entry is not dirty.
		identifier.init(identGuid, identType, null);
	}

	org.w3c.dom.Element createDOMElement(DomManager domMgr) {
		org.w3c.dom.Element eEntry = domMgr.createElement("entry");
		domMgr.addAttribute(eEntry, "type", type);
		domMgr.addAttribute(eEntry, "ident_type", identifier.getType());
		domMgr.addAttribute(eEntry, "guid", identifier.getGUID());
		domMgr.addAttribute(eEntry, "right_mask", Long.toString(rightMask));
		clearStatus();
		return eEntry;
	}

	void loadDOMElement(org.w3c.dom.Element eEntry) {
		DomManager domMgr = new DomManager(eEntry.getOwnerDocument());

		type = domMgr.getAttributeText(eEntry, "type");
		String idType = domMgr.getAttributeText(eEntry, "ident_type");
		String idGuid = domMgr.getAttributeText(eEntry, "guid");
		identifier.init(idGuid, idType, null);

		// Long.parseLong throws NumberFormatException when the text is not a decimal number.
		rightMask = Long.parseLong(domMgr.getAttributeText(eEntry, "right_mask"));

		// Backup followed by clearStatus leaves the backup fields equal to the loaded values and
		// the entry clean.
		backup();
		clearStatus();
	}
}
