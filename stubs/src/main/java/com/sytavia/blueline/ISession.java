package com.sytavia.blueline;

import com.sytavia.blueline.security.IAccessIdentifier;

/**
 * Stand-in for the BlueLine host's session, with only the members the library calls.
 */
public interface ISession {
	IUser getUser();

	ISystem getSystem();

	IRole getCurrentRole();

	int getClientID();

	IAccessIdentifier[] getAccessIdentifiers();
}
