package com.sytavia.blueline;

/**
 * Stand-in for the BlueLine host's system that a session belongs to: its name.
 */
public interface ISystem {
	String getName();
}
