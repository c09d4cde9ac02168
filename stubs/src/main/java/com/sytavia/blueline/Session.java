package com.sytavia.blueline;

import com.sytavia.blueline.security.IAccessIdentifier;

/**
 * Stand-in: a plain host session from values given to its constructor, for callers (tests, the
 * example) that play the host.
 */
public class Session implements ISession {
	private final String login;
	private final String systemName;
	private final String roleID;
	private final int clientID;
	private final IAccessIdentifier[] accessIdentifiers;

	public Session(String login, String systemName, String roleID, int clientID, IAccessIdentifier... accessIdentifiers) {
		this.login = login;
		this.systemName = systemName;
		this.roleID = roleID;
		this.clientID = clientID;
		this.accessIdentifiers = accessIdentifiers;
	}

	public IUser getUser() {
		return () -> login;
	}

	public ISystem getSystem() {
		return () -> systemName;
	}

	public IRole getCurrentRole() {
		return () -> roleID;
	}

	public int getClientID() {
		return clientID;
	}

	public IAccessIdentifier[] getAccessIdentifiers() {
		return accessIdentifiers;
	}
}
