package com.sytavia.blueline;

/**
 * Stand-in for the BlueLine host's user: its login name.
 */
public interface IUser {
	String getLogin();
}
