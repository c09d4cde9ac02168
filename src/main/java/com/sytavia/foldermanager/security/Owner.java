/*
 * Pairs an owner's guid and type, set only in the constructor and read back through getters.
 */
package com.sytavia.foldermanager.security;

public class Owner {
	
	private String guid;
	private String type;

	public Owner(String guid, String type) {
		this.guid = guid;
		this.type = type;
	}
	
	public String getGUID() {
		return guid;
	}
	public String getType() {
		return type;
	}

}
