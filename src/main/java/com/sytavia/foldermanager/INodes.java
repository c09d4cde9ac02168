/*
 * Node collection of a folder, shaped like INodeDefinitions but yielding INode. The type chosen in
 * addNew cannot be changed later.
 */
package com.sytavia.foldermanager;

public interface INodes extends INodesGeneric
{
    public INode getItem(final int index);

    public INode getItemByID(final String id);

    public INode addNew(final FMNodeType nodeType) throws FMException;

	public void remove(final int index) throws FMException;
	public void removeByID(final String id) throws FMException;
	public void removeAll() throws FMException;
}
