/*
 * Keeps the settings of an ITA query (SQL text, hit limit, timeout, databases and a search range,
 * plus three shared flags) and moves them to and from a DOM query element, with a single-level
 * undo. Numeric settings are stored as decimal strings so they can be written into XML unchanged,
 * and the getters parse them back. Every setter calls backup() before changing a field, which
 * snapshots all fields on the first change after the object was last clean; restore() or
 * rollback() copies that snapshot back. createDOMElement and loadDOMElement both end by clearing
 * the dirty flag, so the written or loaded values become the clean baseline. The ITA-specific
 * setters refuse with ERR_ACCESS_DENIED while readOnly is set, which loadDOMElement does; the
 * three flag setters have no such check.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.FMSearchUnit;
import com.sytavia.foldermanager.IItaQueryDefinition;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ItaQueryDefinition implements IQueryDefinition, IItaQueryDefinition { 
// fields and methods for both interfaces
    private boolean materialize;
    private boolean allowManualChanges;
    private boolean autoExecQuery;
// fields and methods for ita query definition
    private String sqlStatement;
    /**
     * Kept as text; getHitLimit parses it with Long.parseLong, so non-numeric text loaded from XML
     * makes that getter throw NumberFormatException, and the same holds for timeout and
     * searchRangeCount.
     */
    private String hitlimit;
    private String timeout;
    private String searchRangeUnit;
    private String searchRangeCount;
    private String searchRangeStart;
    private String searchRangeEnd;
    private ArrayList databases;
// fields used by the ItaQueryDefinition wrapper
    private boolean readOnly;  // not backed up/restored; it is set when the DOM tree is loaded
    /**
     * Set by the first backup() after the object was clean and cleared by restore() or
     * clearStatus(); while it is true, further backup() calls keep the existing snapshot.
     */
    private boolean dirty = false;    
