/*
 * Node definitions at one level of the tree. The FMNodeType passed to addNew stays with the node,
 * since INodeDefinition has no type setter.
 */
package com.sytavia.foldermanager;

public interface INodeDefinitions extends INodesGeneric
{
    public INodeDefinition getItem(final int index);

    public INodeDefinition getItemByID(final String id);

    public INodeDefinition addNew(final FMNodeType nodeType) throws FMException;

	public void remove(final int index) throws FMException;
	public void removeByID(final String id) throws FMException;
	public void removeAll() throws FMException;
}
