/*
 * Indexed collection of folder definitions that can also be searched by ID or name. Lookups may
 * throw FMException; getCount does not.
 */
package com.sytavia.foldermanager;

public interface IFolderDefinitions
{
	public IFolderDefinition getItem(final int index) throws FMException;

	public int getCount();
	
	public IFolderDefinition getItemByID(final String id) throws FMException;
	public IFolderDefinition getItemByName(final String name) throws FMException;

	public boolean isDirty();
}
