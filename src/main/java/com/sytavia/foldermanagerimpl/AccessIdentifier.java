/*
 * Holds one identity's GUID, type and name, all set together by init; AbstractNode reads the GUID
 * and type when looking up security entries.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.IAccessIdentifier;

class AccessIdentifier implements IAccessIdentifier {
	private String guid;
	private String type;
	private String name;
	private AbstractNode parent = null;

	public AccessIdentifier() {
	}

	public String getGUID() {
		return guid;
	}

	public String getType() {
		return type;
	}

	public void init(String guid, String type, String name) {
		this.guid = guid;
		this.type = type;
		this.name = name;
	}

	void setParent(AbstractNode parent) {
		this.parent = parent;
	}

}
