/*
 * Manages the ordered list of FolderDescriptor objects, with the same snapshot scheme as the
 * descriptors themselves: the first add or remove copies the list, and rollback restores it and
 * then rolls back each descriptor. createDOMElement and loadDOMElement map the list to and from a
 * descriptors XML element, and export clears the change marks.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanager.IFolderDescriptors;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Manage the descriptor list items
class FolderDescriptors implements IFolderDescriptors 
{
	private boolean dirty;
	private Vector descList = new Vector();

	// Backup data
	private Vector backupDescList = new Vector();

	public FolderDescriptors()
	{
		dirty = false;
	}

	public IFolderDescriptor getItem(int index) 
	{
		return (IFolderDescriptor) descList.get(index);
	}

	public int getCount() 
	{
		return descList.size();
	}

	public IFolderDescriptor getItemByID(String id)
	{
		FolderDescriptor desc;
		Iterator it = descList.iterator();

		while (it.hasNext())
		{
			desc = (FolderDescriptor) it.next();
			// Returns the first descriptor with that ID, or null.
			if (desc.getID().equals(id))
				return desc;
		}

		return null;
	}

	public IFolderDescriptor addNew() 
	{
		FolderDescriptor desc;

		backup();
		// Unlike loadDOMElement, adding here takes a snapshot first, so the addition can be rolled
		// back.
		desc = addNewObject();
		return desc;
	}

	public void remove(int index) 
	{
		backup();
		descList.remove(index);
	}

	public void removeByID(String id)
	{
		FolderDescriptor desc;
		Iterator it;

		// The snapshot is taken even when no descriptor matches, so the list counts as changed.
		backup();
		it = descList.iterator();
		while (it.hasNext())
		{
			desc = (FolderDescriptor) it.next();
			if (desc.getID().equals(id))
			{
				it.remove();
				// Only the first match is removed.
				break;
			}
		}
	}

	public void removeAll() 
	{
		backup();
		descList.clear();
	}

	// Save current data
	void backup()
	{
		if (dirty)
			return;

		// A shallow copy: the snapshot holds the same descriptor objects, whose own changes are
		// undone by their rollback.
		backupDescList = new Vector(descList);

		dirty = true;
	}

	// Restore current data
	void restore()
	{
		if (!dirty)
			return;

		descList = new Vector(backupDescList);

		dirty = false;
	}

	FolderDescriptor addNewObject()
	{
		FolderDescriptor desc;

		desc = new FolderDescriptor();
		desc.setParent(this);
		descList.add(desc);

		return desc;
	}

	// Are descriptors or one of its elements dirty ?
	boolean isDirty()
	{
		FolderDescriptor desc;
		boolean dirty = this.dirty;

		Iterator it = descList.iterator();

		// Stops at the first dirty descriptor, or at once when the list itself changed.
		while (it.hasNext() && !dirty)
		{
			desc = (FolderDescriptor) it.next();
			dirty = desc.isDirty();
		}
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
		FolderDescriptor desc;

		// Restore the list first, so removed descriptors roll back too.
		restore();

		Iterator it = descList.iterator();

		while (it.hasNext())
		{
			desc = (FolderDescriptor) it.next();
			// Each restored descriptor undoes its own field changes.
			desc.rollback();
		}
	}

	Element createDOMElement(DomManager domMgr)
	{
		Element eDescs, eDesc;
		FolderDescriptor desc;

		eDescs = domMgr.createElement("descriptors");
		for (int i = 0; i < descList.size(); i++)
		{
			desc = (FolderDescriptor) descList.get(i);
			eDesc = desc.createDOMElement(domMgr);
			eDescs.appendChild(eDesc);
		}
		// Each descriptor cleared its own mark while being written, so after export the whole list
		// reads as unchanged.
		clearStatus();

		return eDescs;
	}

	void loadDOMElement(Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		Element eDesc, eDescs;
		NodeList eDescList;
		FolderDescriptor desc; 

		// Each child of the descriptors element is taken as a descriptor element.
		eDescs = domMgr.findElement(eNode, "descriptors");
		eDescList = eDescs.getChildNodes();
		for (int i = 0; i < eDescList.getLength(); i++)
		{
			eDesc = (Element) eDescList.item(i);
			// Uses addNewObject directly, so loading takes no snapshot and leaves the list
			// unchanged.
			desc = addNewObject();
			desc.loadDOMElement(eDesc);
		}
	}
}
