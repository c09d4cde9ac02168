/*
 * Server version as four numbers: major, minor, patch level and build.
 */
package com.sytavia.foldermanager;

public interface IServerInfo
{
	public long getMajorVersion();
	
	public long getMinorVersion();
	
	public long getPatchLevel();
	
	public long getBuildNumber();
}
