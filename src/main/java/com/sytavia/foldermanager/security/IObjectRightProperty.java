package com.sytavia.foldermanager.security;

import com.sytavia.foldermanager.FMException;

/**
 * Mask of one right property; setting it may fail with FMException, unlike
 * ISecurityEntry.setRightMask.
 */
public interface IObjectRightProperty {

	/**
	 * Returns the property's right mask.
	 * 
	 * @return					the property's right mask
	 */
	public long getRightPropertyMask();
	
	/**
	 * Sets a new right mask for this property.
	 * 
	 * @param		rightMask	new right mask
	 * 
	 * @exception   FMException	if the mask cannot be set
	 */
	public void setRightPropertyMask(long rightMask) throws FMException;

}
