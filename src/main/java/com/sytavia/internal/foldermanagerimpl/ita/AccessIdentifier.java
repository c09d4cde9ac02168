package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.IAccessIdentifier;

/**
 * Holds one identifier as GUID, type and name, filled through init. The parent stays null until
 * setParent is called.
 */
class AccessIdentifier implements IAccessIdentifier
{
	private String guid;
	private String type;
	private String name;
	private AbstractNode parent = null;
	
	
	/**
	 * The constructor
	 * 
	 */
	public AccessIdentifier() {
		// empty
	}


	/**
	 * Returns the unique ID of object
	 * 
	 * @return the object ID
	 */
	public String getGUID()
	{
		return guid;
	}

	
	/**
	 * Returns the object type
	 * 
	 * @return the object type
	 */
	public String getType()
	{
		return type;
	}
	
	
	/**
	 * Returns the name of object
	 * 
	 * @return the object name
	 */
	public String getName()
	{
		return name;
	}

	
	/**
	 * Returns the parent of this object
	 * 
	 * @return the parent object
	 */
	public AbstractNode getParent()
	{
		return parent;
	}
	
	
	/**
	 * Initializes the identifier
	 * 
	 * @param guid the object id
	 * @param type the object type
	 * @param name the object name
	 */
	public void init(String guid, String type, String name)
	{
		this.guid = guid;
		this.type = type;
		this.name = name;
	}

	
	/**
	 * Sets the parent node of this object
	 * 
	 * @param parent the parent node
	 */
	void setParent(AbstractNode parent)
	{
		this.parent = parent;
	}

	
	/**
	 * Returns the internal id of this object
	 *
	 * @return the internal id
	 */
	public String getInternalID()
	{
		// The internal ID is the GUID itself; no separate value is kept.
		return guid;
	}
}
