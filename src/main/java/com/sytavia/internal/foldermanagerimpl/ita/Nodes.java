/*
 * Holds the ordered child nodes of one node in a folder, and every public change checks the folder
 * lock and the node rights. It follows the same snapshot scheme as the definition list. The first
 * change after a clean state copies the list, restore or rollback returns to that copy, and
 * clearStatus accepts the current list. Public calls need parentFolder and parent set first.
 * Removals and moves renumber local indices from zero.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodes;
import com.sytavia.foldermanager.security.FMNodeRights;

import java.util.Iterator;
import java.util.Vector;

class Nodes implements INodes{
	
	/**
	 * restore replaces this object, so callers must not keep it across a rollback.
	 */
	private Vector<AbstractNode> nodeList = new Vector<AbstractNode>();
	private Vector<AbstractNode> backupNodeList = new Vector<AbstractNode>();
	private boolean dirty;
	private Folder parentFolder;
	private AbstractNode parent;
	private FMNodeType newNodeType; //temporary holder for new node type
	
	public Nodes() {
		dirty = false;
	}

	//INodes
	@Override
	public INode getItem(int index){
		// Vector.get throws for a bad index; getNode is the variant that returns null.
		return (INode) nodeList.get(index);
	}

	@Override
	public int getCount(){
		return nodeList.size();
	}
	public INode getItemByID(String ID){
		for (AbstractNode node : nodeList)
			if (node.id.equals(ID))
				return (INode) node;
		return null;
	}
	
	/**
	 * It returns the first child with an equal name; names are not checked for uniqueness here.
	 */
	public INode getItemByName(String name){
		for (AbstractNode node : nodeList)
			if (node.name.equals(name))
				return (INode) node;
		return null;
	}

	/**
	 * All checks run before backup, so a refused call leaves the list and snapshot untouched.
	 * The add right on the parent is needed; virtual and final parents take no children.
	 */
	public INode addNew(FMNodeType type) {
		
		if (FMNodeType.VIRTUAL.equals(type))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		if (!parentFolder.isLocked())
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		if (!parent.hasRight(FMNodeRights.NODE_ADD))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_ADD);
		if (parent.finalNode)
			throw new FMException(FMException.ERR_NODE_CREATEFAIL);
		if (parent.type.equals("virtual"))
			throw new FMException(FMException.ERR_NODE_MODIFYFAIL);
		
		newNodeType = type;
		backup();
		// A DynamicNode is built for every accepted type; the type only picks the XML type string.
		DynamicNode nodeDef = new DynamicNode();
		nodeDef.setParentFolder(parentFolder);
		nodeDef.setNew();
		nodeDef.init(nodeDef.generateNewID(), "", getXMLType(newNodeType), nodeList.size(), parent);
		// The node is marked refined so that it can later be removed and serve as a move target.
		nodeDef.refined = true;
		nodeList.add(nodeDef);
		return nodeDef;
	}
	
	public void remove(int index) {
		if ((index < 0) || (index >= nodeList.size()))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 
		if (!parentFolder.isLocked())
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);

		AbstractNode node = nodeList.get(index);
		// The remove right on the node itself is needed, and only refined nodes can be removed.
		if (!node.hasRight(FMNodeRights.NODE_REMOVE))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVE);
		if (!node.refined)
			throw new FMException(FMException.ERR_NODE_REMOVEFAIL);
		backup();
		// Vector.remove(Object) drops the first entry equal to the node.
		nodeList.remove(node);
		//reindex
		int i=0;
		for (AbstractNode nodes: nodeList)
			nodes.setLocalIndex(i++);
	}
	
	public void removeByID(String ID) {
		if (!parentFolder.isLocked())
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		AbstractNode node = null;
		for(Iterator<AbstractNode> it=nodeList.iterator();it.hasNext();) {
			AbstractNode candidate = it.next();
			if (candidate.id.equals(ID)) {
				node = candidate;
				break;
			}
		}
		if (node == null)
			throw new FMException(FMException.ERR_NODE_NOTFOUND);
		if (!node.hasRight(FMNodeRights.NODE_REMOVE))
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVE);
		if (!node.refined)
			throw new FMException(FMException.ERR_NODE_REMOVEFAIL);
		backup();
		nodeList.remove(node);
		
		//reindex
		int i=0;
		for (AbstractNode nodes: nodeList)
			nodes.setLocalIndex(i++);
	}
	
	public void  removeAll() {
		if (!parentFolder.isLocked())
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		// The snapshot is taken before the rights loop, so a refused call still leaves the list
		// marked dirty though unchanged.
		backup();
		AbstractNode node = null;
		// Every node must hold the remove right; one without it throws before clear, so no node is
		// removed.
		for(Iterator<AbstractNode> it=nodeList.iterator();it.hasNext();) {
			node = it.next();
			if (!node.hasRight(FMNodeRights.NODE_REMOVE))
				throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVEALL);
		}
		nodeList.clear();
	}
	//end INodes
	
	
	void backup(){
		if (dirty)
			return;
		backupNodeList = new Vector<AbstractNode>(nodeList);
		dirty = true;
	}

	void restore() {
		if (!dirty)
			return;
		nodeList = new Vector<AbstractNode>(backupNodeList);
		dirty = false;
	}

	void setParentFolder(Folder parent) {
		for (AbstractNode node: nodeList)
			node.setParentFolder(parent);
		parentFolder = parent;
	}

	/**
	 * Unlike the definition list, this also repoints the existing children to the new parent.
	 */
	void setParent(AbstractNode parent) {
		for(Iterator<AbstractNode> it=nodeList.iterator();it.hasNext();)
			it.next().setParentNode(parent);
		this.parent = parent;
	}

	/**
	 * The check stops at the first dirty child, so one changed child makes the whole list dirty.
	 */
	boolean isDirty() {
		boolean bdirty = dirty;
		for (Iterator<AbstractNode> it=nodeList.iterator();it.hasNext() && !bdirty;){
			AbstractNode nodes = it.next();
			bdirty = nodes.isDirty();
		}
		return bdirty;
	}

	void clearStatus() {
		dirty = false;
	}

	void rollback() {
		int i = 0;
		//local rollback
		// The list is restored first; then its children, removed ones included, roll back through
		// internalRollback and get parent and position reset.
		restore();
		for (Iterator<AbstractNode> it=nodeList.iterator();it.hasNext();){
			AbstractNode node = it.next();
			node.internalRollback();
			//update local index
			node.setParentNode(parent);
			node.setLocalIndex(i++);
		}
	}
	
	/**
	 * This is the same rotation as the definition list: with A,B,C,D, current 0 to newindex 2
	 * gives B,C,A,D. Only newindex is bounds-checked, and its occupant must be refined.
	 */
	void changeIndex(int current, int newindex) {
		if ((newindex < 0) || (newindex >= nodeList.size()))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 

		AbstractNode node = nodeList.get(newindex);
		if (!node.refined)
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 
		backup();
		if (current < newindex) {
			AbstractNode nodeDef = nodeList.get(current);
			for (int i=current; i<newindex; i++){
				AbstractNode nodeDefNext = nodeList.get(i+1);
				nodeList.set(i, nodeDefNext);
				nodeDefNext.setLocalIndex(i);
			}
			nodeList.set(newindex, nodeDef);
			nodeDef.setLocalIndex(newindex);
		} else {
			AbstractNode nodeDef = nodeList.get(current);
			for (int i=current; i>newindex; i--){
				AbstractNode nodeDefPrev = nodeList.get(i-1);
				nodeList.set(i, nodeDefPrev);
				nodeDefPrev.setLocalIndex(i);
			}
			nodeList.set(newindex, nodeDef);
			nodeDef.setLocalIndex(newindex);
		}
	}

	/**
	 * It appends with no lock, rights, snapshot or local-index step and returns the position.
	 */
	int addNode(AbstractNode nodeDef) {
		nodeList.add(nodeDef);
		return nodeList.size() - 1;
	}
	
	/**
	 * This goes through removeByID, so the lock, rights and refined checks all apply.
	 */
	void removeNode(String ID){
		removeByID(ID);
	}
	
	AbstractNode getNode(int i){
		if ((i < 0) || (i >= nodeList.size()))
			return null;
		return nodeList.get(i);
	}
	
	/**
	 * Direct children are checked first, then each child's subtree in order, returning the first
	 * match or null.
	 */
	AbstractNode findNodeByID(String ID) {
		
		for (AbstractNode node: nodeList)
			if (node.id.equals(ID))
				return node;

		AbstractNode aNode = null;
		for (Iterator<AbstractNode> it=nodeList.iterator();it.hasNext() && aNode == null;)
			aNode = it.next().findNodeByID(ID);

		return aNode;
	}

	/**
	 * Any type not listed maps to null.
	 */
	String getXMLType(FMNodeType type) {
		String str = null;
		if (type.equals(FMNodeType.STATIC))
			str = "static";
		else if (type.equals(FMNodeType.DYNAMIC))
			str = "dynamic";
		else if (type.equals(FMNodeType.FOLDERDEFREF))
			str = "definition_ref";
		else if (type.equals(FMNodeType.NODESONLY))
			str = "nodes_only";
		else if (type.equals(FMNodeType.ACTIVEX))
			str = "activex";
		return str;
	}
}
