/*
 * Editable node of a folder definition, with setters for name, final flag, index, parent, document
 * filter and the type-specific references. Through them a node can be moved and reordered; its
 * type is fixed at creation.
 */
package com.sytavia.foldermanager;

public interface INodeDefinition extends INodeGeneric
{
    public String getName();
	public void setName(final String name) throws FMException;

	public FMNodeType getType();
    
    public boolean isFinal();
	/**
	 * May fail with ERR_FINALPROP_SETFAIL (116), whose text rules out nodes that have child
	 * folders.
	 */
	public void setFinal(final boolean isFinal) throws FMException;

    public int getIndex();
	public void setIndex(final int index) throws FMException;

    public INodeGeneric getParent();
	public void setParent(final INodeGeneric parent) throws FMException;
    
    public IPresentation getPresentation();

	public String getDocFilter();
	public void setDocFilter(final String definition) throws FMException;
	
    public IAttributes getAttributes();
    public IElementDefinition getElementDefinition(final FMLinkType linkType);
    public INodesGeneric getChildNodes();
    
	/**
	 * May fail with ERR_QUERYTYPE_SETFAIL (117), whose text limits it to dynamic folders.
	 */
	public void setQueryDefinitionType(final FMQueryType type) throws FMException;
    public IQueryDefinition getQueryDefinition() throws FMException;
    public String getFolderDefinitionRef() throws FMException;
	/**
	 * May fail with ERR_DEFREF_SETFAIL (118), whose text limits it to record definition reference
	 * folders.
	 */
	public void setFolderDefinitionRef(final String reference) throws FMException;

    public String getActiveXWindowDefinitionID() throws FMException;
	/**
	 * May fail with ERR_ACTIVEXID_SETFAIL (130) when the folder is of the wrong type.
	 */
	public void setActiveXWindowDefinitionID(final String reference) throws FMException;
    
    public boolean checkRights(final long rights);
}
