package com.sytavia.foldermanager.security;

/**
 * Classes are found by index or by name; getItemByName returns null for an unknown name, so check
 * before calling getRights.
 */
public interface ISecurityObjectClasses {

	/**
	 * Returns the security object class on the specified index. 0 <= index < {@link #getCount()}
	 * 
	 * @param		index 	the index of the requested security object class
	 * @return              the requested security object class
	 */
	public ISecurityObjectClass getItem(int index);

	/**
	 * Returns the number of security object classes
	 * 
	 * @return				the number of security object classes
	 */
	public int getCount();

	/**
	 * Searches for a security object class by name
	 * 
	 * @param		strClass 	name of the security object class to search
	 * @return                  the security object class found or null, if not found
	 */
	public ISecurityObjectClass getItemByName(String strClass);

}
