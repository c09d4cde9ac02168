/*
 * Manages the access control entries of one node, each a right mask with an allow, deny or
 * delegate type and an identity GUID and type. Changes to the list use a lazy backup: the first
 * add or remove after a clean state copies the list, and rollback restores that copy and then each
 * entry's own backup. Saving or loading rebuilds a map of the masks as last persisted, which
 * getCurrentEntryMask reads. setParent must be called for the node so that entries can remove
 * themselves when their mask drops to zero.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityEntry;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class SecurityEntries implements ISecurityEntries 
{
	private static final String WS_ID = "0000";
	
	private boolean dirty;
	private Vector<SecurityEntry> backupEntryList;
	private Vector<SecurityEntry> entryList = new Vector<SecurityEntry>();
	
	private AbstractNode parent;
	
	// Map für die aktuell eingetragenen Rechte.
	private Hashtable<String, Long> currentEntries;
	
	// Konstruktoren
	
	public SecurityEntries()
	{
		this.dirty = false;
		this.currentEntries = new Hashtable<String, Long>();
		this.backupEntryList = new Vector<SecurityEntry>();
	}
	
	public ISecurityEntry getItem(int index) 
	{
		return this.entryList.get(index);
	}

	public int getCount() 
	{
		return this.entryList.size();
	}

	public void setSecurityEntry(long rightMask, FMEntryType entryType,
			String identGuid, String identType) 
	{
		ISecurityEntry entry;
		// An existing entry is updated through its own setRightMask, which keeps its own backup; a
		// mask of zero or less removes it from the list.
		entry = find(entryType, identGuid, identType);
		if (entry != null) {
			if (rightMask > 0)
				entry.setRightMask(rightMask);
			else 
				this.removeEntry((SecurityEntry)entry);
			return;
		}
		// Only a mask of exactly zero is ignored for a missing entry; otherwise the list is backed
		// up before the new entry is added and filled with the XML form of the entry type.
		if (rightMask == 0)
			return;
		backup();
		SecurityEntry newEntry = addNewObject();
		newEntry.init(et2Xml(entryType), identType, identGuid, rightMask);
	}
	
	public ISecurityEntry find(FMEntryType entryType, String identGuid,
			String identType)
	{
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = it.next();
			if ( (entry.getEntryType().equals(entryType)) && 
				 (entry.getIdentifier().getGUID().equals(identGuid)) && 
				 (entry.getIdentifier().getType().equals(identType)))
				return entry;
		}
		return null;
	}

	// *** Package scope ***
	
	// Backup erstellen.
	
	void backup()
	{
		if (this.dirty)
			return;
		// Copies only the list, not the entries, so both lists share the entries; changes to their
		// fields are undone by each entry's own rollback.
		this.backupEntryList = new Vector<SecurityEntry>(this.entryList);
		this.dirty = true;
	}
	
	void restore()
	{
		if (!this.dirty)
			return;
		this.entryList = new Vector<SecurityEntry>(this.backupEntryList);
		this.dirty = false;
	}
	
	long getCurrentEntryMask(FMEntryType entryType, String identGuid, String identType)
	{
		// Returns 0 when no entry for the key was present at the last save or load, so entries not
		// yet saved read as having no rights.
		Long mask = currentEntries.get(makeKey(entryType, identGuid, identType));
		if (mask == null)
			return 0;
		return mask.longValue();
	}
	
	// setParent
	
	void setParent(AbstractNode parent)
	{
		// Existing entries get the new parent as well; entries added later get it through
		// addNewObject.
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext())
			it.next().setParent(parent);
		this.parent = parent;
	}
	
	// addNewObject
	
	SecurityEntry addNewObject()
	{
		SecurityEntry entry = new SecurityEntry();
		entry.setParent(this.parent);
		this.entryList.add(entry);
		return entry;
	}
	
	// isDirty
	
	boolean isDirty()
	{
		// The list counts as dirty when its own flag is set or any entry is dirty; the loop stops
		// at the first dirty entry.
		boolean dirty = this.dirty;
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext() && !dirty) {
			SecurityEntry entry = it.next();
			dirty = entry.isDirty();
		}
		return dirty;
	}
	
	// clearStatus
	
	void clearStatus()
	{
		// Clears only the list flag; each entry clears its own flag in its createDOMElement or
		// loadDOMElement.
		this.dirty = false;
	}
	
	// rollback
	
	void rollback()
	{
		// restore() first puts back the list as it was at backup(), so removed entries roll back
		// too.
		restore();
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = it.next();
			entry.rollback();
		}
	}
	
	// createDOMElement
	
	Element createDOMElement(DomManager domMgr)
	{
		// An empty list gives null instead of an empty element, so callers must handle a missing
		// entries element. It is saved all the same.
		if (this.entryList.isEmpty()) {
			updateCurrentEntryMap();
			clearStatus();
			return null;
		}
		
		Element eEntries = domMgr.createElement("entries");
		
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = it.next();
			Element eEntry = entry.createDOMElement(domMgr);
			eEntries.appendChild(eEntry);
		}
		updateCurrentEntryMap();
		clearStatus();
		return eEntries;
	}
	
	// loadDOMElement
	
	void loadDOMElement(Element eSecurity)
	{
		DomManager domMgr = new DomManager(eSecurity.getOwnerDocument());
		
		Element eEntries = domMgr.findElement(eSecurity, "entries");
		if (eEntries == null)
			return;
		
		NodeList eEntryList = eEntries.getChildNodes();
		// Loaded entries are appended to the current list, which is not emptied first.
		for (int i = 0; i < eEntryList.getLength(); i++) {
			Element eEntry = (Element)eEntryList.item(i);
			SecurityEntry entry = addNewObject();
			entry.loadDOMElement(eEntry);
		}
		updateCurrentEntryMap();
		clearStatus();
	}
	
	// addEveryoneAllowedEntry
	
	void addEveryoneAllowedEntry()
	{
		// Adds an allow entry for the Generic identity WS_ID with all ten node rights, without
		// calling backup(), so neither the list nor the entry is marked dirty.
		SecurityEntry entry = addNewObject();
		entry.init("allow", "Generic", WS_ID,
				Rights.ALLOWED_MASK_ALL_RIGHTS);		
	}
	
	// updateCurrentEntryMap
	
	void updateCurrentEntryMap()
	{
		String key;
		
		currentEntries.clear();

		// Alle Einträge durchlaufen und die aktuellen Rechte eintragen.
		Iterator<SecurityEntry> it = this.entryList.iterator();
		while (it.hasNext()) {
			SecurityEntry entry = it.next();
			key = makeKey(entry.getEntryType(), 
					entry.identifier.getGUID(), entry.identifier.getType());
			currentEntries.put(key, entry.getRightMask());
		}
	}
	
	// removeEntry
	
	void removeEntry(SecurityEntry entry)
	{
		backup();
		this.entryList.remove(entry);
	}
	
	// makeKey
	
	public String makeKey(FMEntryType entryType, String identGuid, String identType)
	{
		// Joins the XML entry type, the GUID and the identity type; e.g. ALLOW, "G1" and "User"
		// give "allowG1User".
		return et2Xml(entryType) + identGuid + identType;
	}
	
	// et2Xml
	
	String et2Xml(FMEntryType entryType)
	{
		String xmlEntryType = null;
		if (entryType.equals(FMEntryType.DENY))
			xmlEntryType = "deny";
		if (entryType.equals(FMEntryType.ALLOW))
			xmlEntryType = "allow";
		if (entryType.equals(FMEntryType.DELEGATE))
			xmlEntryType = "delegate";
		return xmlEntryType;
	}
}
