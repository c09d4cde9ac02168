package com.sytavia.foldermanager.security;

/**
 * An entry is keyed by identifier GUID and type: setSecurityEntry replaces an existing entry for
 * that identifier, while find also matches the entry type and returns null when nothing matches.
 * Unlike other setters here, it declares no FMException.
 */
public interface ISecurityEntries {

	/**
	 * Returns the security entry on the specified index. 0 <= index < {@link #getCount()}
	 * 
	 * @param		index 	the index of the requested security entry
	 * @return              the requested security entry
	 */
	public ISecurityEntry getItem(int index);

	/**
	 * Returns the number of associated security entries
	 * 
	 * @return				the number of associated security entries
	 */
	public int getCount();

	/**
	 * Sets a security entry. If the identifier is already in, it is replaced, else a new one is added
	 * 
	 * @param		rightMask  		rights of the security entry
	 * @param		entryType  		entry type of the security entry
	 * @param		identifierGUID  identifier of the security entry
	 * @param		identifierType  type of the identifier
	 */
	public void setSecurityEntry(long rightMask, FMEntryType entryType, String identifierGUID, String identifierType);
	
	/**
	 * Searches for a security entry.
	 * 
	 * @param		entryType  		entry type of the entry
	 * @param		identifierGUID 	identifier of the entry
	 * @param		identifierType	type of the identifier
	 * @return                      the security entry found or null, if not found 
	 */
	public ISecurityEntry find(FMEntryType entryType, String identifierGUID, String identifierType);

}
