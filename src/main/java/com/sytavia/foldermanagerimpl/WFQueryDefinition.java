/*
 * Holds the settings of a workflow query (three flags, SQL text, hit limit, search range, document
 * type and an include-copies flag) and maps them to and from an XML element. Numbers and enums are
 * stored as their XML text and converted on each get or set. Setters call backup(), which
 * snapshots every field only on the first change after a clean state and sets dirty; rollback()
 * then restores that snapshot through restore(). createDOMElement and loadDOMElement both clear
 * dirty, so a rollback right after a save or load changes nothing.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.FMSearchUnit;
import com.sytavia.foldermanager.FMWFDocumentType;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.IWFQueryDefinition;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import org.w3c.dom.Element;

class WFQueryDefinition implements IQueryDefinition, IWFQueryDefinition
{
	//instance vars
		private boolean				materialize;
		private boolean				allowManualChanges;
		private boolean				autoExecQuery;
		private String				sqlStatement;
		private String				hitlimit;
		private String				searchRangeUnit;
		private String				searchRangeCount;
		private String				searchRangeStart;
		private String				searchRangeEnd;
		private String				documentType;
		private boolean				includeCopies;
		/**
		 * Set only by loadDOMElement. When true, the setters that check it throw ERR_ACCESS_DENIED
		 * before calling backup(), so a rejected call leaves dirty unchanged; it is not part of
		 * the snapshot.
		 */
		private boolean 			readOnly;

		

		
		
		/**
		 * True from the first change until the next restore, save or load; while true, backup()
		 * keeps its first snapshot.
		 */
		private boolean dirty = false;
		
		/**
		 * Snapshot of the fields as they were before the first change since the last clean state;
		 * readOnly and dirty are not copied.
		 */
		private boolean 			backupMaterialize;
		private boolean				backupAllowManualChanges;
		private boolean				backupAutoExecQuery;
		private String				backupSqlStatement;
		private String				backupHitlimit;
		private String				backupSearchRangeUnit;
		private String				backupSearchRangeCount;
		private String				backupSearchRangeStart;
		private String				backupSearchRangeEnd;
		private String				backupDocumentType;
		private boolean				backupIncludeCopies;
		
	
	//construction
		public WFQueryDefinition()
		{
			// Defaults use the XML forms the conversion routines accept: "month" and "workitem"
			// map to MONTH and WORKITEM, and the number fields hold decimal text.
			readOnly				= false;
			sqlStatement			= "";
			hitlimit				= "30";
			searchRangeUnit			= "month";
			searchRangeCount		= "3";
			searchRangeStart		= "";
			searchRangeEnd			= "";
			documentType			= "workitem";
			includeCopies			= false;
			materialize				= false;
			allowManualChanges		= false;
			autoExecQuery			= false;
		}
		

	//public accessors
		public FMQueryType
		getType()
		{
			return FMQueryType.WF;
		}
		
		public boolean
		getMaterialize()
		{
			return(materialize);
		}
		
		/**
		 * This setter and the other boolean setters apply whatever readOnly holds.
		 */
		public void
		setMaterialize(boolean materialize)
		{
			backup();
			this.materialize = materialize;
		}
		
		public boolean
		getAllowManualChanges()
		{
			return(allowManualChanges);
		}
		
		public void 
		setAllowManualChanges(boolean manualChanges)
		{
			backup();
			this.allowManualChanges = manualChanges;
		}
		
		public boolean
		getAutoExecQuery()
		{
			return(autoExecQuery);
		}

		public void
		setAutoExecQuery(boolean autoExecQuery)
		{
			backup();
			this.autoExecQuery = autoExecQuery;
		}
		
		public String
		getSQLStatement()
		{
			return(this.sqlStatement);
		}
		
		public void
		setSQLStatement(String sqlStatement)
		throws
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			this.sqlStatement = sqlStatement;
		}
		
		/**
		 * Parses the stored text on each call, so default "30" gives 30; an empty or non-numeric
		 * value, such as one loaded from a query without hitlimit, makes parseLong throw
		 * NumberFormatException.
		 */
		public long
		getHitLimit()
		{
			return(Long.parseLong(hitlimit));
		}
		
		public void
		setHitLimit(long limit)
		throws
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			// Example: from "30", setHitLimit(50) snapshots "30" and stores "50"; a later
			// setHitLimit(80) skips the snapshot, so rollback() brings back "30".
			backup();
			hitlimit = Long.toString(limit);
		}
		
		/**
		 * Returns null when the stored text is not one of the five unit names xmlSU2FM knows.
		 */
		public FMSearchUnit
		getSearchRangeUnit()
		{
			return(xmlSU2FM(searchRangeUnit));
		}
		
		public void
		setSearchRangeUnit(FMSearchUnit searchUnit)
		throws 
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			searchRangeUnit = fm2XmlSU(searchUnit);
		}
		
		public long
		getSearchRangeCount()
		{
			return(Long.parseLong(searchRangeCount));
		}
		
		public void
		setSearchRangeCount(long searchCount)
		throws
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			searchRangeCount = Long.toString(searchCount);
		}
		
		public String
		getSearchRangeStart()
		{
			return(searchRangeStart);
		}
		
		public void
		setSearchRangeStart(String rangeStart)
		throws
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			searchRangeStart = rangeStart;
		}
		
		public String
		getSearchRangeEnd()
		{
			return(searchRangeEnd);
		}
		
		public void
		setSearchRangeEnd(String rangeEnd)
		throws
		FMException
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			searchRangeEnd = rangeEnd;
		}

		public FMWFDocumentType 
		getDocumentType() 
		{
			// A stored value other than "workitem" or "process_instance", including "" after a
			// load without doctype, yields null.
			return(xmlDT2FM(documentType));
		}

		public void 
		setDocumentType(FMWFDocumentType docType)
		throws
		FMException 
		{
			if (readOnly)
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			documentType = fm2XmlDT(docType);
		}

		public boolean
		getIncludeCopies()
		{
			return(includeCopies);
		}
		
		public void setIncludeCopies(boolean includeCopies)
		{
			backup();
			this.includeCopies = includeCopies;
		}

		
		/**
		 * Only the first call after a clean state copies the fields, so the snapshot holds the
		 * values from before the first pending change.
		 */
		void backup()
		{
			if (dirty) return;
			
			backupMaterialize				= materialize;
			backupAllowManualChanges		= allowManualChanges;
			backupAutoExecQuery				= autoExecQuery;
			backupSqlStatement				= sqlStatement;
			backupHitlimit					= hitlimit;
			backupSearchRangeUnit			= searchRangeUnit;
			backupSearchRangeCount			= searchRangeCount;
			backupSearchRangeStart			= searchRangeStart;
			backupSearchRangeEnd			= searchRangeEnd;
			backupDocumentType				= documentType;
			backupIncludeCopies				= includeCopies;

			dirty = true;
		}
		
		
		/**
		 * Does nothing when clean, so repeated rollbacks leave the values alone.
		 */
		void restore()
		{
			if (!dirty) return;
			
			materialize				= backupMaterialize;
			allowManualChanges		= backupAllowManualChanges;
			autoExecQuery			= backupAutoExecQuery;
			sqlStatement			= backupSqlStatement;
			hitlimit				= backupHitlimit;
			searchRangeUnit			= backupSearchRangeUnit;
			searchRangeCount		= backupSearchRangeCount;
			searchRangeStart		= backupSearchRangeStart;
			searchRangeEnd			= backupSearchRangeEnd;
			documentType			= backupDocumentType;
			includeCopies			= backupIncludeCopies;
			
			dirty = false;
		}
		
		boolean isDirty()
		{
			return dirty;
		}
		
		/**
		 * Marks the current values as the clean baseline without touching the snapshot fields,
		 * which the next backup() overwrites.
		 */
		void clearStatus()
		{
			dirty = false;
		}
		
		
		
		//operations
		void
		rollback()
		{
			restore();
		}
		
		//instance methods
			Element
			createDOMElement(DomManager domMgr, Element eQuery)
			{
				// The three flags go on eQuery itself and the rest under a new qt_wf child, which
				// is what gets returned. Start and end are written only when non-empty; since a
				// missing attribute reads back as "", loading the output restores the same empty
				// strings.
				domMgr.addAttribute(eQuery, "materialize",				Boolean.toString(materialize));
				domMgr.addAttribute(eQuery, "allow_manual_changes",		Boolean.toString(allowManualChanges));
				domMgr.addAttribute(eQuery, "auto_exec_query",			Boolean.toString(autoExecQuery));
				Element eWFQuery = domMgr.addElement(eQuery, "qt_wf", null);
					domMgr.addAttribute(eWFQuery, "doctype",			documentType);
					domMgr.addAttribute(eWFQuery, "include_copies",		Boolean.toString(includeCopies));
					domMgr.addElement(eWFQuery, "sqlstmt",				sqlStatement);
					domMgr.addElement(eWFQuery, "hitlimit",				hitlimit);
					Element eSrchRange = domMgr.addElement(eWFQuery, "searchrange", null);
						domMgr.addAttribute(eSrchRange, "unit",			searchRangeUnit);
						domMgr.addAttribute(eSrchRange, "count",		searchRangeCount);
					if (!searchRangeStart.equals(""))
						domMgr.addAttribute(eSrchRange, "start",		searchRangeStart);
					if (!searchRangeEnd.equals(""))
						domMgr.addAttribute(eSrchRange, "end",			searchRangeEnd);
					clearStatus();
				return(eWFQuery);
			}
	
			/**
			 * Builds its own DomManager on the element's document. Boolean.valueOf("") is false,
			 * so absent flags load as false. readOnly and the three flags are assigned before the
			 * qt_wf check, so a false return still changes them and leaves dirty as it was.
			 */
			boolean
			loadDOMElement(Element eQuery, boolean readOnly)
			{
				DomManager domMgr = new DomManager(eQuery.getOwnerDocument());

				this.readOnly = readOnly;
				
				materialize				= Boolean.valueOf(domMgr.getAttributeText(eQuery, "materialize"));
				allowManualChanges		= Boolean.valueOf(domMgr.getAttributeText(eQuery, "allow_manual_changes"));
				autoExecQuery			= Boolean.valueOf(domMgr.getAttributeText(eQuery, "auto_exec_query"));
				Element eWFQuery = domMgr.findElement(eQuery, "qt_wf");
				if (eWFQuery == null)
					return(false);
				documentType			= domMgr.getAttributeText(eWFQuery, "doctype");
				includeCopies			= Boolean.valueOf(domMgr.getAttributeText(eWFQuery, "include_copies"));
				sqlStatement			= domMgr.getElementText(eWFQuery, "sqlstmt");
				hitlimit				= domMgr.getElementText(eWFQuery, "hitlimit");
				// When searchrange is absent, eSrchRange is null; getAttributeText catches the
				// resulting exception and each range field becomes "".
				Element eSrchRange = domMgr.findElement(eWFQuery, "searchrange");
					searchRangeUnit		= domMgr.getAttributeText(eSrchRange, "unit");
					searchRangeCount	= domMgr.getAttributeText(eSrchRange, "count");
					searchRangeStart	= domMgr.getAttributeText(eSrchRange, "start");
					searchRangeEnd		= domMgr.getAttributeText(eSrchRange, "end");
					clearStatus();
				return(true);
			}
			
			
			//conversion routines
				FMSearchUnit
				xmlSU2FM(String searchUnit)
				{
					// Every test runs, but the names differ so at most one matches; unknown text
					// returns null.
					FMSearchUnit fmSearchUnit = null;
				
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
					
					return(fmSearchUnit);
				}
				
				/**
				 * Inverse of xmlSU2FM; a unit not listed here yields null.
				 */
				String
				fm2XmlSU(FMSearchUnit searchUnit)
				{
					String xmlSearchUnit = null;
								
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
							
					return(xmlSearchUnit);
				}


				/**
				 * Only "workitem" and "process_instance" are recognized; anything else returns
				 * null.
				 */
				FMWFDocumentType
				xmlDT2FM(String docType)
				{
					FMWFDocumentType fmDocType = null;
							
					if (docType.equals("workitem"))
						fmDocType = FMWFDocumentType.WORKITEM;
						if (docType.equals("process_instance"))
							fmDocType = FMWFDocumentType.PROCESS_INSTANCE;
							
							return(fmDocType);
				}
				
				/**
				 * Inverse of xmlDT2FM; a type not listed here yields null.
				 */
				String
				fm2XmlDT(FMWFDocumentType docType)
				{
					String xmlDocType = null;
					
					if (docType.equals(FMWFDocumentType.WORKITEM))
						xmlDocType = "workitem";
					if (docType.equals(FMWFDocumentType.PROCESS_INSTANCE))
						xmlDocType = "process_instance";
						
						return(xmlDocType);
				}
	}
