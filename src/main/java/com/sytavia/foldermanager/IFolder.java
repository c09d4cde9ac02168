/*
 * Folder instance based on an IFolderDefinition, passed to init. It carries its own name,
 * database, filing view, retention data, attributes, descriptors and node tree, plus security
 * objects. isDirty reports pending edits, which commit makes durable and rollback discards. The
 * lock calls guard changes, and getLockInfo reports the current holder.
 */
package com.sytavia.foldermanager;

import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;

import java.util.Date;

public interface IFolder
{
	public String getID();
	
	public String getName();
	public void setName(final String name) throws FMException;
	
	public boolean isDirty();
	
    public String getDefinitionID();
    
    public IPresentation getPresentation();
    
    public IAttributes getAttributes();
    
    public INodes getNodes();
    
    public IFolderDescriptors getDescriptors();
    
    public String getDatabase();
    public void setDatabase(final String database) throws FMException;
	
    public String getFilingView();
    public void setFilingView(final String filingView) throws FMException;
    
    // #### RETENTION ####
    public Date getDate();
    /**
     * May fail with ERR_DATE_SETFAIL (147), whose text limits the date to new records.
     */
    public void setDate(final Date date) throws FMException;
    
    public String getRetentionRule();
    public void setRetentionRule(final String retentionRule) throws FMException;
    
    public Date getRetentionBaseDate();
    /**
     * May fail with ERR_INVALID_RETENTION_BASEDATE (153) when the new date is not later than the
     * base date already set.
     */
    public void setRetentionBaseDate(final Date retentionBaseDate) throws FMException;
    
    public boolean getRetentionHold();
    public void setRetentionHold(final boolean retentionHold) throws FMException;

    // #### SECURITY ####
    public ISecurityObjectClasses getSecurityObjectClasses();
    public ISecurityObject getDefaultNodeSecurityObject();
	
	public void init( final IFolderDefinition folderDef) throws FMException;
	
	public void importFile(final String fileName) throws FMException;
	public void exportFile(final String fileName) throws FMException;
	
	public ILockInfo getLockInfo() throws FMException;
	public void lockObject() throws FMException;
	public void unlockObject() throws FMException;
	/**
	 * weakUnlock and rollback declare no FMException, so release and discard calls need no
	 * handler.
	 */
	public void weakLock() throws FMException;
	public void weakUnlock();

	public void commit() throws FMException;
	public void rollback();
}
