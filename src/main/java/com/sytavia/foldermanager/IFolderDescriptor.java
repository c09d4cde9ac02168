/*
 * An ID paired with a string array. setValues sets the whole array, while addValue adds one value.
 */
package com.sytavia.foldermanager;

public interface IFolderDescriptor
{
	public String getID();
	public void setID(final String ID);
	
	public String[] getValues();
	public void setValues(final String[] values);
	public void addValue(final String value);
}
