package com.sytavia.foldermanager.security;

/**
 * Entry type and identifier are read-only; only the right mask can change after creation, through
 * setRightMask.
 */
public interface ISecurityEntry {

	/**
	 * Returns the entry type of the security entry.
	 * 
	 * @return				the entry type
	 */
	public FMEntryType getEntryType();

	/**
	 * Returns the right mask of the security entry.
	 * 
	 * @return				the right mask
	 */
	public long getRightMask();
	
	/**
	 * Sets a new right mask for the security entry.
	 * 
	 * @param		rightMask	new right mask
	 */
	public void setRightMask(long rightMask);

	/**
	 * Returns the identifier of the security entry.
	 * 
	 * @return				the identifier
	 */
	public IAccessIdentifier getIdentifier();

}
