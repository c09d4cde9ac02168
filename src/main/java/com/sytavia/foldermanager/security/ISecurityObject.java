package com.sytavia.foldermanager.security;

import com.sytavia.foldermanager.FMException;

/**
 * Rights here are long bit masks built from values such as those in FMNodeRights; allowed and
 * delegable rights are separate masks. canChangeOwner, canChangeProperty and
 * canChangeUseDefaultRights report whether the matching change is permitted. setOwner and
 * setUseDefaultRights declare FMException for changes that fail, and setUseDefaultRights turns
 * default rights on when bUnique is true. checkRights answers only for the logged-on user, not for
 * the owner or any entry identifier.
 */
public interface ISecurityObject {

	/**
	 * Returns the guid of to the security object.
	 * 
	 * @return				the guid of the security object
	 */
	public String getGUID();

	/**
	 * Returns true if the security object uses the default rights
	 * 
	 * @return				true if the security object uses the default rights, otherwiese false
	 */
	public boolean getUseDefaultRights();
	
	/**
	 * Activates/Deactivates the default rights of the security object.
	 * 
	 * @param       bUnique - on true use default rights
	 * @exception  	FMException if setUseDefaultRights is not possible because of some error 
	 */
	public void setUseDefaultRights(boolean bUnique) throws FMException;

	/**
	 * Returns true if the owner of the security object can be changed.
	 * 
	 * @return				true if the owner of the security object can be changed, otherwise false
	 */
	public boolean canChangeOwner();

	/**
	 * Returns true if the security entries of the security object can be set/deleted.
	 * 
	 * @return				true if the security entries can be set/deleted, otherwise false
	 */
	public boolean canChangeProperty();

	/**
	 * Returns true if the use default rights property of the security object can be changed.
	 * 
	 * @return				true if use default rights property can be changed, otherwise false
	 */
	public boolean canChangeUseDefaultRights();

	/**
	 * Returns the allowed rights of the security object
	 * 
	 * @return				the allowed rights of the security object
	 */
	public long getAllowedRights();

	/**
	 * Returns the delegable rights of the security object.
	 * 
	 * @return				the delegable rights of the security object
	 */
	public long getDelegableRights();

	/**
	 * Returns the object rights properties of the security object.
	 * 
	 * @return				the object rights properties of the security object
	 */
	public IObjectRightProperties getObjectRightProperties();

	/**
	 * Returns the security entries of the security object.
	 * 
	 * @return				the security entries of the security object
	 */
	public ISecurityEntries getSecurityEntries();

	/**
	 * Returns the owner of the security object.
	 * 
	 * @return				the owner of the security object
	 */
	public Owner getOwner();

	/**
	 * Sets a new owner for the security object.
	 * 
	 * @param		owner	the new owner to set
	 */
	public void setOwner(Owner owner) throws FMException;

	/**
	 * Checks if the associated logged on user has specified rights on the security object.
	 * 
	 * @param		rightMask  right mask to check
	 * @return                 true if the logged on user has the specified rights on the security object
	 */
	public boolean checkRights(long rightMask);



}
