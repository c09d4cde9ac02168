package com.sytavia.foldermanager.security;

/**
 * A named class whose getRights lists every theoretical right, not what any one object grants.
 */
public interface ISecurityObjectClass {

	/**
	 * Returns the name of the security object class.
	 * 
	 * @return				the name of the security object class
	 */
	public String getName();

	/**
	 * Returns all possible (theoretical) right of the security object class
	 * 
	 * @return				all possible (theoretical) right of the class
	 */
	public IRights getRights();

	/**
	 * Returns the security objects of the security object class.
	 * 
	 * @return				the security objects of the security object class
	 */
	public ISecurityObjects getSecurityObjects();

}
