package com.sytavia.blueline;

/**
 * Stand-in for the BlueLine host's role: its id.
 */
public interface IRole {
	String getId();
}