// backup of all fields above for current element
    private boolean backupMaterialize;
    private boolean backupAllowManualChanges;
    private boolean backupAutoExecQuery;
    private String backupSqlStatement;
    private String backupHitlimit;
    private String backupTimeout;
    private String backupSearchRangeUnit;
    private String backupSearchRangeCount;
    private String backupSearchRangeStart;
    private String backupSearchRangeEnd;
    private ArrayList backupDatabases;
    
    /**
     * The defaults are numeric strings so the parsing getters work before any load, and the empty
     * range start and end are left out when createDOMElement writes the searchrange element.
     */
    public ItaQueryDefinition() {
        readOnly = false;            
        sqlStatement = "";
        hitlimit = "30";
        timeout = "30";
        searchRangeUnit = "day";
        searchRangeCount = "30";
        searchRangeStart = "";
        searchRangeEnd = "";
        materialize = false;
        allowManualChanges = false;
        autoExecQuery = false;
        databases = new ArrayList();
        backupDatabases = new ArrayList();
    }

    //-------------------------------------------------------------------------
    // methods inherited by IQueryDefinition

    public FMQueryType getType() {
        return FMQueryType.ITA;
    }
    
    public boolean getMaterialize() {
        return materialize; 
    }
    
    public void setMaterialize(boolean materialize) {
        // The snapshot is taken before the field changes, so it records the value from before this
        // call.
        backup(); 
        this.materialize = materialize;
    }
    
    public boolean getAllowManualChanges() {
        return allowManualChanges; 
    }
    
    public void setAllowManualChanges(boolean manualChanges) {
        backup(); 
        allowManualChanges = manualChanges;
    }
    
    public boolean getAutoExecQuery() {
        return autoExecQuery; 
    }
    
    public void setAutoExecQuery(boolean autoExecQuery) {
        backup(); 
        this.autoExecQuery = autoExecQuery;
    }
    
    //-------------------------------------------------------------------------
    // methods inherited by IItaQueryDefinition
    
    public String getSQLStatement() {
        return sqlStatement; 
    }
    
    public void setSQLStatement(String sqlStatement) throws FMException {
        // The check comes before backup(), so a refused call leaves the dirty flag and the
        // snapshot as they were.
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }

        backup(); 
        this.sqlStatement = sqlStatement;
    }

    public long getHitLimit() {
        return Long.parseLong(hitlimit); 
    }
    
    public void setHitLimit(long limit) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup(); 
        // Stored as its decimal text, for example 500 becomes "500", which getHitLimit parses back
        // to 500.
        hitlimit = Long.toString(limit);
    }
    
    public long getTimeout() {
        return Long.parseLong(timeout); 
    }
    
    public void setTimeout(long timeout) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup(); 
        this.timeout = Long.toString(timeout);
    }
    
    public String[] getDatabases() {
        int size = databases.size();
        String[] dbCopy = new String[size];
        // Copies into a fresh String array, so a caller changing the returned array does not
        // change the stored list.
        System.arraycopy(databases.toArray(), 0, dbCopy, 0, size);
        return dbCopy;
    }
    
    public void setDatabases(String[] databases) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup(); 
        // The entries are copied into a new list, so later writes to the caller's array do not
        // reach the stored databases.
        this.databases = new ArrayList(Arrays.asList(databases));
    }
    
    public FMSearchUnit getSearchRangeUnit() {
        // Returns null if the stored text is none of the five unit words, which can happen after
        // loading an unexpected unit attribute.
        return xml2FM(searchRangeUnit); 
    }
    
    public void setSearchRangeUnit(FMSearchUnit searchUnit) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup();
        // For example FMSearchUnit.DAY is stored as "day"; a unit matching none of the five
        // constants stores null.
        searchRangeUnit = fm2Xml(searchUnit);
    }
    
    public long getSearchRangeCount() {
        return Long.parseLong(searchRangeCount); 
    }
    
    public void setSearchRangeCount(long searchCount) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup();
        searchRangeCount = Long.toString(searchCount);
    }
    
    public String getSearchRangeStart() {
        return searchRangeStart; 
    }
    
    public void setSearchRangeStart(String rangeStart) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup(); 
        searchRangeStart = rangeStart;
    }
    
    public String getSearchRangeEnd() {
        return searchRangeEnd; 
    }
    
    public void setSearchRangeEnd(String rangeEnd) throws FMException {
        if (readOnly) {
            throw new FMException(FMException.ERR_ACCESS_DENIED);
        }
        
        backup(); 
        searchRangeEnd = rangeEnd;
    }
        
    //-------------------------------------------------------------------------
    // methods for QueryDefinition wrapper
    
    void backup() {
        // Keeps the earliest snapshot: after setHitLimit(50) and then setHitLimit(70) on a clean
        // object, the backup still holds "30", so restore() returns to "30" and not to "50".
        if (dirty) {
            return;
        }
        backupMaterialize = materialize;
        backupAllowManualChanges = allowManualChanges;
        backupAutoExecQuery = autoExecQuery;
        backupSqlStatement = sqlStatement;  
        backupHitlimit = hitlimit;
        backupTimeout = timeout;
        backupSearchRangeUnit = searchRangeUnit;    
        backupSearchRangeCount = searchRangeCount;  
        backupSearchRangeStart = searchRangeStart;  
        backupSearchRangeEnd = searchRangeEnd;
        // The backup gets its own list, so it does not share the live list object.
        backupDatabases = new ArrayList(Arrays.asList(databases.toArray()));
        dirty = true; 
    }
     
    void restore() {
        if (!dirty) {
            return;
        }
        materialize = backupMaterialize;
        allowManualChanges = backupAllowManualChanges;
        autoExecQuery = backupAutoExecQuery;
        sqlStatement = backupSqlStatement;  
        hitlimit = backupHitlimit;
        timeout = backupTimeout;
        searchRangeUnit = backupSearchRangeUnit;    
        searchRangeCount = backupSearchRangeCount;  
        searchRangeStart = backupSearchRangeStart;  
        searchRangeEnd = backupSearchRangeEnd;
        databases = new ArrayList(Arrays.asList(backupDatabases.toArray()));
        dirty = false;         
    }
    
    boolean isDirty() {
        return dirty;
    }
    
    /**
     * Accepts the current values as the new baseline without touching the snapshot; restore() then
     * does nothing until another setter runs.
     */
    void clearStatus() {
        dirty = false;
    }
    
    void rollback() {
        restore();  
    }
       
    //-------------------------------------------------------------------------
    // XML
  
    Element createDOMElement(DomManager domMgr, Element eQuery) {  
        // add the query attributes to the given query element
        domMgr.addAttribute(eQuery, "materialize", Boolean.toString(materialize));
        // The flags are written as "true" or "false", which loadDOMElement reads back with
        // Boolean.valueOf.
        domMgr.addAttribute(eQuery, "allow_manual_changes", Boolean.toString(allowManualChanges));
        domMgr.addAttribute(eQuery, "auto_exec_query", Boolean.toString(autoExecQuery));
                   
        // The ITA settings go under a new qt_ita child of the caller's query element, in the
        // layout shown in the note at the end of the class.
        Element eItaQuery = domMgr.addElement(eQuery, "qt_ita", null);
            domMgr.addElement(eItaQuery, "sqlstmt", sqlStatement);
            domMgr.addElement(eItaQuery, "hitlimit", hitlimit);
            domMgr.addElement(eItaQuery, "timeout", timeout);
            Element eDatabases = domMgr.addElement(eItaQuery, "databases", null);
                for (int i=0; i < databases.size(); i++) {
                    // One database element per list entry, in list order; an empty list gives an
                    // empty databases element.
                    domMgr.addElement(eDatabases, "database", (String) databases.get(i));
                }
            Element eSrchRange = domMgr.addElement(eItaQuery, "searchrange", null);
                domMgr.addAttribute(eSrchRange, "unit", searchRangeUnit);
                domMgr.addAttribute(eSrchRange, "count", searchRangeCount);
                // An empty start or end is left out instead of being written as an empty
                // attribute.
                if (!searchRangeStart.equals("")) {
                    domMgr.addAttribute(eSrchRange, "start", searchRangeStart);
                }
                if (!searchRangeEnd.equals("")) {
                    domMgr.addAttribute(eSrchRange, "end", searchRangeEnd);
                }
                // Writing counts as saving: the object becomes clean, so a later rollback() keeps
                // these values.
                clearStatus();
                return eItaQuery;
    }
    
    boolean loadDOMElement(Element eQuery, boolean readOnly) {
        DomManager domMgr = new DomManager(eQuery.getOwnerDocument());
        // readOnly and the three flags are set before qt_ita is looked up, so a false return still
        // leaves them changed while the ITA fields keep their earlier values.
        this.readOnly = readOnly;
        // Boolean.valueOf yields true only for "true" in any letter case; any other text, or null,
        // gives false.
        materialize = Boolean.valueOf(domMgr.getAttributeText(eQuery, "materialize")).booleanValue();
        allowManualChanges = Boolean.valueOf(domMgr.getAttributeText(eQuery, "allow_manual_changes")).booleanValue();
        autoExecQuery = Boolean.valueOf(domMgr.getAttributeText(eQuery, "auto_exec_query")).booleanValue();
    
        Element eItaQuery = domMgr.findElement(eQuery, "qt_ita");
        if (eItaQuery == null) {
            return false;
        }
       
        sqlStatement = domMgr.getElementText(eItaQuery, "sqlstmt");
        hitlimit = domMgr.getElementText(eItaQuery, "hitlimit");
        timeout = domMgr.getElementText(eItaQuery, "timeout");
        NodeList eDatabases = domMgr.findElement(eItaQuery, "databases").getChildNodes();
        databases = new ArrayList();
            for (int i=0; i < eDatabases.getLength(); i++) {
                // The children of databases include any whitespace text nodes between elements;
                // those have no first child and are skipped, as is an empty database element.
                org.w3c.dom.Node eDatabase = eDatabases.item(i).getFirstChild();
                if (eDatabase != null) {
                    // Replaces the list held before loading.
                    databases.add(eDatabase.getNodeValue());
                }
            }
        Element eSrchRange = domMgr.findElement(eItaQuery, "searchrange");
        searchRangeUnit = domMgr.getAttributeText(eSrchRange, "unit");
        searchRangeCount = domMgr.getAttributeText(eSrchRange, "count");   
        searchRangeStart = domMgr.getAttributeText(eSrchRange, "start");
        searchRangeEnd = domMgr.getAttributeText(eSrchRange, "end");   
        // Loaded values become the clean baseline; no snapshot is taken, so rollback() cannot
        // return to the values held before the load.
        clearStatus();
        
        return true;
    }
    
    // needed locally
    FMSearchUnit xml2FM(String searchUnit) { 
        // Every test runs even after a match, but the words differ, so at most one sets the
        // result; for example "month" gives MONTH and "week" gives null.
        FMSearchUnit fmSearchUnit = null;
        if (searchUnit.equals("year"))    fmSearchUnit = FMSearchUnit.YEAR; 
        if (searchUnit.equals("month")) fmSearchUnit = FMSearchUnit.MONTH; 
        if (searchUnit.equals("day")) fmSearchUnit = FMSearchUnit.DAY; 
        if (searchUnit.equals("fixedrange")) fmSearchUnit = FMSearchUnit.FIXEDRANGE; 
        if (searchUnit.equals("fixedstart")) fmSearchUnit = FMSearchUnit.FIXEDSTART; 
        
        return fmSearchUnit; 
    }
    
    // needed locally
    String fm2Xml(FMSearchUnit searchUnit) { 
        // Calls equals on the argument, so a null unit throws NullPointerException; a unit
        // matching none of the five constants gives null.
        String xmlSearchUnit = null;
        if (searchUnit.equals(FMSearchUnit.YEAR)) xmlSearchUnit = "year";    
        if (searchUnit.equals(FMSearchUnit.MONTH)) xmlSearchUnit = "month"; 
        if (searchUnit.equals(FMSearchUnit.DAY)) xmlSearchUnit = "day"; 
        if (searchUnit.equals(FMSearchUnit.FIXEDRANGE)) xmlSearchUnit = "fixedrange"; 
        if (searchUnit.equals(FMSearchUnit.FIXEDSTART)) xmlSearchUnit = "fixedstart"; 
        
        return xmlSearchUnit; 
    }
    
    /*
    Note: the following XML is created:
            <query 
                materialize="" 
                allow_manual_changes="" 
                auto_exec_query="">
                <qt_ita>
                    <sqlstmt>...</sqlstmt>
                    <hitlimit>...</hitlimit>
                    <timeout>...</timeout>
                    <databases>
                        <database>...</database>
                        ...
                    </databases>
                    <searchrange 
                        unit=""
                        count=""
                        start=""
                        end=""/>
                </qt_ita>
            </query>
    */   

}
