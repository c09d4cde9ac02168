package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.InformationObjectType;
import com.sytavia.blueline.ReferencingDocumentType;
import com.sytavia.blueline.ReferencingQueryType;
import com.sytavia.blueline.SearchPeriodType;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.blueline.bpm.ReminderStatus;
import com.sytavia.blueline.bpm.TaskStatus;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.FMSearchUnit;
import com.sytavia.foldermanager.IItaQueryDefinition;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.interfaces.IInternalQueryDefinitionBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * This class represents an ITA query, and is intended to be used when
 * interfacing with ITA (as opposed to ESS).
 *
 * <p>The ItaQueryDefinition class represents all information that is part
 * of a query, and has the necessary methods to read the information from, and
 * to write it to the XML document defining the container. The properties
 * are all initialized with default values when the query is constructed.
 *
 * <p>Most properties can only be changed if the query was not loaded as
 * read only. Changes are backed up on the first modification, so they can be
 * rolled back until the query is written to the XML document again.
 *
 */
public class ItaQueryDefinition implements IQueryDefinition, IItaQueryDefinition, IInternalQueryDefinitionBase
{
	/** ITA date format **/
	private static final String ITA_DATE_FORMAT = "yyyyMMdd";
	private static final String ITA_NOT_SUPPORTED_MSG = "Not supported for ITA";
	/**
	 * Indicates that the query is being run when the container is created
	 * or modified.
	 */
	private boolean materialize;

	/** Manual changes to the query can be prevented. */
	private boolean allowManualChanges;

	/** The query is run automatically every time the container is opened. */
	private boolean autoExecQuery;

	/** The SQL statement that defines the query. */
	private String sqlStatement;

	/** Limits the number of results. */
	private String hitlimit;

	/** Limits the amount of time used to execute the query. */
	private String timeout;

	/**
	 * The unit of time over which to search for documents. Valid
	 * values are "day", "month", "year", "fixedrange" and "fixedstart"
	 */
	private String searchRangeUnit;

	/** The size of the search range. */
	private String searchRangeCount;

	/** A date that may limit the range of documents. */
	private String searchRangeStart;

	/** A date that may limit the range of documents. */
	private String searchRangeEnd;

	/** IDs of the databases that the query will be run against. */
	private ArrayList<String> databases;

	/** The container will not allow changes to the query. */
	private boolean readOnly;

	/** Indicates that the query has been modified. */
	private boolean dirty = false;

	/** Backup property */
	private boolean backupMaterialize;

	/** Backup property */
	private boolean backupAllowManualChanges;

	/** Backup property */
	private boolean backupAutoExecQuery;

	/** Backup property */
	private String backupSqlStatement;

	/** Backup property */
	private String backupHitlimit;

	/** Backup property */
	private String backupTimeout;

	/** Backup property */
	private String backupSearchRangeUnit;

	/** Backup property */
	private String backupSearchRangeCount;

	/** Backup property */
	private String backupSearchRangeStart;

	/** Backup property */
	private String backupSearchRangeEnd;

	/** Backup property */
	private ArrayList<String> backupDatabases;

	/** Construct a new ITA query. */
	public ItaQueryDefinition()
	{
		// The numeric properties are stored as the strings written to and read from the XML
		// document; the getters parse them on each call.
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

		// The backup list starts empty and is replaced by a copy on the first modification.
		databases = new ArrayList<String>();

		backupDatabases = new ArrayList<String>();
	}

	/**
	 * Return the query type for an ITA query.
	 *
	 * @return Query type FMQueryType.ITA.
	 */
	@Override
	public FMQueryType getType()
	{
		return FMQueryType.ITA;
	}

	/**
	 * Should the query be run when the container is created.
	 *
	 * @return True if the query will be run when the container is created or
	 *         modified.
	 */
	@Override
	public boolean getMaterialize()
	{
		return materialize;
	}

	/**
	 * Set whether to run the query when the container is created.
	 *
	 * @param materialize
	 *            If true, the query will be run each time the container is
	 *            created or modified, if false the query will be run when the
	 *            container is opened.
	 */
	@Override
	public void setMaterialize(boolean materialize)
	{
		// backup() must run before the assignment so that the snapshot holds the value from before
		// this change.
		backup();

		this.materialize = materialize;
	}

