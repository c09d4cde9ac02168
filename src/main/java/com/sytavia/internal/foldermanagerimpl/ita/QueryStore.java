/*
 * Holds the query definition of a folder as one of two kinds, an ITA query or a workflow query,
 * chosen by a type string that stays empty until createObject or loadDOMElement sets it. isDirty,
 * clearStatus, rollback and saving all forward to the object of the current type and do nothing
 * while the type is empty. The readOnly flag is used only when loading, so it must be set before
 * loadDOMElement.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

class QueryStore 
{
	private boolean readOnly;
	
	private String type = "";
	private ItaQueryDefinition itaQuery;
	private WFQueryDefinition wfQuery;
	
	public QueryStore()
	{
		this.readOnly = false;
	}

	// isDirty

	boolean isDirty()
	{
		if (this.type.equals("ita"))
			return this.itaQuery.isDirty();
		if (this.type.equals("workflow"))
			return this.wfQuery.isDirty();
		return false;
	}
	
	// clearStatus
	
	void clearStatus()
	{
		if (this.type.equals("ita"))
			this.itaQuery.clearStatus();
		if (this.type.equals("workflow"))
			this.wfQuery.clearStatus();
	}

	// rollback
	
	void rollback()
	{
		if (this.type.equals("ita"))
			this.itaQuery.rollback();
		if (this.type.equals("workflow"))
			this.wfQuery.rollback();
	}
	
	// createObject
	
	void createObject(FMQueryType type)
	{
		// The type is switched before the check, and an existing object of that type is reused, so
		// switching from ita to workflow and back keeps the earlier ITA query with its state.
		this.type = fm2Xml(type);
		
		if ("ita".equals(this.type))
		{
			if (this.itaQuery != null)
				return;
			this.itaQuery = new ItaQueryDefinition();
		}
		
		else if ("workflow".equals(this.type))
		{
			if (this.wfQuery != null)
				return;
			this.wfQuery = new WFQueryDefinition();
		}
		
		else
			throw new FMException(FMException.ERR_INVALID_QUERYTYPE);
	}
	
	// getInterface
	
	IQueryDefinition getInterface()
	{
		// Any type other than workflow, including the empty one, yields the ITA query, which is
		// null if none was ever created.
		if (this.type.equals("workflow"))
			return this.wfQuery;
		return this.itaQuery;
	}
	
	// setReadOnly
	
	void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}
	
	// createDOMElement
	
	Element createDOMElement(DomManager domMgr)
	{
		Element eQuery = domMgr.createElement("query");
		domMgr.addAttribute(eQuery, "type", this.type);
		
		if (this.type.equals("ita"))
			this.itaQuery.createDOMElement(domMgr, eQuery);
		if (this.type.equals("workflow"))
			this.wfQuery.createDOMElement(domMgr, eQuery);
		
		return eQuery;
	}
	
	// loadDOMElement
	
	boolean loadDOMElement(Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		Element eQuery = domMgr.findElement(eNode, "query");
		if (eQuery == null)
			return false;
		// A type attribute other than ita or workflow still returns true but creates and loads
		// nothing.
		this.type = domMgr.getAttributeText(eQuery, "type");
		
		if (this.type.equals("ita")) {
			createObject(xml2FM(this.type));
			this.itaQuery.loadDOMElement(eQuery, this.readOnly);
		}
		if (this.type.equals("workflow")) {
			createObject(xml2FM(this.type));
			this.wfQuery.loadDOMElement(eQuery, this.readOnly);
		}
		
		return true;
	}
	
	// xml2FM
	
	FMQueryType xml2FM(String queryType)
	{
		FMQueryType fmQueryType = null;
		if (queryType.equals("ita"))
			fmQueryType = FMQueryType.ITA;
		if (queryType.equals("workflow"))
			fmQueryType = FMQueryType.WF;
		return fmQueryType;
	}
	
	// fm2Xml
	
	String fm2Xml(FMQueryType queryType)
	{
		String xmlQueryType = null;
		if (queryType.equals(FMQueryType.ITA))
			xmlQueryType = "ita";
		if (queryType.equals(FMQueryType.WF))
			xmlQueryType = "workflow";
		return xmlQueryType;
	}
}
