package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

/**
 * One named attribute owned by an Attributes list. Every change first calls backup, so restore
 * returns to the values held before the first change since the last clearStatus.
 */
class Attribute implements IAttribute
{
	private String name = "";
	private String value; 
	private String data;
	private Attributes parent;
	private boolean readOnly = false;
	private boolean dirty = false;
	private String backupName;
	private String backupValue; 
	private String backupData;
	
	
	/**
	 * The constructor
	 * 
	 */
	public Attribute() {
		// empty
	}
	
	
	/**
	 * Returns the name of the attribute
	 * 
	 * @return the name
	 * @see com.sytavia.foldermanager.IAttribute#getName()
	 */
	@Override
	public String getName()
	{
		return name;
	}

	
	/**
	 * Sets the name of the attribute
	 * 
	 * @param name the name
	 * @see com.sytavia.foldermanager.IAttribute#setName(java.lang.String)
	 */
	@Override
	public void setName(String name)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);
		
		if (parent == null)
			throw new FMException(FMException.ERR_NOOWNER);

		if (!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);

		// Returning here before the duplicate check matters: nameExists would find this attribute
		// itself and throw ERR_DUPLICATENAME.
		if (this.name.equals(name)) return;
		
		if (parent.nameExists(name))
			throw new FMException(FMException.ERR_DUPLICATENAME);		

		backup();
		
		this.name = name;
	}

	
	/**
	 * Returns the value of the attribute
	 * 
	 * @return the value
	 */
	public String getValue()
	{
		return value;
	}

	
	/**
	 * Sets the value of the attribute
	 * 
	 * @param value the value
	 * @see com.sytavia.foldermanager.IAttribute#setValue(java.lang.String)
	 */
	@Override
	public void setValue(String value)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);
		
		// Unlike setName, a value can be set without a parent, and then no rights check applies.
		if (parent != null)
		{
			if (!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
				throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);
		}
		
		backup();
		
		this.value = value;
	}


	/**
	 * Returns the data value to assign to attribute.
	 * 
	 * @return the data value
	 */
	public String getData()
	{
		return data;
	}


	/**
	 * Sets the data value to assign to attribute.
	 * 
	 * @param data the data value
	 */
	public void setData(String data)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		if (parent != null)
		{
			if (!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
				throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES);
		}
	
		backup();
		
		this.data = data;
	}


	/**
	 * Creates a backup copy of object data
	 */
	void backup()
	{
		// Only the first change after a clear takes a snapshot, so later changes keep the original
		// values as the restore point.
		if (dirty) return;
		
		backupName = name;
		backupValue = value;
		backupData = data;
		
		dirty = true;
	}


	/**
	 * Restores the object data from backup copy
	 */
	void restore()
	{
		if (!dirty) return;
		
		name = backupName;
		value = backupValue;
		data = backupData;
		
		dirty = false;
	}


	/**
	 * Sets the local name without rights or duplicate checks
	 * 
	 * @param name the name
	 */
	void setLocalName(String name)
	{
		this.name = name;
		// The backup name is overwritten too, so a rollback keeps this name instead of bringing
		// back the previous one.
		this.backupName = name;
	}


	/**
	 * Sets the parent of this object
	 * 
	 * @param parent the parent object
	 */
	void setParent(Attributes parent)
	{
		this.parent = parent;
	}
	
	
	/**
	 * Sets the readonly flag.
	 * 
	 * @param readOnly the readonly flag
	 */
	void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}


	/**
	 * Gets the dirty flag of this object
	 * 
	 * @return true, if there are changes to the object data
	 */
	boolean isDirty()
	{
		return dirty;
	}


	/**
	 * Clears the dirty flag
	 */
	void clearStatus()
	{
		dirty = false;
	}


	/**
	 * Rolls back the changes of object data
	 */
	void rollback()
	{
		this.restore();
	}

	
	/**
	 * Creates an XML DOM Element containing the information of this object
	 * 
	 * @param domMgr the DomManager
	 * @return the created xml element
	 */
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		// Create the "attrib" element
		org.w3c.dom.Element eAttrib = domMgr.createElement("attrib");
		
		// create the "name" element
		domMgr.addElement(eAttrib, "name", name);
		
		// create the "value" element
		domMgr.addElement(eAttrib, "value", value);
		
		// create the "data" element
		domMgr.addElement(eAttrib, "data", data);
		
		// remove the dirty flag
		clearStatus();
		
		// The dirty flag is cleared, so the serialized values become the baseline and the next
		// change takes a fresh backup.
		return eAttrib;
	}
		
	
	/**
	 * Loads the object data from XML DOM Element
	 * 
	 * @param eAttrib the "attrib" element
	 */
	void loadDOMElement(org.w3c.dom.Element eAttrib)
	{
		DomManager domMgr = new DomManager(eAttrib.getOwnerDocument());
		
		this.name = domMgr.getElementText(eAttrib, "name");
		this.value = domMgr.getElementText(eAttrib, "value");
		this.data = domMgr.getElementText(eAttrib, "data");
		
		// Backup and then clear make the backup fields equal the loaded values while the attribute
		// counts as unchanged.
		backup();
		
		clearStatus();
	}
	
}
