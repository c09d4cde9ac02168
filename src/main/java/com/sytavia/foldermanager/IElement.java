/*
 * One link held by a node. The link type has no setter; only the target string and the attributes
 * change.
 */
package com.sytavia.foldermanager;

public interface IElement
{
    public int getIndex();
	
    public FMLinkType getLinkType();

    public String getLink();
    public void setLink(final String link) throws FMException;

    public IAttributes getAttributes();
}
