/*
 * Workflow query settings: an SQL statement, a hit limit, a search range, the workflow document
 * type and whether copies are included. Unlike IItaQueryDefinition, it does not extend
 * IQueryDefinition and has no timeout or database list. Every setter may throw FMException.
 */
package com.sytavia.foldermanager;

public interface IWFQueryDefinition
{
	public String getSQLStatement();
	public void setSQLStatement(final String statement) throws FMException;

	public long getHitLimit();
	public void setHitLimit(final long limit) throws FMException;
    
    public FMSearchUnit getSearchRangeUnit();
	public void setSearchRangeUnit(final FMSearchUnit unit) throws FMException;
    
	public long getSearchRangeCount();
	public void setSearchRangeCount(final long count) throws FMException;
    
	public String getSearchRangeStart();
	public void setSearchRangeStart(final String start) throws FMException;
	
    public String getSearchRangeEnd();
	public void setSearchRangeEnd(final String end) throws FMException;

	/**
	 * Takes WORKITEM or PROCESS_INSTANCE, the only FMWFDocumentType instances.
	 */
	public FMWFDocumentType getDocumentType();
	public void setDocumentType(final FMWFDocumentType type) throws FMException;
	
	public boolean getIncludeCopies();
	public void setIncludeCopies(final boolean include) throws FMException;
}
