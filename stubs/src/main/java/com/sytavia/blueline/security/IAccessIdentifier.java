package com.sytavia.blueline.security;

/**
 * Stand-in for the BlueLine host's access identifier (a role, a person, ...).
 */
public interface IAccessIdentifier {
	String getGUID();

	String getType();

	String getName();
}
