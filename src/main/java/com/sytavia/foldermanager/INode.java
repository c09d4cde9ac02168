/*
 * Node in a folder's tree. It exposes the type, the final and local flags, position, parent and
 * children, but it has none of INodeDefinition's setters. Changes go through getElements and
 * getAttributes.
 */
package com.sytavia.foldermanager;

public interface INode extends INodeGeneric
{
    public String getName();

    public FMNodeType getType();

    public boolean isFinal();

    public boolean isLocal();

    public int getIndex();

    public INodeGeneric getParent();
    
    public IPresentation getPresentation();

	public String getDocFilter();
    public IAttributes getAttributes();
    public IElementDefinition getElementDefinition(final FMLinkType linkType);
    /**
     * Returns the generic collection type shared with INodeDefinition, so callers get only a count
     * without a cast.
     */
    public INodesGeneric getChildNodes();
    public IElements getElements();

    public IQueryDefinition getQueryDefinition() throws FMException;
    public String getFolderDefinitionRef() throws FMException;

    public String getActiveXWindowDefinitionID() throws FMException;
    
    public boolean checkRights(final long rights);
}
