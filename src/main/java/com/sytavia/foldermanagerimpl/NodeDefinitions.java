/*
 * Holds the ordered children of one NodeDefinition and keeps each child's local index equal to its
 * list position after removals and moves. The first change after a clear takes one copy of the
 * list, and rollback restores that copy before rolling back each child and renumbering it. Lookups
 * by ID check direct children first, then descend into each child in order.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.INodeDefinition;
import com.sytavia.foldermanager.INodeDefinitions;

import java.util.Iterator;
import java.util.Vector;

class NodeDefinitions implements INodeDefinitions {

	/**
	 * Also marks that a backup copy has been taken since the last clear or restore.
	 */
	private boolean						dirty;
	private FolderDefinition			parentFolderDef;
	private NodeDefinition				parent;
	private FMNodeType					newNodeType;
	/**
	 * Each element is a NodeDefinition, cast back on every read.
	 */
	private Vector						nodeDefList;
	private Vector						backupNodeDefList;

	public NodeDefinitions()
	{
		nodeDefList = new Vector();
		backupNodeDefList = new Vector();
		dirty = false;
	}

	public INodeDefinition getItem(int index)
	{
		return (INodeDefinition)nodeDefList.get(index);
	}

	public int getCount()
	{
		return nodeDefList.size();
	}

	public INodeDefinition getItemByID(String id)
	{
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			NodeDefinition nodeDef = (NodeDefinition)it.next();
			if (nodeDef.getID().equals(id) == true)
				return nodeDef;
		}
		return null;
	}

	/**
	 * VIRTUAL is rejected because getXMLType has no string for it; a final parent cannot gain
	 * children.
	 */
	public INodeDefinition addNew(FMNodeType nodeType) throws FMException
	{
		if (FMNodeType.VIRTUAL.equals(nodeType) )
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		if (parent.finalNode == true)
			throw new FMException(FMException.ERR_NODE_CREATEFAIL);
		newNodeType = nodeType;
		backup();
		NodeDefinition nodeDef = new NodeDefinition();
		nodeDef.setParentFolder(parentFolderDef);
		nodeDef.setNew();
		// The new node is appended, so with 3 existing children it gets index 3 and an empty name.
		nodeDef.init(nodeDef.generateNewID(), "", getXMLType(newNodeType), nodeDefList.size(), parent);
		nodeDefList.add(nodeDef);
		return nodeDef;
	}	

	public void remove(int index) throws FMException
	{
		if (index < 0 || index >= nodeDefList.size())
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		backup();
		nodeDefList.remove(index);
		// Renumbering keeps indexes equal to positions, e.g. removing index 1 from [A,B,C] leaves
		// A at 0 and C at 1.
		int i = 0;
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			NodeDefinition nodeDef = (NodeDefinition)it.next();
			nodeDef.setLocalIndex(i++);
		}
	}

	public void removeByID(String id) throws FMException
	{
		NodeDefinition nodeDef = null;
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			NodeDefinition ptr = (NodeDefinition)it.next();
			if (ptr.getID().equals(id) == true)
			{
				nodeDef = ptr;
				break;
			}
		}
		// A missing ID throws before backup(), so a failed call leaves the list unmarked.
		if (nodeDef == null)
			throw new FMException(FMException.ERR_NODE_NOTFOUND);
		backup();
		nodeDefList.remove(nodeDef);
		int i = 0;
		it = nodeDefList.iterator();
		while (it.hasNext())
		{
			nodeDef = (NodeDefinition)it.next();
			nodeDef.setLocalIndex(i++);
		}
	}

	public void removeAll() throws FMException
	{
		backup();
		nodeDefList.clear();
	}


	/**
	 * Only the first change after a clear copies the list; later changes keep that first snapshot.
	 * The copy holds the same node objects, so each node's own state is rolled back separately.
	 */
	void backup()
	{
		if (dirty == true)
			return;
		backupNodeDefList = new Vector(nodeDefList);
		dirty = true;
	}

	void restore()
	{
		if (dirty == false)
			return;
		nodeDefList = new Vector(backupNodeDefList);
		dirty = false;
	}

	/**
	 * Updates the children already in the list, then stores the folder for nodes added later by
	 * addNew.
	 */
	void setParentFolder(FolderDefinition parent)
	{
		NodeDefinition ptr;
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			ptr = (NodeDefinition)it.next();
			ptr.setParentFolder(parent);
		}
		parentFolderDef = parent;
	}

	void setParent(NodeDefinition parent)
	{
		this.parent = parent;
	}

	/**
	 * True if the list itself changed or any child, searched recursively, is dirty.
	 */
	boolean isDirty()
	{
		boolean ret = dirty;
		Iterator it = nodeDefList.iterator();
		while (it.hasNext() && ret == false)
		{
			NodeDefinition elem = (NodeDefinition)it.next();
			ret = elem.isDirty();
		}
		return ret;
	}

	void clearStatus()
	{
		dirty = false;
	}

	void rollback()
	{
		NodeDefinition nodeDef;
		int i = 0;
		// The list is restored first. Then each node in it is rolled back, reattached to this
		// parent and renumbered.
		restore();
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			nodeDef = (NodeDefinition)it.next();
			nodeDef.rollback();
			nodeDef.setParentNode(parent);
			nodeDef.setLocalIndex(i++);
		}
	}

	void changeIndex(int oldIndex, int newIndex) throws FMException
	{
		// Only newIndex is range-checked; oldIndex must be the moving node's current position, and
		// the node already at the target slot must be refined.
		if (newIndex < 0 || newIndex >=  nodeDefList.size())
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		NodeDefinition node = (NodeDefinition)nodeDefList.get(newIndex);
		if (node.refined == false)
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		backup();
		// Moving down shifts the nodes in between up by one: old 0 to new 2 in [A,B,C] gives
		// [B,C,A] with indexes 0, 1, 2.
		if (oldIndex < newIndex)
		{
			NodeDefinition oldNode = (NodeDefinition)nodeDefList.get(oldIndex);
			for (int i = oldIndex; i < newIndex; i++)
			{
				NodeDefinition nextNode = (NodeDefinition)nodeDefList.get(i + 1);
				nodeDefList.set(i, nextNode);
				nextNode.setLocalIndex(i);
			}
			nodeDefList.set(newIndex, oldNode);
			oldNode.setLocalIndex(newIndex);
		}
		else
		{
			// Moving up shifts the nodes in between down: old 2 to new 0 in [A,B,C] gives [C,A,B].
			NodeDefinition oldNode = (NodeDefinition)nodeDefList.get(oldIndex);
			for (int i = oldIndex; i > newIndex; i--)
			{
				NodeDefinition prevNode = (NodeDefinition)nodeDefList.get(i - 1);
				nodeDefList.set(i, prevNode);
				prevNode.setLocalIndex(i);
			}
			nodeDefList.set(newIndex, oldNode);
			oldNode.setLocalIndex(newIndex);
		}
	}

	/**
	 * Appends without backup() or index assignment; the caller stores the returned position.
	 */
	int addNode(NodeDefinition nodeDef)
	{
		nodeDefList.add(nodeDef);
		return nodeDefList.size() - 1;
	}

	void removeNode(String id) throws FMException
	{
		removeByID(id);
	}

	/**
	 * Out-of-range indexes give null here, unlike getItem.
	 */
	NodeDefinition getNode(int index)
	{
		if (index < 0 || index >= nodeDefList.size())
			return null;
		return (NodeDefinition)nodeDefList.get(index);
	}

	AbstractNode findNodeByID(String id) throws FMException
	{
		NodeDefinition	nodeDef;
	
		Iterator it = nodeDefList.iterator();
		while (it.hasNext())
		{
			nodeDef = (NodeDefinition)it.next();
			if (nodeDef.getID().equals(id) == true)
				return nodeDef;
		}
		AbstractNode node = null;
		// Second pass descends into each child in list order and returns the first match, or null
		// if none.
		it = nodeDefList.iterator();
		while (it.hasNext() && node == null)
		{
			AbstractNode ptr = (AbstractNode)it.next();
			node = ptr.findNodeByID(id);
		}
		return node;
	}

	/**
	 * VIRTUAL and any other unmapped type give null.
	 */
	String getXMLType(FMNodeType type)
	{
		String xmlType = null;

		if (type.equals(FMNodeType.STATIC) ) xmlType = "static"; 
		if (type.equals(FMNodeType.DYNAMIC ) ) xmlType = "dynamic";
		if (type.equals(FMNodeType.FOLDERDEFREF ) ) xmlType = "definition_ref";
		if (type.equals(FMNodeType.NODESONLY) ) xmlType = "nodes_only";
    if (type.equals(FMNodeType.ACTIVEX) ) xmlType = "activex";
		return xmlType;
	}
}
