/*
 * Collection of IFolderDescriptor addressed by index or ID. Unlike the other collections here,
 * none of its methods throws FMException.
 */
package com.sytavia.foldermanager;

public interface IFolderDescriptors
{
	public IFolderDescriptor getItem(final int index);
	public int getCount();
	public IFolderDescriptor getItemByID(final String ID);
	public IFolderDescriptor addNew();
	public void remove(final int index);
	public void removeByID(final String ID);
	public void removeAll();
}
