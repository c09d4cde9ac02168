package com.sytavia.foldermanager.security;

import com.sytavia.foldermanager.FMException;

/**
 * Holds at most one mask per FMRightProperty: setting an existing property replaces its mask
 * instead of adding a duplicate. find returns null when the property is absent, so callers must
 * check before reading the mask.
 */
public interface IObjectRightProperties {

	/**
	 * Returns the object right property on the specified index. 0 <= index < {@link #getCount()}
	 * 
	 * @param		index 	the index of the requested object right property
	 * @return              the requested object right property
	 */
	public IObjectRightProperty getItem(int index);

	/**
	 * Returns the number of associated object right properties
	 * 
	 * @return				the number of associated object right properties
	 */
	public int getCount();

	/**
	 * Sets a object property. If the property is already set, it is replaced, else a new one is added
	 * 
	 * @param		property	property to set
	 * @param		rightMask   new right mask
	 * @exception   FMException	if the property cannot be set
	 */
	public void setObjectRightProperty(FMRightProperty property, long rightMask) throws FMException;
	
	/**
	 * Searches for a object property.
	 * 
	 * @param		property	property to search
	 * @return					object property found or null, if not found
	 */
	public IObjectRightProperty find(FMRightProperty property);

}
