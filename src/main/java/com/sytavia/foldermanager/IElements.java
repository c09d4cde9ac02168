/*
 * Collection of IElement in a node. addNew fixes the new element's link type, and getItemByLink
 * looks an element up by type and target together.
 */
package com.sytavia.foldermanager;

public interface IElements
{
    public IElement getItem(final int index);

	public int getCount();

	public IElement getItemByLink(final FMLinkType linkType, final String link);

	public IElement addNew(final FMLinkType linkType) throws FMException; 

	public void remove(final int index) throws FMException; 

	public void removeAll() throws FMException; 
}
