/*
 * Name, value and data strings held in an IAttributes collection. The setters may throw
 * FMException, while the getters cannot.
 */
package com.sytavia.foldermanager;

public interface IAttribute
{
    public String getName();
    public void setName(final String name) throws FMException;
    
    public String getValue();
    public void setValue(final String value) throws FMException;
    
    public String getData();
    public void setData(final String data) throws FMException;
}
