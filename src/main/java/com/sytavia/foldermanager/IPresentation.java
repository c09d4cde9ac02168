/*
 * Holds one result dialog definition string per link type. Setting one may throw FMException.
 */
package com.sytavia.foldermanager;

public interface IPresentation
{
    public String getResultDlgDefinition(final FMLinkType linkType);
	public void setResultDlgDefinition(final FMLinkType linkType,
			final String dialogDefinition) throws FMException;
}
