/*
 * ITA query definition that extends IQueryDefinition with an SQL statement, a hit limit, a
 * timeout, a target database list, and a search range given by unit, count, start and end. Every
 * setter here may throw FMException.
 */
package com.sytavia.foldermanager;

public interface IItaQueryDefinition extends IQueryDefinition
{
	public String getSQLStatement();
	public void setSQLStatement(final String statement) throws FMException;
	
	public long getHitLimit();
	public void setHitLimit(final long limit) throws FMException;
	
	public long getTimeout();
	public void setTimeout(final long timeout) throws FMException;
	
	/**
	 * The database list is read and set as a whole array.
	 */
	public String[] getDatabases();
	public void setDatabases(final String[] databases) throws FMException;
    
    /**
     * The unit is one of the five FMSearchUnit constants. Count, start and end are separate
     * settings, and nothing in this interface ties them to the unit.
     */
    public FMSearchUnit getSearchRangeUnit();
	public void setSearchRangeUnit(final FMSearchUnit unit) throws FMException;
    
	public long getSearchRangeCount();
	public void setSearchRangeCount(final long count) throws FMException;
    
	public String getSearchRangeStart();
	public void setSearchRangeStart(final String start) throws FMException;
	
    public String getSearchRangeEnd();
	public void setSearchRangeEnd(final String end) throws FMException;
}
