package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// --------------------------------------------------------------------
/**
 * Folder descriptor class
 */
// --------------------------------------------------------------------
class FolderDescriptor implements IFolderDescriptor {
	/** ID of this descriptor */
	private String id;
	/** List of values for this descriptor */
	private ArrayList<String> values;
	/** Indicator if the descriptor changed */
	private boolean dirty;
	/** Backup variable to implement reset functionality */
	private String backupId;
	/** Backup variable to implement reset functionality */
	private ArrayList<String> backupValues;
	/** Collection to which this descriptor belongs */
	private FolderDescriptors parent;
	/** Tracing instance */
	private static Log log = LogFactory.getLog(FolderDescriptor.class);

	// ---------------------------------------------------------------------
	/** Default constructor */
	public FolderDescriptor() {
		dirty = false;
		values = new ArrayList<String>();
		backupValues = new ArrayList<String>();
	}

	// ---------------------------------------------------------------------

	@Override
	public String getID() {
		return id;
	}

	/**
	 * The duplicate check also sees this descriptor, so setting its own current ID again fails.
	 */
	@Override
	public void setID2(String id) {
		// check if folder edit right exists
		parent.folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		parent.checkLock();
		// check for duplicate id
		if (parent.checkDuplicateID(id)) {
			throw new FMException(FMException.ERR_DUPLICATE_ID, id);
		}

		// The backup is taken before the change, so it holds the previous ID.
		backup();
		this.id = id;
	}

	@Override
	public String[] getValues() {
		// A copy is returned; changing it does not alter the descriptor.
		int size = values.size();
		String[] valuesCopy = new String[size];
		System.arraycopy(values.toArray(), 0, valuesCopy, 0, size);
		return valuesCopy;
	}

	@Override
	public void setValues(String[] values) {
		// Null is rejected before the right and lock checks, and nothing changes when any entry is
		// null.
		if (values == null) {
			throw new FMException(FMException.ERR_INVALID_PARAMETER, " null is an invalid descriptor value.");
		}
		for (String value : values) {
			if (value == null) {
				throw new FMException(FMException.ERR_INVALID_PARAMETER, " null is an invalid descriptor value.");
			}
		}
		// check if folder edit right exists
		parent.folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		parent.checkLock();

		backup();
		// copy new values
		this.values = new ArrayList<String>(Arrays.asList(values));
	}

	@Override
	public void addValue(String value) {
		// check if folder edit right exists
		parent.folder.checkEditDescriptorRight();
		// check if descriptor collection locked
		parent.checkLock();

		// addValue accepts null and empty values; createDOMElement leaves them out of the XML.
		backup();
		// add new value
		values.add(value);
	}

	// ---------------------------------------------------------------------
	/**
	 * Backup will only be done if the descriptor is not dirty yet.
	 */
	void backup() {
		if (dirty) {
			return;
		}
		// The list is copied so later edits do not change the backup.
		backupId = id;
		backupValues = new ArrayList<String>(values);
		dirty = true;
	}

	/**
	 * Restore will only be done if dirty, i.e. changes have been set.
	 */
	void restore() {
		if (!dirty) {
			return;
		}
		id = backupId;
		// Restores from a copy so the backup survives further edits.
		values = new ArrayList<String>(backupValues);
		dirty = false;
	}

	/** @return returns the parent collection of this descriptor */
	FolderDescriptors getParent() {
		return parent;
	}

	/**
	 * Set parent collection of this descriptor @param parent collection of this
	 * descriptor.
	 */
	void setParent(FolderDescriptors parent) {
		this.parent = parent;
	}

	/** @return indicator if the descriptor changed */
	boolean isDirty() {
		return dirty;
	}

	/** Clear status after the descriptor was saved on the server. */
	void clearStatus() {
		dirty = false;
	}

	/** Rollback all changes */
	void rollback() {
		restore();
	}

	/**
	 * Create a DOM element for this descriptor. @param domMgr DOM manager.
	 * @return DOM element.
	 */
	Element createDOMElement(DomManager domMgr) {
		// Building the element clears the dirty flag, so the descriptor counts as unchanged
		// afterwards.
		Element eDesc = domMgr.createElement("descriptor");
		domMgr.addAttribute(eDesc, "id", id);
		for (int i = 0; i < values.size(); i++) {
			String value = values.get(i);
			if (value != null && value.length() > 0) {
				domMgr.addElement(eDesc, "value", value);
			}
			// Values over 250 characters are only logged here; they are still written in full.
			if (value != null && value.length() > 250) {
				log.warn("Length of descriptor value \"" + value + "\" exceeds the server limit and will be cut.");
			}
		}
		// clear status
		clearStatus();
		return eDesc;
	}

	/**
	 * Load data of DOM element. @param eDesc DOM element.
	 */
	void loadDOMElement(Element eDesc) {
		DomManager domMgr = new DomManager(eDesc.getOwnerDocument());
		// get descriptor id
		this.id = domMgr.getAttributeText(eDesc, "id");
		// get values
		NodeList eValueList = eDesc.getChildNodes();
		for (int i = 0; i < eValueList.getLength(); i++) {
			// Values are appended to any already present. Each child must have a first child node.
			values.add(eValueList.item(i).getFirstChild().getNodeValue());
		}

		// mark actual values as pristine
		backup();
		// backup() above ran while clean, so the loaded values become the restore point;
		// clearStatus then marks them unchanged.
		clearStatus();
	}

	@Override
	public void setID(String id) {
		setID2(id);
	}

}
