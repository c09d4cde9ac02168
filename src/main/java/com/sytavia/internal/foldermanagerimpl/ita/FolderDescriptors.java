package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanager.IFolderDescriptors;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// --------------------------------------------------------------------
/**
 * Folder descriptors collection class
 */
// --------------------------------------------------------------------
class FolderDescriptors implements IFolderDescriptors {
	/** Vector of descriptors */
	private Vector<FolderDescriptor> descList;
	/** Vector of backup descriptors to implement reset functionality */
	private Vector<FolderDescriptor> backupDescList;
	/** Indicator if the descriptor collection changed */
	private boolean dirty;
	/** lock to add descriptor atomically */
	private Lock addNewLock = new ReentrantLock();

	/** The folder to which this collection of descriptors belongs */
	protected Folder folder;

	// ---------------------------------------------------------------------
	/** Default constructor */
	public FolderDescriptors(Folder folder) {
		descList = new Vector<FolderDescriptor>();
		backupDescList = new Vector<FolderDescriptor>();
		dirty = false;
		this.folder = folder;
	}

	// ---------------------------------------------------------------------

	@Override
	public IFolderDescriptor getItem(int index) {
		return descList.get(index);
	}

	@Override
	public int getCount() {
		return descList.size();
	}

	@Override
	public IFolderDescriptor getItemByID(String id) {
		Iterator<FolderDescriptor> it = descList.iterator();
		while (it.hasNext()) {
			FolderDescriptor desc = it.next();
			// Newly added descriptors have no ID yet and are skipped.
			if (desc.getID() != null && desc.getID().equals(id)) {
				return desc;
			}
		}
		return null;
	}

	protected void checkLock() throws RuntimeException {
		// Without a folder the lock check is skipped.
		if (folder != null && !folder.isLocked()) {
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		}	
	}

	@Override
	public IFolderDescriptor addNew() {
		// check if folder edit right exists
		folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		checkLock();
		// The backup runs after the checks, so a refused call leaves the collection clean.
		backup();
		return addNewObject();
	}

	@Override
	public void remove(int index) {
		// check if folder edit right exists
		folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		checkLock();

		backup();
		descList.remove(index);
	}

	@Override
	public void removeByID(String id) {
		// check if folder edit right exists
		folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		checkLock();

		backup();
		Iterator<FolderDescriptor> it = descList.iterator();
		while (it.hasNext()) {
			FolderDescriptor desc = it.next();
			if (desc.getID() != null && desc.getID().equals(id)) {
				it.remove();
				break;
			}
		}
	}

	@Override
	public void removeAll() {
		// check if folder edit right exists
		folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		checkLock();

		backup();
		descList.clear();
	}

	// ---------------------------------------------------------------------
	/**
	 * Backup will only be done if the collection is not dirty yet.
	 */
	void backup() {
		if (dirty) {
			return;
		}
		// Shallow copy holding the same descriptor objects, so descriptor edits are undone by
		// rollback(), not by restore().
		backupDescList = new Vector<FolderDescriptor>(descList);
		dirty = true;
	}

	/**
	 * Restore will only be done if dirty, i.e. changes have been set.
	 */
	void restore() {
		if (!dirty) {
			return;
		}
		descList = new Vector<FolderDescriptor>(backupDescList);
		dirty = false;
	}

	/**
	 * Add new descriptor to the collection.
	 * 
	 * @return new descriptor.
	 */
	FolderDescriptor addNewObject() {
		// No rights, lock or backup step here. Callers run those first, or load from XML.
		FolderDescriptor desc = new FolderDescriptor();
		desc.setParent(this);
		descList.add(desc);
		return desc;
	}

	/** @return indicator if the descriptor collection changed */
	boolean isDirty() {
		boolean dirty = this.dirty;
		Iterator<FolderDescriptor> it = descList.iterator();
		while (it.hasNext() && !dirty) {
			FolderDescriptor desc = it.next();
			dirty = desc.isDirty();
		}
		return dirty;
	}

	/**
	 * Clear status of the descriptor collection after the definition was saved
	 * on the server.
	 */
	void clearStatus() {
		dirty = false;
	}

	/** Rollback all changes */
	void rollback() {
		// The list is restored first, so removed descriptors are rolled back too.
		restore();
		Iterator<FolderDescriptor> it = descList.iterator();
		while (it.hasNext()) {
			FolderDescriptor desc = it.next();
			desc.rollback();
		}
	}

	/**
	 * Create DOM element. @param domMgr DOM manager. @return DOM element.
	 */
	Element createDOMElement(DomManager domMgr) {
		// Serializing clears the dirty flag of the collection and of every descriptor.
		Element eDescs = domMgr.createElement("descriptors");
		// add all descriptors
		for (int i = 0; i < descList.size(); i++) {
			FolderDescriptor desc = descList.get(i);
			Element eDesc = desc.createDOMElement(domMgr);
			eDescs.appendChild(eDesc);
		}
		// clear status
		clearStatus();
		return eDescs;
	}

	/**
	 * Load data of DOM element. @param eNode DOM element.
	 */
	void loadDOMElement(Element eNode) {
		// get descriptors of the node
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		Element eDescsNode = domMgr.findElement(eNode, "descriptors");
		// convert descriptor element to XML Elements
		NodeList eDescList = eDescsNode.getChildNodes();
		for (int i = 0; i < eDescList.getLength(); i++) {
			// Every child of the descriptors element must be an element node.
			Element eDesc = (Element) eDescList.item(i);
			// Loaded descriptors are added without a backup, so loading leaves the collection
			// clean.
			FolderDescriptor desc = addNewObject();
			desc.loadDOMElement(eDesc);
		}
	}

	public boolean checkDuplicateID(String id) {
		// The lock is reentrant, so addNew(String) can hold it while this method is entered again,
		// directly and through setID2.
		addNewLock.lock();
		try {
			if (id == null) {
				return false;
			}
			for (int i = 0; i < getCount(); i++) {
				IFolderDescriptor fd = getItem(i);
				if (fd == null || fd.getID() == null) {
					continue;
				}
				if (id.equals(fd.getID())) {
					return true;
				}
			}
		} finally {
			addNewLock.unlock();
		}
		return false;
	}

	@Override
	public IFolderDescriptor addNew(String id) {
		// check for duplicate id
		addNewLock.lock();
		try {
			// The lock spans the check and the insert, so two callers of this method cannot add
			// the same ID. A null ID skips the check and leaves the new descriptor without an ID.
			if (id != null && checkDuplicateID(id)) {
				throw new FMException(FMException.ERR_DUPLICATE_ID, id);
			}
			IFolderDescriptor rc = addNew();
			if (id != null)
				rc.setID2(id);
			return rc;
		} finally {
			addNewLock.unlock();
		}
	};

}
