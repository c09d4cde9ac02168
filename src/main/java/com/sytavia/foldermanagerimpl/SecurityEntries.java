/*
 * Keeps a node's security entries, each an entry type, an identifier and a right mask, and lets
 * changes be rolled back. The first change after a save or load copies the list into a backup.
 * Rollback swaps that copy back and rolls back each entry in it, so both removals and mask edits
 * are undone. Saving and loading also rebuild a map of the masks as last persisted, which
 * getCurrentEntryMask reads. setParent should come before changes, since entries get their parent
 * from here and a zero mask removes an entry through that parent.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityEntry;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NodeList;

class SecurityEntries implements ISecurityEntries {
	/**
	 * entryList is live; backupEntryList holds the entry objects as they were listed at the first
	 * change since the last clearStatus.
	 */
	private Vector entryList, backupEntryList;
	private boolean dirty;
	private AbstractNode parent;
	/**
	 * Maps makeKey keys to the right mask as of the last createDOMElement or loadDOMElement, not
	 * to unsaved values.
	 */
	private Hashtable currentEntries;

	public SecurityEntries() {
		entryList = new Vector();
		backupEntryList = new Vector();
		dirty = false;
		currentEntries = new Hashtable();
	}

	public ISecurityEntry getItem(int index) {
		return (ISecurityEntry) entryList.get(index);
	}

	public int getCount() {
		return entryList.size();
	}

	public void setSecurityEntry(long rightMask, FMEntryType entryType, String identGuid, String identType) {
		ISecurityEntry entry = find(entryType, identGuid, identType);
		// An existing entry with a positive mask takes the new mask; a zero or negative mask
		// removes it from the list.
		if (entry != null) {
			if (rightMask > 0) {
				entry.setRightMask(rightMask);
			} else {
				removeEntry((SecurityEntry) entry);
			}
			return;
		}

		// A zero mask for an entry that does not exist adds nothing and makes no backup.
		if (rightMask == 0) {
			return;
		}

		// The backup comes before the add, so rollback drops the new entry again.
		backup();

		SecurityEntry newEntry = addNewObject();
		newEntry.init(et2Xml(entryType), identType, identGuid, rightMask);
	}

	public ISecurityEntry find(FMEntryType entryType, String identGuid, String identType) {
		Iterator it = entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = (SecurityEntry) it.next();
			if (entry.getEntryType().equals(entryType)) {
				if (entry.getIdentifier().getGUID().equals(identGuid)) {
					if (entry.getIdentifier().getType().equals(identType)) {
						return entry;
					}
				}
			}
		}
		return null;
	}

	void backup() {
		if (dirty) {
			return;
		}
		// The copy holds the same entry objects, so their own fields are restored by each entry's
		// rollback, not by this copy.
		backupEntryList = new Vector(entryList);
		dirty = true;
	}

	void restore() {
		if (!dirty) {
			return;
		}
		entryList = new Vector(backupEntryList);
		dirty = false;
	}

	long getCurrentEntryMask(FMEntryType entryType, String identGuid, String identType) {
		Long mask = (Long) currentEntries.get(makeKey(entryType, identGuid, identType));
		// An identity never saved or loaded reports 0.
		if (mask == null) {
			return 0;
		}
		return mask.longValue();
	}

	void setParent(AbstractNode parent) {
		Iterator it = entryList.iterator();
		while (it.hasNext()) {
			((SecurityEntry) it.next()).setParent(parent);
		}
		this.parent = parent;
	}

	SecurityEntry addNewObject() {
		SecurityEntry entry = new SecurityEntry();
		entry.setParent(parent);
		entryList.add(entry);
		return entry;
	}

	boolean isDirty() {
		boolean dirty = this.dirty;
		Iterator it = entryList.iterator();
		SecurityEntry entry;
		// True as soon as the list flag or any one entry is dirty; the loop stops at the first
		// dirty entry.
		while (it.hasNext() && !dirty) {
			entry = (SecurityEntry) it.next();
			dirty = entry.isDirty();
		}
		return dirty;
	}

	void clearStatus() {
		// Only the list flag is reset; entries clear their own flags when written by their
		// createDOMElement.
		dirty = false;
	}

	/**
	 * The snapshot list is swapped back in first, then its entries are rolled back, removed ones
	 * included.
	 */
	void rollback() {
		restore();
		Iterator it = entryList.iterator();
		SecurityEntry entry;
		while (it.hasNext()) {
			entry = (SecurityEntry) it.next();
			entry.rollback();
		}
	}

	org.w3c.dom.Element createDOMElement(DomManager domMgr) {
		// An empty list writes no element and returns null, but the persisted map is still emptied
		// and the flag cleared, as after a normal save.
		if (entryList.size() == 0) {
			updateCurrentEntryMap();
			clearStatus();
			return null;
		}

		org.w3c.dom.Element eEntries = domMgr.createElement("entries");

		Iterator it = entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = (SecurityEntry) it.next();
			org.w3c.dom.Element eEntry = entry.createDOMElement(domMgr);
			eEntries.appendChild(eEntry);
		}

		// Rebuilt after writing, so getCurrentEntryMask now reports the saved masks.
		updateCurrentEntryMap();
		clearStatus();

		return eEntries;
	}

	void loadDOMElement(org.w3c.dom.Element eSecurity) {
		DomManager domMgr = new DomManager(eSecurity.getOwnerDocument());

		org.w3c.dom.Element eEntries = domMgr.findElement(eSecurity, "entries");
		if (eEntries == null) {
			return;
		}

		NodeList eEntryList = eEntries.getChildNodes();
		// Each child node of entries is cast to an element and appended as a new entry under the
		// current parent.
		for (int i = 0; i < eEntryList.getLength(); ++i) {
			org.w3c.dom.Element eEntry = (org.w3c.dom.Element) eEntryList.item(i);
			SecurityEntry entry = addNewObject();
			entry.loadDOMElement(eEntry);
		}

		updateCurrentEntryMap();
		clearStatus();
	}

	void addEveryoneAllowedEntry() {
		SecurityEntry entry = addNewObject();
		// A generic allow entry with the shared allowed mask; it is added without backup, so the
		// list is not marked dirty.
		entry.init("allow", "Generic", "0000", Rights.ALLOWED_MASK_ALL_RIGHTS);
	}

	void updateCurrentEntryMap() {
		currentEntries.clear();
		Iterator it = entryList.iterator();
		SecurityEntry entry;
		while (it.hasNext()) {
			entry = (SecurityEntry) it.next();
			String key = makeKey(entry.getEntryType(), entry.identifier.getGUID(), entry.identifier.getType());
			currentEntries.put(key, new Long(entry.getRightMask()));
		}
	}

	/**
	 * Removal backs up the list first, so rollback can bring the entry back.
	 */
	void removeEntry(SecurityEntry entry) {
		backup();
		entryList.remove(entry);
	}

	public String makeKey(FMEntryType entryType, String identGuid, String identType) {
		// The parts are joined with no separator: ALLOW, guid "g1" and type "User" give
		// "allowg1User".
		return et2Xml(entryType) + identGuid + identType;
	}

	String et2Xml(FMEntryType entryType) {
		String xmlEntryType = null;

		// Any other value gives null.
		if (entryType.equals(FMEntryType.DENY)) {
			xmlEntryType = "deny";
		}
		if (entryType.equals(FMEntryType.ALLOW)) {
			xmlEntryType = "allow";
		}
		if (entryType.equals(FMEntryType.DELEGATE)) {
			xmlEntryType = "delegate";
		}

		return xmlEntryType;
	}
}