	/**
	 * Can manual changes be made to the query.
	 *
	 * @return True if manual changes to the query are allowed.
	 */
	@Override
	public boolean getAllowManualChanges()
	{
		return allowManualChanges;
	}

	/**
	 * Set whether to allow manual changes to the query.
	 *
	 * @param manualChanges
	 *            If true, the user can make manual changes to the query
	 *            contents, if false no manual changes are allowed.
	 */
	@Override
	public void setAllowManualChanges(boolean manualChanges)
	{
		backup();

		allowManualChanges = manualChanges;
	}

	/**
	 * Should the query be run automatically whenever the container is opened.
	 *
	 * @return true if the query will be run automatically.
	 */
	@Override
	public boolean getAutoExecQuery()
	{
		return autoExecQuery;
	}

	/**
	 * Set whether to run the query automatically each time the container is
	 * opened.
	 *
	 * @param autoExecQuery
	 *            If true, the query will run whenever the container is opened,
	 *            if false it will not run.
	 */
	@Override
	public void setAutoExecQuery(boolean autoExecQuery)
	{
		backup();

		this.autoExecQuery = autoExecQuery;
	}

	/**
	 * Return the SQL statement that defines the query.
	 *
	 * @return The SQL statement that forms part of this query.
	 */
	@Override
	public String getSQLStatement()
	{
		return sqlStatement;
	}

	/**
	 * Set the SQL statement that defines the query.
	 *
	 * @param sqlStatement
	 *            The SQL statement to apply.
	 */
	@Override
	public void setSQLStatement(String sqlStatement)
	{
		// The read-only check comes before backup(), so a rejected call leaves the query unmarked
		// as modified.
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		this.sqlStatement = sqlStatement;
	}

	/**
	 * Return the number of documents to retrieve when the query is run.
	 *
	 * @return The maximum number of documents to return from this query.
	 */
	@Override
	public long getHitLimit()
	{
		// Throws NumberFormatException if the stored text is null, empty or not a decimal number,
		// as can happen after loading XML without a usable hitlimit.
		return Long.parseLong(hitlimit);
	}

