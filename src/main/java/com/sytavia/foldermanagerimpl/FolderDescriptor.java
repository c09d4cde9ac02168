/*
 * Holds one descriptor, an ID with a list of string values, with undo support: the first change
 * after a load or rollback snapshots ID and values, and rollback puts them back. It is read from
 * and written to a descriptor XML element with value children.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class FolderDescriptor implements IFolderDescriptor 
{
	private String id;
	private ArrayList values;
	private FolderDescriptors parent;
	private boolean dirty = false;

	// Backup data
	private String backupId;
	private ArrayList backupValues;

	public FolderDescriptor()
	{
		values = new ArrayList();
		backupValues = new ArrayList();
	}

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		backup();
		this.id = id;
	}  

	public String[] getValues() 
	{
		int size = values.size();
		String valuesCopy[] = new String[size];
		// Returns a copy, so callers cannot change the list without going through the backup
		// logic.
		System.arraycopy(values.toArray(), 0, valuesCopy, 0, size);
		return valuesCopy;
	}

	public void setValues(String[] values)
	{
		backup();
		// Copies the array into a new list, so later changes to the caller's array do not reach
		// this object.
		this.values = new ArrayList(Arrays.asList(values));
	}

	public void addValue(String value)
	{
		backup();
		values.add(value);
	}

	// Save current data
	void backup()
	{
		if (dirty)
			return;

		backupId = id;
		// Copies the list so later adds do not alter the snapshot.
		backupValues = new ArrayList(Arrays.asList(values.toArray()));

		dirty = true;
	}

	// Restore current data
	void restore()
	{		
		if (!dirty)
			return;

		id = backupId;
		values = new ArrayList(Arrays.asList(backupValues.toArray()));

		dirty = false;
	}

	void setParent(FolderDescriptors parent)
	{
		this.parent = parent;
	}

	// Is object dirty ?
	boolean isDirty()
	{
		return dirty;
	}

	// Clear status
	void clearStatus()
	{
		dirty = false;
	}

	// Rollback all changes
	void rollback()
	{
		restore();
	}

	Element createDOMElement(DomManager domMgr)
	{
		Element eDesc;
		String value;

		eDesc = domMgr.createElement("descriptor");
		domMgr.addAttribute(eDesc, "id", id);
		for (int i = 0; i < values.size(); i++)
		{
			value = (String) values.get(i);
			// Empty values are left out of the XML.
			if (value.length() > 0)
				domMgr.addElement(eDesc, "value", value);
		}
		// Writing the element counts as saving, so the change mark is cleared while the old
		// snapshot stays until the next change.
		clearStatus();

		return eDesc;
	}

	void loadDOMElement(Element eDesc)
	{
		DomManager domMgr = new DomManager(eDesc.getOwnerDocument());
		NodeList eValueList;

		id = domMgr.getAttributeText(eDesc, "id");
		eValueList = eDesc.getChildNodes();
		for (int i = 0; i < eValueList.getLength(); i++)
			values.add(eValueList.item(i).getFirstChild().getNodeValue());
		// Snapshots the loaded state, then clears the mark, so a rollback returns to what was
		// loaded.
		backup();
		clearStatus();
	}

}
