/*
 * Gives callers a new FolderConnection, typed as IFolderConnection, on each call.
 */
package com.sytavia.foldermanager;

import com.sytavia.foldermanagerimpl.FolderConnection;

public class ConnectionFactory
{
	public static IFolderConnection getInstance()
	{
		return new FolderConnection();
	}
}