	/**
	 * Set the number of documents to retrieve when the query is run.
	 *
	 * @param limit
	 *            The maximum number of documents to return from this query.
	 */
	@Override
	public void setHitLimit(long limit)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		hitlimit = Long.toString(limit);
	}

	/**
	 * Return the timeout used when the query is executed.
	 *
	 * @return The time that the query is allowed to run.
	 */
	@Override
	public long getTimeout()
	{
		return Long.parseLong(timeout);
	}

	/**
	 * Set the timeout used when the query is executed.
	 *
	 * @param timeout
	 *            The time to allow the query to run.
	 */
	@Override
	public void setTimeout(long timeout)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		this.timeout = Long.toString(timeout);
	}

	/**
	 * Return a copy of the IDs of the databases to run the query against.
	 *
	 * @return The IDs of explicitly included databases
	 */
	@Override
	public String[] getDatabases()
	{
		// Returns a fresh array, so callers cannot change the stored list through it.
		int size = databases.size();
		String[] dbCopy = new String[size];
		System.arraycopy(databases.toArray(), 0, dbCopy, 0, size);
		return dbCopy;
	}

	/**
	 * Set the IDs of the databases to run the query against.
	 *
	 * @param databases
	 *            The databases that will get searched for documents.
	 */
	@Override
	public void setDatabases(String[] databases)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		// The array is copied into a new growable list after the snapshot, so later changes to the
		// caller's array do not reach this query.
		backup();

		// Fill the modifiable databases IDs user list
		this.databases = new ArrayList<String>( Arrays.asList(databases));
	}

	@Override
	public boolean isCurrentVersionOnly() {
		// Always true, since getVersionIdentifier always returns CURRENT_VERSION.
		return this.getVersionIdentifier() == VersionIdentifier.CURRENT_VERSION;
	}

	@Override
	public void setCurrentVersionOnly(boolean currentVersionOnly) {

		// Passing false asks for EXACT_VERSION, which setVersionIdentifier rejects with a
		// BlueLineException.
		if (currentVersionOnly) {
			this.setVersionIdentifier(VersionIdentifier.CURRENT_VERSION);
		} else {
			this.setVersionIdentifier(VersionIdentifier.EXACT_VERSION);
		}
	}

	@Override
	public List<String> getReferencingDatabases() {
		return new ArrayList<>(0);
	}

	@Override
	public void setReferencingDatabases(List<String> databaseIds) {
		// Only null or an empty list is accepted, and it changes nothing; any entry throws.
		if (databaseIds != null && !databaseIds.isEmpty()) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public String getReferencingSQLStatement() {
		return null;
	}

	@Override
	public void setReferencingSQLStatement(String referencingSQLStatement) {
		// Only null or an empty string is accepted, and it changes nothing; any other text throws.
		if (referencingSQLStatement != null && !referencingSQLStatement.isEmpty()) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public ReferencingDocumentType getReferencingDocumentType() {
		return null;
	}

	@Override
	public void setReferencingDocumentType(ReferencingDocumentType referencingDocumentType) {
		// Only null is accepted; any type throws.
		if (referencingDocumentType != null) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public ReferencingQueryType getReferencingQueryType() {
		return null;
	}

	@Override
	public void setReferencingQueryType(ReferencingQueryType referencingQueryType) {
		if (referencingQueryType != null) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public String getReferencingDocumentId() {
		return null;
	}

	@Override
	public void setReferencingDocumentId(String referencingDocumentId) {
		if (referencingDocumentId != null && !referencingDocumentId.isEmpty()) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public Optional<Boolean> isSearchAllReferencedDatabases() {
		return Optional.empty();
	}

	@Override
	public void setSearchAllReferencedDatabases(Boolean searchAllReferencedDatabases) {
		if (searchAllReferencedDatabases != null) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public Optional<Boolean> isReferencingSpecifiedVersionOnly() {
		return Optional.empty();
	}

	@Override
	public void setReferencingSpecifiedVersionOnly(Boolean referencingSpecifiedVersionOnly) {
		if (referencingSpecifiedVersionOnly != null) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public List<String> getReferencingNodeIds() {
		return new ArrayList<>(0);
	}

	@Override
	public void setReferencingNodeIds(List<String> referencingNodeIds) {
		// Unlike setReferencingDatabases, an empty list throws here too; only null passes.
		if (referencingNodeIds != null) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	/**
	 * Get method implementation for getSearchRangeUnit.
	 *
	 * @return the searchRangeUnit
	 */
	@Override
	public FMSearchUnit getSearchRangeUnit()
	{
		// Returns null if the stored unit text is not one of the five values xml2FM knows.
		return xml2FM(searchRangeUnit);
	}

	/**
	 * Set method implementation for setSearchRangeUnit.
	 *
	 * @param searchUnit
	 *            the searchRangeUnit to set
	 */
	@Override
	public void setSearchRangeUnit(FMSearchUnit searchUnit)
	{

		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		// The unit is stored in its XML spelling, as returned by fm2Xml.
		searchRangeUnit = fm2Xml(searchUnit);
	}

	/**
	 * Gets the search range count.
	 *
	 * @return the searchRangeCount
	 */
	@Override
	public long getSearchRangeCount()
	{
		return Long.parseLong(searchRangeCount);
	}

	/**
	 * Sets the search range count.
	 *
	 * @param searchCount
	 *            the searchRangeCount to set
	 */
	@Override
	public void setSearchRangeCount(long searchCount)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		this.searchRangeCount = Long.toString(searchCount);
	}

	/**
	 * Gets the search range start date.
	 *
	 * @return the searchRangeStart
	 */
	@Override
	public String getSearchRangeStart()
	{
		return searchRangeStart;
	}

	/**
	 * Sets the search range start date.
	 *
	 * @param rangeStart
	 *            the searchRangeStart to set
	 */
	@Override
	public void setSearchRangeStart(String rangeStart)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		this.searchRangeStart = rangeStart;
	}

	/**
	 * Gets the search range end.
	 *
	 * @return the searchRangeEnd
	 */
	@Override
	public String getSearchRangeEnd()
	{
		return searchRangeEnd;
	}

	/**
	 * Sets the search range end date.
	 *
	 * @param rangeEnd
	 *            the searchRangeEnd to set
	 */
	@Override
	public void setSearchRangeEnd(String rangeEnd)
	{
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		this.searchRangeEnd = rangeEnd;
	}

	@Override
	public Date getSearchRangeStartDate() {
		// A null or empty start means no lower bound and gives null instead of a parse error.
		if (this.searchRangeStart == null || "".equals(this.searchRangeStart)) {
			return null;
		}

		try {
			// A new formatter is made per call because SimpleDateFormat is not thread-safe. The
			// pattern expects eight digits: a four-digit year, then two-digit month and day. Text
			// that does not parse throws a ParseException, rethrown as FMException.
			return new SimpleDateFormat(ITA_DATE_FORMAT).parse(this.searchRangeStart);
		} catch (ParseException e) {
			throw new FMException(e);
		}
	}

	@Override
	public void setSearchRangeStartDate(Date rangeStart) {
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		// Null is stored as the empty string, which createDOMElement leaves out of the XML.
		if (rangeStart == null) {
			this.searchRangeStart = "";
		} else {
			this.searchRangeStart = new SimpleDateFormat(ITA_DATE_FORMAT).format(rangeStart);
		}
	}

	@Override
	public Date getSearchRangeEndDate() {
		// Same rule as the start date: null or empty gives null.
		if (this.searchRangeEnd == null || "".equals(this.searchRangeEnd)) {
			return null;
		}

		try {
			return new SimpleDateFormat(ITA_DATE_FORMAT).parse(this.searchRangeEnd);
		} catch (ParseException e) {
			throw new FMException(e);
		}
	}

	@Override
	public void setSearchRangeEndDate(Date rangeEnd) {
		if (readOnly)
			throw new FMException(FMException.ERR_ACCESS_DENIED);

		backup();

		// Null is stored as the empty string, so no end attribute is written.
		if (rangeEnd == null) {
			this.searchRangeEnd = "";
		} else {
			this.searchRangeEnd = new SimpleDateFormat(ITA_DATE_FORMAT).format(rangeEnd);
		}
	}

	/**
	 * Backups the current object settings, but only if it is the first modification and
	 * only until the modifications have been stored in the database
	 *
	 */
	void backup()
	{
		// Only the first modification takes a snapshot. Later setters keep it, so restore()
		// returns to the state before all pending changes, not just the last one.
		if (dirty)
			return;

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

		//  making a copy of the database list
		String[] dbs = new String[databases.size()];
		databases.toArray(dbs);
		backupDatabases = new ArrayList<String>( Arrays.asList(dbs));

		dirty = true;
	}

	/**
	 * Restores backup object settings
	 *
	 */
	void restore()
	{
		// Without a prior backup() the backup fields do not hold a snapshot of the current state,
		// so nothing is restored.
		if (!dirty)
			return;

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

		//  making a copy of the database list
		databases = new ArrayList<String>( Arrays.asList (backupDatabases.toArray(new String[] {})));

		// Clearing dirty lets the next modification take a fresh snapshot.
		dirty = false;
	}

	/**
	 * Returns true if the object contains changes that haven't been stored in the database (yet) and false otherwise
	 *
	 * @return True if there are unsaved changes.
	 */
	boolean isDirty()
	{
		return dirty;
	}

	/**
	 * Clears the dirty state from the object (without changing the object data)
	 *
	 */
	void clearStatus()
	{
		// Drops the pending snapshot without touching the data, so restore() or rollback() does
		// nothing until the next modification.
		dirty = false;
	}

	void rollback()
	{
		restore();
	}

	/**
	 * Return an XML DOM tree element that contains the information in the
	 * IItaQueryDefinition.
	 *
	 * @param domMgr
	 *            The DOM manager used to build the elements.
	 * @param eQuery
	 *            The query parent element to which to add a document
	 *            defining the ITA query.
	 * @return The new element representing the IItaQueryDefinition.
	 */
	Element createDOMElement(DomManager domMgr, Element eQuery)
	{
		// The three flags go on the shared query element as attributes; only ITA-specific data
		// goes under qt_ita.
		domMgr.addAttribute(eQuery, "materialize", Boolean.toString(materialize));
		domMgr.addAttribute(eQuery, "allow_manual_changes", Boolean.toString(allowManualChanges));
		domMgr.addAttribute(eQuery, "auto_exec_query", Boolean.toString(autoExecQuery));

		org.w3c.dom.Element eItaQuery = domMgr.addElement(eQuery, "qt_ita", null);
		domMgr.addElement(eItaQuery, "sqlstmt", this.sqlStatement);
		domMgr.addElement(eItaQuery, "hitlimit", this.hitlimit);
		domMgr.addElement(eItaQuery, "timeout", this.timeout);

		org.w3c.dom.Element eDatabases = domMgr.addElement(eItaQuery, "databases", null);
		// One database child per ID, in list order; an empty list still writes an empty databases
		// element.
		for (int i = 0; i < databases.size(); i++)
			domMgr.addElement(eDatabases, "database", databases.get(i));

		org.w3c.dom.Element eSrchRange = domMgr.addElement(eItaQuery, "searchrange", null);
		domMgr.addAttribute(eSrchRange, "unit", this.searchRangeUnit);
		domMgr.addAttribute(eSrchRange, "count", this.searchRangeCount);
		// Empty or null start and end are left out of the searchrange element entirely.
		if(this.searchRangeStart != null && !"".equals(this.searchRangeStart))
			domMgr.addAttribute(eSrchRange, "start", this.searchRangeStart);
		if(this.searchRangeEnd != null && !"".equals(this.searchRangeEnd))
			domMgr.addAttribute(eSrchRange, "end", this.searchRangeEnd);

		// Writing counts as saving: the pending snapshot is dropped, so rollback() after this call
		// has no effect until the next modification.
		this.clearStatus();

		return eItaQuery;
	}

	/**
	 * Load the query definition from an XML document.
	 *
	 * @param eQuery
	 *            The element containing a definition of the query.
	 * @param readOnly
	 *            If true, the container is being opened for display only, and
	 *            the query definition must be treated as read only.
	 * @return True if the XML was successfully loaded to initalize the query
	 *         definition, false if not.
	 */
	boolean loadDOMElement(Element eQuery, boolean readOnly )
	{

		DomManager domMgr = new DomManager(eQuery.getOwnerDocument());

		// readOnly and the three flags are set before the qt_ita check, so they keep the loaded
		// values even when this method returns false.
		this.readOnly = readOnly;

		materialize = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "materialize"));
		allowManualChanges = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "allow_manual_changes"));
		autoExecQuery = Boolean.parseBoolean(domMgr.getAttributeText(eQuery, "auto_exec_query"));

		Element eItaQuery = domMgr.findElement(eQuery, "qt_ita");
		if (eItaQuery == null)
			return false;

		sqlStatement = domMgr.getElementText(eItaQuery, "sqlstmt");
		hitlimit = domMgr.getElementText(eItaQuery, "hitlimit");
		timeout = domMgr.getElementText(eItaQuery, "timeout");

		org.w3c.dom.NodeList eDatabases = domMgr.findElement(eItaQuery, "databases").getChildNodes();
		this.databases = new ArrayList<String>();
		for (int i = 0; i < eDatabases.getLength(); i++)
		{
			// Only children that have a first child count; whitespace text nodes between database
			// elements have none and are skipped. The IDs replace the list held before loading.
			org.w3c.dom.Node eDatabase = eDatabases.item(i).getFirstChild();
			if (eDatabase != null)
			{
				this.databases.add( eDatabase.getNodeValue());
			}
		}

		org.w3c.dom.Element eSrchRange = domMgr.findElement(eItaQuery, "searchrange");
		searchRangeUnit = domMgr.getAttributeText(eSrchRange, "unit");
		searchRangeCount = domMgr.getAttributeText(eSrchRange, "count");
		this.searchRangeStart = domMgr.getAttributeText(eSrchRange, "start");
		this.searchRangeEnd = domMgr.getAttributeText(eSrchRange, "end");

		// Loaded values count as unmodified, so the first setter afterwards snapshots exactly what
		// was read.
		this.clearStatus();

		return true;
	}

	FMSearchUnit xml2FM(String searchUnit)
	{
		FMSearchUnit fmSearchUnit = null;

		// Unknown text yields null, and a null argument throws NullPointerException. The strings
		// must match those written by fm2Xml.
		if (searchUnit.equals("year"))
			fmSearchUnit = FMSearchUnit.YEAR;

		if (searchUnit.equals("month"))
			fmSearchUnit = FMSearchUnit.MONTH;

		if (searchUnit.equals("day"))
			fmSearchUnit = FMSearchUnit.DAY;

		if (searchUnit.equals("fixedrange"))
			fmSearchUnit = FMSearchUnit.FIXEDRANGE;

		if (searchUnit.equals("fixedstart"))
			fmSearchUnit = FMSearchUnit.FIXEDSTART;

		return fmSearchUnit;
	}

	String fm2Xml(FMSearchUnit searchUnit)
	{
		String xmlSearchUnit = null;
		// Inverse of xml2FM; an enum value not listed here yields null.
		if (searchUnit.equals(FMSearchUnit.YEAR))
			xmlSearchUnit = "year";

		if (searchUnit.equals(FMSearchUnit.MONTH))
			xmlSearchUnit = "month";

		if (searchUnit.equals(FMSearchUnit.DAY))
			xmlSearchUnit = "day";

		if (searchUnit.equals(FMSearchUnit.FIXEDRANGE))
			xmlSearchUnit = "fixedrange";

		if (searchUnit.equals(FMSearchUnit.FIXEDSTART))
			xmlSearchUnit = "fixedstart";

		return xmlSearchUnit;
	}

	@Override
	public SearchPeriodType getPeriodType() {
		return SearchPeriodType.INSTANCE_DATE;
	}

	@Override
	public void setPeriodType(SearchPeriodType periodType) {
		// Only INSTANCE_DATE is accepted; null throws as well.
		if (SearchPeriodType.INSTANCE_DATE != periodType) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public VersionIdentifier getVersionIdentifier() {
		return VersionIdentifier.CURRENT_VERSION;
	}

	@Override
	public void setVersionIdentifier(VersionIdentifier versionIdentifier) {
		// Only CURRENT_VERSION is accepted; null throws as well.
		if (VersionIdentifier.CURRENT_VERSION != versionIdentifier) {
			throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
		}
	}

	@Override
	public Set<TaskStatus> getTaskStatuses() {
		return new HashSet<TaskStatus>(0);
	}

	@Override
	public void setTaskStatuses(Set<TaskStatus> taskStatuses) {
		// Throws for every argument, including null and an empty set.
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public Set<ReminderStatus> getReminderStatuses() {
		return new HashSet<ReminderStatus>(0);
	}

	@Override
	public void setReminderStatuses(Set<ReminderStatus> reminderStatuses) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public InformationObjectType[] getInformationObjectTypes() {
		return new InformationObjectType[0];
	}

	@Override
	public void setInformationObjectTypes(InformationObjectType[] informationObjectType) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public String getExtendedFrom() {
		return null;
	}

	@Override
	public void setExtendedFrom(String extendedFrom) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public String getExtendedWhere() {
		return null;
	}

	@Override
	public void setExtendedWhere(String extendedWhere) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public int getMaxHits() {
		return 0;
	}

	@Override
	public void setMaxHits(int maxHitLimit) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public boolean isRootTaskOnly() {
		return false;
	}

	@Override
	public void setRootTaskOnly(boolean isRootTaskOnly) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);
	}

	@Override
	public void setRetentionState(int state) {
		throw new BlueLineException(ITA_NOT_SUPPORTED_MSG);

	}

	@Override
	public int getRetentionState() {
		return 0;
	}
}
