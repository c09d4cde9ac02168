package com.sytavia.blueline.security;

/**
 * Stand-in: a plain access identifier from values given to its constructor, for callers (tests,
 * the example) that play the host.
 */
public class AccessIdentifier implements IAccessIdentifier {
	private final String guid;
	private final String type;
	private final String name;

	public AccessIdentifier(String guid, String type, String name) {
		this.guid = guid;
		this.type = type;
		this.name = name;
	}

	public String getGUID() {
		return guid;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
