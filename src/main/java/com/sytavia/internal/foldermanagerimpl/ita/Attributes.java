package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NodeList;

/**
 * The ordered list of attributes owned by a folder, node or element. List changes are backed up
 * here; field changes are backed up by each Attribute. parentType is -1 for none, 0 for a folder,
 * 1 for a node and 2 for an element.
 */
class Attributes implements IAttributes
{
	private Vector<Attribute> attribList = new Vector<Attribute>();
	private Vector<Attribute> backupAttribList = new Vector<Attribute>();
	private boolean readOnly;
	private long maxID;
	private boolean dirty;
	private int parentType;
	private Folder parentFolder;
	private AbstractNode parentNode;
	private Element parentElement;
	

	/**
	 * The constructor
	 * 
	 */
	public Attributes() {
		maxID = 0;
		dirty = false;
		parentType = -1;
		readOnly = false;
	}

	
	/**
	 * Returns the IAttribute object at specified index. 
	 * 
	 * @param index the index
	 * @return the object at specified index
	 * @see com.sytavia.foldermanager.IAttributes#getItem(int)
	 */
	public IAttribute getItem(int index)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to getCount()-1.
		return attribList.get(index);
	}


	/**
	 * Returns the total number of attributes
	 * 
	 * @return the count
	 * @see com.sytavia.foldermanager.IAttributes#getCount()
	 */
	public int getCount()
	{
		return attribList.size(); 
	}


	/**
	 * Returns the object with specified name
	 * 
	 * @param name the name
	 * @return the object with the specified name
	 * @see com.sytavia.foldermanager.IAttributes#getItemByName(java.lang.String)
	 */
	public IAttribute getItemByName(String name)
	{
		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext())
		{
			Attribute attrib = it.next();
			// The first attribute with a matching name wins; null is returned when no name
			// matches.
			if (attrib.getName().equals(name)) return attrib;
		}

		return null;
	}
	

	/**
	 * Adds a new Attribute object and returns it for data manipulation
	 * 
	 * @return the new attribute object
	 * @see com.sytavia.foldermanager.IAttributes#addNew()
	 */
	public IAttribute addNew()
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		if (!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);

		// The counter is appended to "Attribute". With maxID 0 and "Attribute1" taken, the next
		// try is "Attribute2".
		String name;
		do
		{
			maxID++;
			name = "Attribute" + maxID;
		}
		while (nameExists(name));
		
		// The backup is taken before the add, so a rollback drops the new attribute again.
		backup();
		
		Attribute attrib = addNewObject();
		attrib.setLocalName(name);
		
		return attrib;
	}
	
	
	/**
	 * Adds an attribute with the specified name and value.
	 * 
	 * @param name
	 *        the name of the attribute
	 * @param value
	 *        the value of the attribute
	 * @return the object of the attribute
	 * @see com.sytavia.foldermanager.IAttributes#addAttributeValue(java.lang.String, java.lang.String)
	 */
	public IAttribute addAttributeValue(String name, String value)
	{
		// If setName throws, the attribute stays in the list under its generated name.
		IAttribute attrib = addNew();
		attrib.setName(name);
		attrib.setValue(value);
		
		return attrib;
	}

	
	/**
	 * Removes an attribute at the specified index.
	 * 
	 * @param index the attribute index
	 * @see com.sytavia.foldermanager.IAttributes#remove(int)
	 */
	public void remove(int index)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		if (!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);

		backup();
		
		attribList.remove(index);
	}

	
	/**
	 * Removes the first attribute with the specified name.
	 * 
	 * @param name the attribute name
	 * @see com.sytavia.foldermanager.IAttributes#removeByName(java.lang.String)
	 */
	public void removeByName(String name)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		if (!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);

		// The backup is taken and the list marked dirty even when no attribute has this name.
		backup();
		
		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext())
		{
			Attribute attrib = it.next();
			if (attrib.getName().equals(name))
			{
				it.remove();
				break;
			}
		}
	}


	/**
	 * Removes all attributes.
	 * 
	 * @see com.sytavia.foldermanager.IAttributes#removeAll()
	 */
	public void removeAll()
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		if (!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);

		backup();

		attribList.clear();
	}


	/**
	 * Creates a backup copy of object data
	 */
	void backup()
	{
		if (dirty) return;
		
		// The copy holds the same Attribute objects. It restores list membership only; field
		// changes are undone by each Attribute's own rollback.
		backupAttribList = new Vector<Attribute>(attribList);
		
		dirty = true;
	}

	
	/**
	 * Restores the object data from backup copy
	 */
	void restore()
	{
		if (!dirty) return;
		
		attribList = new Vector<Attribute>(backupAttribList);
		
		dirty = false;
	}

	
	/**
	 * Returns the parent folder of this object 
	 * 
	 * @return the parent folder
	 */
	Folder getParentFolder()
	{
		return parentFolder;
	}


	/**
	 * Sets the parent folder of this object
	 * 
	 * @param parentFolder the parent folder
	 */
	void setParentFolder(Folder parentFolder)
	{
		this.parentType = 0;
		this.parentFolder = parentFolder;
	}


	/**
	 * Sets the parent node of this object
	 * 
	 * @param parentNode the parent node
	 */
	void setParentNode(AbstractNode parentNode)
	{
		this.parentType = 1;
		this.parentNode = parentNode;
	}


	/**
	 * Sets the parent element of this object
	 * 
	 * @param parentElement the parent element
	 */
	void setParentElement(Element parentElement)
	{
		this.parentType = 2;
		this.parentElement = parentElement;
	}


	/**
	 * Sets the readonly flag. Attributes loaded afterwards are marked read-only as well.
	 * 
	 * @param readOnly the readonly flag
	 */
	void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}


	/**
	 * Returns true if an Attribute with the specified name already exists  
	 * 
	 * @param name the name
	 * @return true if the name exists
	 */
	boolean nameExists(String name)
	{
		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext())
		{
			Attribute attrib = it.next();
			if (attrib.getName().equals(name)) return true;
		}
		
		return false;
	}


	/**
	 * Checks whether the current identifier is granted specified access right to the parent node
	 * 	  
	 * @param right the right to check
	 * @return true if access is granted
	 */
	boolean hasRight(long right)
	{
		// A folder parent (0) or no parent (-1) grants every right.
		if (parentType == 1)
		{
			if (!parentNode.hasRight(right)) return false;
		}
		
		if(parentType == 2)
		{
			if (!parentElement.hasRight(right)) return false;
		}
		
		return true;
	}
	
	
	/**
	 * Adds a new object
	 * 
	 * @return the new object 
	 */
	Attribute addNewObject()
	{
		Attribute attrib = new Attribute();
		attrib.setParent(this);

		attribList.add(attrib);
		
		return attrib;
	}


	/**
	 * Gets the dirty flag of this object
	 * 
	 * @return true, if there are changes to the object data
	 */
	boolean isDirty()
	{
		// Changed if the list itself changed or any attribute did; the loop stops at the first
		// dirty attribute.
		boolean dirty = this.dirty;
		
		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext() && !dirty)
		{
			Attribute attrib = it.next();
			dirty = attrib.isDirty();
		}

		return dirty;
	}
	
	
	/**
	 * Clears the dirty flag
	 */
	void clearStatus()
	{
		// Only the list flag is cleared; each attribute clears its own flag when serialized.
		dirty = false;
	}

	
	/**
	 * Rolls back the changes of object data
	 */
	void rollback()
	{
		// The list is restored first, so removed attributes undo their own changes too.
		restore();

		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext())
		{
			Attribute attrib = it.next();
			
			attrib.rollback();
		}
	}

	
	/**
	 * Creates an XML DOM Element containing the information of this object
	 * 
	 * @param domMgr the DomManager
	 * @return the created xml element
	 */
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		// Create the "attributes" element
		org.w3c.dom.Element eAttribs = domMgr.createElement("attributes");
		
		Iterator<Attribute> it = attribList.iterator();
		while (it.hasNext())
		{
			Attribute attrib = it.next();
			org.w3c.dom.Element eAttrib = attrib.createDOMElement(domMgr);
			eAttribs.appendChild(eAttrib);
		}
		
		// remove the dirty flag
		clearStatus();

		return eAttribs;
	}
		
	
	/**
	 * Loads the object data from the XML DOM Element
	 * 
	 * @param eNode the element containing the "attributes" element
	 */
	void loadDOMElement(org.w3c.dom.Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		org.w3c.dom.Element eAttribs = domMgr.findElement(eNode, "attributes");
		
		// Every child is cast to an element, so "attributes" must contain element nodes only.
		NodeList eAttribList = eAttribs.getChildNodes();
		
		for (int i=0; i<eAttribList.getLength(); i++)
		{
			org.w3c.dom.Element eAttrib = (org.w3c.dom.Element) eAttribList.item(i);
			
			// Loaded attributes are appended; any existing list entries are not removed first.
			Attribute attrib = addNewObject();
			attrib.loadDOMElement(eAttrib);
			
			// Only attributes loaded while readOnly is set get the flag; a later setReadOnly
			// leaves them unchanged.
			if (readOnly)
				attrib.setReadOnly(true);
		}

		clearStatus();
	}
	
}
