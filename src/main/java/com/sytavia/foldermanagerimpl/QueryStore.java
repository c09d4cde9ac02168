/*
 * Wraps one query definition of one of two kinds, chosen by a type string, "ita" or "workflow",
 * that is also the type attribute in XML. Dirty checks, status clearing and rollback go to the
 * definition that matches the type. While the type is still empty they do nothing. Saving writes a
 * query element with the type and lets the definition add its content. Loading reads the type,
 * creates the matching definition and fills it, passing the readOnly flag, so setReadOnly must be
 * called before loadDOMElement.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanagerimpl.xml.DomManager;

class QueryStore
{
	/**
	 * Empty until createObject or loadDOMElement sets it; decides which of the two definition
	 * fields is live.
	 */
	private String type = "";
	private boolean readOnly = false;
	private ItaQueryDefinition itaQuery;
	private WFQueryDefinition wfQuery;
	
	public QueryStore()
	{
		
	}

	boolean isDirty()
	{
		if(type.equals("ita")){
			return itaQuery.isDirty();
		}
		if(type.equals("workflow")){
			return wfQuery.isDirty();
		}
		
		return false;
	}
	
	void clearStatus()
	{
		if(type.equals("ita")){
			itaQuery.clearStatus();
		}
		if(type.equals("workflow")){
			wfQuery.clearStatus();
		}
	}

	void rollback()
	{
		if(type.equals("ita")){
			itaQuery.rollback();
		}
		if(type.equals("workflow")){
			wfQuery.rollback();
		}
	}
	
	void createObject(FMQueryType type) throws FMException
	{
		this.type = fm2Xml(type);
		
		// An existing definition is kept, so switching back to a type reuses the earlier object
		// and its state instead of making a fresh one.
		if(this.type.equals("ita")){
			if(itaQuery != null){
				return;
			}
			itaQuery = new ItaQueryDefinition();
		}
		else if(this.type.equals("workflow")){
			if(wfQuery != null){
				return;
			}
			wfQuery = new WFQueryDefinition();
		}
		else{
			throw new FMException(FMException.ERR_INVALID_QUERYTYPE);
		}
	}
	
	IQueryDefinition getInterface()
	{
		// Every type other than "workflow", including the empty start value, gives the ita
		// definition, which is null until created.
		if(type.equals("workflow")){
			return wfQuery;
		}
		else{
			return itaQuery;
		}
	}
	
	void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}
	
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		org.w3c.dom.Element eQuery = domMgr.createElement("query");
		domMgr.addAttribute(eQuery, "type", type);
		if(type.equals("ita")){
			itaQuery.createDOMElement(domMgr, eQuery);
		}
		if(type.equals("workflow")){
			wfQuery.createDOMElement(domMgr, eQuery);
		}
		return eQuery;
	}
	
	boolean loadDOMElement(org.w3c.dom.Element eNode) throws FMException
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		org.w3c.dom.Element eQuery = domMgr.findElement(eNode, "query");
		// With no query child there is nothing to load: the caller gets false and the store is
		// unchanged.
		if(eQuery == null){
			return false;
		}
		
		// A type other than the two known names is stored as it is; neither branch runs, no
		// definition is loaded, and true is still returned.
		type = domMgr.getAttributeText(eQuery, "type");
		
		if(type.equals("ita")){
			createObject(xml2FM(type));
			itaQuery.loadDOMElement(eQuery, readOnly);
		}
		if(type.equals("workflow")){
			createObject(xml2FM(type));
			wfQuery.loadDOMElement(eQuery, readOnly);
		}
		return true;
	}
	
	FMQueryType xml2FM(String queryType)
	{
		FMQueryType fmQueryType=null;
		
		// Strings other than the two known names give null.
		if(queryType.equals("ita")){
			fmQueryType=FMQueryType.ITA;
		}
		if(queryType.equals("workflow")){
			fmQueryType=FMQueryType.WF;
		}
				
		return fmQueryType;
	}
	
	String fm2Xml(FMQueryType queryType)
	{
		String xmlQueryType=null;
		
		if(queryType.equals(FMQueryType.ITA)){
			xmlQueryType="ita";
		}
		if(queryType.equals(FMQueryType.WF)){
			xmlQueryType="workflow";
		}
		
		return xmlQueryType;
	}


}
