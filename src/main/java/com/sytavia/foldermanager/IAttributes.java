/*
 * Collection of IAttribute reached by index or by name. addNew takes no argument and returns a new
 * entry for the caller to fill, and every call that changes the collection may throw FMException.
 */
package com.sytavia.foldermanager;

public interface IAttributes
{
    public IAttribute getItem(final int index);

	public int getCount();

	public IAttribute getItemByName(final String name);

	public IAttribute addNew() throws FMException;

	public void remove(final int index) throws FMException;

	public void removeByName(final String name)throws FMException;

	public void removeAll()throws FMException;
}
