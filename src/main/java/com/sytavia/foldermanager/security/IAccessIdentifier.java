package com.sytavia.foldermanager.security;

/**
 * GUID and type together identify an entry's holder; see ISecurityEntries.find.
 */
public interface IAccessIdentifier {

	/**
	 * Returns the type of the access identifier.
	 * 
	 * @return					the type of the access identifier
	 */
	public String getType();
	
	/**
	 * Returns the GUID of the access identifier.
	 * 
	 * @return					the GUID of the access identifier
	 */
	public String getGUID();

}
