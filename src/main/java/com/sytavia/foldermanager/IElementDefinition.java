/*
 * Describes, for one link type, the attribute names that elements of that type carry.
 */
package com.sytavia.foldermanager;

public interface IElementDefinition
{
    public FMLinkType getLinkType();
	
	public String[] getAttributeNames();    	
}
