package com.sytavia.foldermanager.security;

/**
 * Objects can be looked up by index, GUID or name; both searches return null when nothing matches,
 * so results must be checked before use.
 */
public interface ISecurityObjects {


	/**
	 * Returns the security object on the specified index. 0 <= index < {@link #getCount()}
	 * 
	 * @param		index 	the index of the requested security object
	 * @return              the requested security object
	 */
	public ISecurityObject getItem(int index);

	/**
	 * Returns the number of security objects
	 * 
	 * @return				the number of security object
	 */
	public int getCount();	

	/**
	 * Searches for a security object by its guid.
	 * 
	 * @param		guid 	guid of the security object to search
	 * @return              the security object found or null, if not found
	 */
	public ISecurityObject getItemByGUID(String guid);

	/**
	 * Searches for a security object by name.
	 * 
	 * @param		strName 	name of the security object to search
	 * @return                  the security object found or null, if not found
	 */
	public ISecurityObject getItemByName(String strName);

}
