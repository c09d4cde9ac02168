/*
 * Node rights as single-bit long flags: a rights mask combines them with OR and tests one with
 * AND, e.g. NODE_ADD | NODE_EDIT gives 0x5.
 */
package com.sytavia.foldermanager.security;

// bit values of the node rights
public class FMNodeRights {

	/**
	 * Each value occupies its own bit, bits 0 through 9.
	 */
	public static final long NODE_ADD               = 0x00000001;
	public static final long NODE_REMOVE            = 0x00000002;
	public static final long NODE_EDIT              = 0x00000004;
	public static final long NODE_ADD_ELEMENT       = 0x00000008;
	public static final long NODE_REMOVE_ELEMENT    = 0x00000010;
	public static final long NODE_CHANGE_ELEMENT    = 0x00000020;
	public static final long NODE_CHANGE_ATTRIBUTES = 0x00000040;
	public static final long NODE_SHOW              = 0x00000080;
	public static final long NODE_SHOW_NODES        = 0x00000100;
	public static final long NODE_SHOW_ELEMENTS     = 0x00000200;
	
}
