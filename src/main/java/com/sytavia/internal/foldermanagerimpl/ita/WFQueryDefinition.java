/*
 * Holds a workflow query definition for the ITA server. Most values are kept in the string form
 * used in its XML, so loadDOMElement and createDOMElement copy them without conversion, while the
 * typed getters and setters convert on each call. Each setter of a stored value calls backup
 * before changing it; backup snapshots all values only on the first change after a clean state.
 * rollback brings back that snapshot, while clearStatus, createDOMElement and loadDOMElement make
 * the current values the new clean state. Options of the shared query interface that ITA does not
 * support return fixed values, or throw BlueLineException when set.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.InformationObjectType;
import com.sytavia.blueline.SearchPeriodType;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.blueline.bpm.ReminderStatus;
import com.sytavia.blueline.bpm.TaskStatus;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.FMSearchUnit;
import com.sytavia.foldermanager.FMWFDocumentType;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.IWFQueryDefinition;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.interfaces.IInternalQueryDefinitionBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

class WFQueryDefinition implements IQueryDefinition, IWFQueryDefinition, IInternalQueryDefinitionBase
	{
	/**
	 * Dates are held as eight digits in year, month, day order, with no separators; the same
	 * pattern is used to parse and to format.
	 */
	private static final String ITA_DATE_FORMAT = "yyyyMMdd";
	/*--- Query Definition */
	private boolean materialize;
	private boolean allowManualChanges;
	private boolean autoExecQuery;
	/*--- WF-Query-Definition */
	private String sqlStatement;
	/**
	 * Kept as text and parsed by getHitLimit on each call, so a non-numeric value read from XML
	 * only fails when it is read as a number.
	 */
	private String hitlimit;
	private String searchRangeUnit;
	private String searchRangeCount;
	private String searchRangeStart;
	private String searchRangeEnd;
	private String documentType;
	private boolean includeCopies;
	/* Metadaten */
	private boolean readOnly;
	/**
	 * True from the first backup after a clean state until clearStatus or restore; while true,
	 * further setter calls do not overwrite the backup fields.
	 */
	private boolean dirty = false;
	/*--- BackUps zum Zurücksetzen nach einem Rollback */
	private boolean backupMaterialize;
	private boolean backupAllowManualChanges;
	private boolean backupAutoExecQuery;
	private String backupSqlStatement;
	private String backupHitlimit;
	private String backupSearchRangeUnit;
	private String backupSearchRangeCount;
	private String backupSearchRangeStart;
	private String backupSearchRangeEnd;
	private String backupDocumentType;
	private boolean backupIncludeCopies;

	/*--------------------------------------------------------------------------------------------*/
	public WFQueryDefinition()
		{
		// Defaults for a new query: a limit of 30 hits, a range of the last 3 months, work items
		// only, and no fixed start or end.
		readOnly = false;
		sqlStatement = "";
		hitlimit = "30";
		searchRangeUnit = "month";
		searchRangeCount = "3";
		searchRangeStart = "";
		searchRangeEnd = "";
		documentType = "workitem";
		includeCopies = false;
		materialize = false;
		allowManualChanges = false;
		autoExecQuery = false;
		}

	public FMQueryType getType()
		{
		return FMQueryType.WF;
		}

	public boolean getMaterialize()
		{
		return (materialize);
		}

	public void setMaterialize(boolean materialize)
		{
		// The flag setters (materialize, allow manual changes, auto exec, include copies) do not
		// check readOnly; only the query content setters do.
		backup();
		this.materialize = materialize;
		}

	public boolean getAllowManualChanges()
		{
		return (allowManualChanges);
		}

	public void setAllowManualChanges(boolean manualChanges)
		{
		backup();
		allowManualChanges = manualChanges;
		}

	public boolean getAutoExecQuery()
		{
		return (autoExecQuery);
		}

	public void setAutoExecQuery(boolean autoExecQuery)
		{
		backup();
		this.autoExecQuery = autoExecQuery;
		}

	public String getSQLStatement()
		{
		return (sqlStatement);
		}

	public void setSQLStatement(String sqlStatement)
		{
		// readOnly is set by loadDOMElement. The check runs before backup, so a denied call leaves
		// both the values and the dirty state untouched.
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		this.sqlStatement = sqlStatement;
		}

	public long getHitLimit()
		{
		// Throws NumberFormatException if the stored text is not a number.
		return (Long.parseLong(hitlimit));
		}

	public void setHitLimit(long limit)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		// For example, 50 is stored as the text "50".
		hitlimit = Long.toString(limit);
		}

	public FMSearchUnit getSearchRangeUnit()
		{
		// Returns null when the stored unit is not one of the five strings known to xmlSU2FM.
		return (xmlSU2FM(searchRangeUnit));
		}

	public void setSearchRangeUnit(FMSearchUnit searchUnit)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		searchRangeUnit = fm2XmlSU(searchUnit);
		}

	public long getSearchRangeCount()
		{
		return (Long.parseLong(searchRangeCount));
		}

	public void setSearchRangeCount(long searchCount)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		searchRangeCount = Long.toString(searchCount);
		}

	public String getSearchRangeStart()
		{
		return searchRangeStart;
		}

	public Date getSearchRangeStartDate()
		{
		// An empty or null start means "no fixed start" and gives null rather than a parse error.
		if ((searchRangeStart == null) || "".equals(searchRangeStart))
			{
			return null;
			}
		try
			{
			// A new SimpleDateFormat is created on each call, so no formatter instance is shared
			// between calls.
			return new SimpleDateFormat(ITA_DATE_FORMAT).parse(searchRangeStart);
			}
		catch (ParseException e)
			{
			throw new FMException(e);
			}
		}

	public void setSearchRangeStart(String rangeStart)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		// Stored as given, without checking the date pattern; a malformed value only fails later,
		// in getSearchRangeStartDate.
		searchRangeStart = rangeStart;
		}

	public void setSearchRangeStartDate(Date rangeStart)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		// A null date clears the start to the empty string, which createDOMElement then leaves out
		// of the XML.
		if (rangeStart == null)
			{
			searchRangeStart = "";
			}
		else
			{
			searchRangeStart = new SimpleDateFormat(ITA_DATE_FORMAT).format(rangeStart);
			}
		}

	public String getSearchRangeEnd()
		{
		return searchRangeEnd;
		}

	public Date getSearchRangeEndDate()
		{
		// Same handling as the start date: empty or null gives null.
		if ((searchRangeEnd == null) || "".equals(searchRangeEnd))
			{
			return null;
			}
		try
			{
			return new SimpleDateFormat(ITA_DATE_FORMAT).parse(searchRangeEnd);
			}
		catch (ParseException e)
			{
			throw new FMException(e);
			}
		}

	public void setSearchRangeEnd(String rangeEnd)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		searchRangeEnd = rangeEnd;
		}

	public void setSearchRangeEndDate(Date rangeEnd)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		if (rangeEnd == null)
			{
			// A null date clears the end to the empty string, which createDOMElement then omits.
			searchRangeEnd = "";
			}
		else
			{
			searchRangeEnd = new SimpleDateFormat(ITA_DATE_FORMAT).format(rangeEnd);
			}
		}

	public FMWFDocumentType getDocumentType()
		{
		// Returns null if the stored type is neither "workitem" nor "process_instance".
		return xmlDT2FM(documentType);
		}

	public void setDocumentType(FMWFDocumentType docType)
		{
		if (readOnly == true)
			{
			throw new FMException(FMException.ERR_ACCESS_DENIED);
			}
		backup();
		documentType = fm2XmlDT(docType);
		}

	/*--- Getter/Setter für boolsche Flags */
	public boolean getIncludeCopies()
		{
		return includeCopies;
		}

	public void setIncludeCopies(boolean includeCopies)
		{
		backup();
		this.includeCopies = includeCopies;
		}

	/*--- Backup alle locale Merkmale */
	void backup()
		{
		// Keeps only the state from before the first change. Example: loaded with hit limit 30,
		// then set to 50, then to 70; rollback restores 30, not 50.
		if (dirty == true)
			{
			return;
			}

		backupMaterialize = materialize;
		backupAllowManualChanges = allowManualChanges;
		backupAutoExecQuery = autoExecQuery;
		backupSqlStatement = sqlStatement;
		backupHitlimit = hitlimit;
		backupSearchRangeUnit = searchRangeUnit;
		backupSearchRangeCount = searchRangeCount;
		backupSearchRangeStart = searchRangeStart;
		backupSearchRangeEnd = searchRangeEnd;
		backupDocumentType = documentType;
		backupIncludeCopies = includeCopies;
		dirty = true;
		}

	/*--- Restore alle locale Merkmale */
	void restore()
		{
		// Without a backup there is nothing to restore, so the current values stay.
		if (dirty == false)
			{
			return;
			}

		materialize = backupMaterialize;
		allowManualChanges = backupAllowManualChanges;
		autoExecQuery = backupAutoExecQuery;
		sqlStatement = backupSqlStatement;
		hitlimit = backupHitlimit;
		searchRangeUnit = backupSearchRangeUnit;
		searchRangeCount = backupSearchRangeCount;
		searchRangeStart = backupSearchRangeStart;
		searchRangeEnd = backupSearchRangeEnd;
		documentType = backupDocumentType;
		includeCopies = backupIncludeCopies;
		dirty = false;
		}

	/*--- Wurden Daten geändert */
	boolean isDirty()
		{
		return (dirty);
		}

	/*--- Nach dem Updaten des Servers zurücksetzen */
	void clearStatus()
		{
		// Accepts the current values as the clean state; the old backup is not used again and is
		// overwritten by the next backup.
		dirty = false;
		}

	/*--- bei RollBack zurücksetzen */
	void rollback()
		{
		restore();
		}

	/*--------------------------------------------------------------------------------------------*/
	org.w3c.dom.Element createDOMElement(DomManager domMgr, org.w3c.dom.Element eQuery)
		{
		org.w3c.dom.Element eWFQuery;
		org.w3c.dom.Element eSrchRange;

		// The shared flags go on the caller's query element; the workflow part goes into a new
		// child element "qt_wf", and that child is returned.
		domMgr.addAttribute(eQuery, "materialize", Boolean.toString(materialize));
		domMgr.addAttribute(eQuery, "allow_manual_changes", Boolean.toString(allowManualChanges));
		domMgr.addAttribute(eQuery, "auto_exec_query", Boolean.toString(autoExecQuery));
		eWFQuery = domMgr.addElement(eQuery, "qt_wf", null);
		domMgr.addAttribute(eWFQuery, "doctype", documentType);
		domMgr.addAttribute(eWFQuery, "include_copies", Boolean.toString(includeCopies));
		domMgr.addElement(eWFQuery, "sqlstmt", sqlStatement);
		domMgr.addElement(eWFQuery, "hitlimit", hitlimit);
		eSrchRange = domMgr.addElement(eWFQuery, "searchrange", null);
		domMgr.addAttribute(eSrchRange, "unit", searchRangeUnit);
		domMgr.addAttribute(eSrchRange, "count", searchRangeCount);
		// Start and end are written only when set, so an empty value means the attribute is absent
		// rather than present and empty.
		if (!"".equals(searchRangeStart))
			{
			domMgr.addAttribute(eSrchRange, "start", searchRangeStart);
			}
		if (!"".equals(searchRangeEnd))
			{
			domMgr.addAttribute(eSrchRange, "end", searchRangeEnd);
			}

		// After serializing, the written values count as saved, so a later rollback cannot go back
		// past this point.
		clearStatus();
		return (eWFQuery);
		}

	boolean loadDOMElement(org.w3c.dom.Element eQuery, boolean readOnly)
		{
		org.w3c.dom.Element eWFQuery;
		org.w3c.dom.Element eSrchRange;
		DomManager domMgr;

		// The DomManager works on the element's own document, so reading needs no separate parse
		// step.
		domMgr = new DomManager(eQuery.getOwnerDocument());
		// This also controls the setters: after a read-only load, each content setter throws
		// ERR_ACCESS_DENIED.
		this.readOnly = readOnly;

		/*--- Query-Definition */
		materialize = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "materialize"));
		allowManualChanges = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "allow_manual_changes"));
		autoExecQuery = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "auto_exec_query"));

		/*--- WF-Query-Definition */
		eWFQuery = domMgr.findElement(eQuery, "qt_wf");
		// Returns false when there is no workflow part. By then the three shared flags have
		// already been overwritten and dirty is not cleared.
		if (eWFQuery == null)
			{
			return false;
			}
		documentType = domMgr.getAttributeText(eWFQuery, "doctype");
		includeCopies = Boolean.parseBoolean(domMgr.getAttributeText(eWFQuery, "include_copies"));

		sqlStatement = domMgr.getElementText(eWFQuery, "sqlstmt");
		hitlimit = domMgr.getElementText(eWFQuery, "hitlimit");

		eSrchRange = domMgr.findElement(eWFQuery, "searchrange");
		searchRangeUnit = domMgr.getAttributeText(eSrchRange, "unit");
		searchRangeCount = domMgr.getAttributeText(eSrchRange, "count");
		// Start and end are optional in the XML, matching createDOMElement, which omits them when
		// they are empty.
		searchRangeStart = domMgr.getAttributeText(eSrchRange, "start");
		searchRangeEnd = domMgr.getAttributeText(eSrchRange, "end");

		clearStatus();
		return true;
		}

	/*--------------------------------------------------------------------------------------------*/
	FMSearchUnit xmlSU2FM(String searchUnit)
		{
		FMSearchUnit fmSearchUnit;

		fmSearchUnit = null;
		// A chain of separate ifs instead of else branches; any string with no match gives null,
		// and a null argument throws NullPointerException.
		if (searchUnit.equals("year") == true)
			{
			fmSearchUnit = FMSearchUnit.YEAR;
			}
		if (searchUnit.equals("month") == true)
			{
			fmSearchUnit = FMSearchUnit.MONTH;
			}
		if (searchUnit.equals("day") == true)
			{
			fmSearchUnit = FMSearchUnit.DAY;
			}
		if (searchUnit.equals("fixedrange") == true)
			{
			fmSearchUnit = FMSearchUnit.FIXEDRANGE;
			}
		if (searchUnit.equals("fixedstart") == true)
			{
			fmSearchUnit = FMSearchUnit.FIXEDSTART;
			}
		return (fmSearchUnit);
		}

	/*--------------------------------------------------------------------------------------------*/
	String fm2XmlSU(FMSearchUnit searchUnit)
		{
		String xmlSearchUnit;

		xmlSearchUnit = null;
		// Inverse of xmlSU2FM. Any enum value outside these five gives null, and a null argument
		// throws NullPointerException.
		if (searchUnit.equals(FMSearchUnit.YEAR) == true)
			{
			xmlSearchUnit = "year";
			}
		if (searchUnit.equals(FMSearchUnit.MONTH) == true)
			{
			xmlSearchUnit = "month";
			}
		if (searchUnit.equals(FMSearchUnit.DAY) == true)
			{
			xmlSearchUnit = "day";
			}
		if (searchUnit.equals(FMSearchUnit.FIXEDRANGE) == true)
			{
			xmlSearchUnit = "fixedrange";
			}
		if (searchUnit.equals(FMSearchUnit.FIXEDSTART) == true)
			{
			xmlSearchUnit = "fixedstart";
			}
		return (xmlSearchUnit);
		}

	/*--------------------------------------------------------------------------------------------*/
	FMWFDocumentType xmlDT2FM(String docType)
		{
		FMWFDocumentType fmDocType;

		fmDocType = null;
		// Only these two document types are recognised; any other text maps to null.
		if (docType.equals("workitem") == true)
			{
			fmDocType = FMWFDocumentType.WORKITEM;
			}
		if (docType.equals("process_instance") == true)
			{
			fmDocType = FMWFDocumentType.PROCESS_INSTANCE;
			}
		return (fmDocType);
		}

	/*--------------------------------------------------------------------------------------------*/
	String fm2XmlDT(FMWFDocumentType docType)
		{
		String xmlDocType;

		xmlDocType = null;
		// Inverse of xmlDT2FM; a null type throws NullPointerException before anything is stored.
		if (docType.equals(FMWFDocumentType.WORKITEM) == true)
			{ xmlDocType = "workitem"; }
		if (docType.equals(FMWFDocumentType.PROCESS_INSTANCE) == true)
			{ xmlDocType = "process_instance"; }
		return (xmlDocType);
		}

	/**
	 * Für die ITA-Implementierung fest; liefert immer INSTANCE_DATE.
	 */
	@Override
	public SearchPeriodType getPeriodType() {
		return SearchPeriodType.INSTANCE_DATE;
	}

	/**
	 * Für die ITA-Implementierung wird nur INSTANCE_DATE unterstützt, sonst wird eine Ausnahme geworfen.
	 */
	@Override
	public void setPeriodType(SearchPeriodType periodType) {
		// Compares by identity, so null is rejected as well. An accepted value is not stored,
		// since the period type is fixed.
		if(SearchPeriodType.INSTANCE_DATE != periodType)
			throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung fest; liefert immer CURRENT_VERSION.
	 */
	@Override
	public VersionIdentifier getVersionIdentifier() {
		return VersionIdentifier.CURRENT_VERSION;
	}

	/**
	 * Für die ITA-Implementierung wird nur CURRENT_VERSION unterstützt, sonst wird eine Ausnahme geworfen.
	 */
	@Override
	public void setVersionIdentifier(VersionIdentifier versionIdentifier) {
		// Compares by identity, so null also throws. A valid call changes nothing, because the
		// version is fixed.
		if(VersionIdentifier.CURRENT_VERSION != versionIdentifier)
			throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer null.
	 */
	@Override
	public Set<TaskStatus> getTaskStatuses() {
		return null;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setTaskStatuses(Set<TaskStatus> taskStatuses) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer null.
	 */
	@Override
	public Set<ReminderStatus> getReminderStatuses() {
		return null;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setReminderStatuses(Set<ReminderStatus> reminderStatuses) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer null.
	 */
	@Override
	public InformationObjectType[] getInformationObjectTypes() {
		return null;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setInformationObjectTypes(InformationObjectType[] informationObjectType) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer null.
	 */
	@Override
	public String getExtendedFrom() {
		return null;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setExtendedFrom(String extendedFrom) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer null.
	 */
	@Override
	public String getExtendedWhere() {
		return null;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen. 
	 */
	@Override
	public void setExtendedWhere(String extendedWhere) {
		throw new BlueLineException("Not supported for ITA");
		
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer 0.
	 */
	@Override
	public int getMaxHits() {
		// This value has no link to the stored hit limit; the ITA limit is read and set through
		// getHitLimit and setHitLimit.
		return 0;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setMaxHits(int maxHitLimit) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer false.
	 */
	@Override
	public boolean isRootTaskOnly() {
		return false;
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setRootTaskOnly(boolean isRootTaskOnly) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Diese Methode ist für die ITA-Implementierung nicht vorgesehen und es wird eine Ausnahme geworfen.
	 */
	@Override
	public void setRetentionState(int state) {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * Für die ITA-Implementierung nicht vorgesehen; liefert immer 0.
	 */
	@Override
	public int getRetentionState() {
		return 0;
	}

	}
