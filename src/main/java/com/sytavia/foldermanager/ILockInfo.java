/*
 * Lock state of an object, with user and client strings.
 */
package com.sytavia.foldermanager;

public interface ILockInfo
{
	public FMLockState getLockState();
	
	public String getUser();
	
	public String getClient();
}
