/*
 * Settings common to query definitions, with getType telling ITA from WF. Unlike those in
 * IItaQueryDefinition, the setters here declare no FMException.
 */
package com.sytavia.foldermanager;

public interface IQueryDefinition
{
    public FMQueryType getType();
	
	public boolean getMaterialize();
	public void setMaterialize(final boolean materialize);
	
	public boolean getAllowManualChanges();
	public void setAllowManualChanges(final boolean allow);
	
	public boolean getAutoExecQuery();
	public void setAutoExecQuery(final boolean autoExec);
}
