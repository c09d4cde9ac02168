/*
 * Holds the ordered child definitions of one parent node definition with a one-step undo. Each
 * change first calls backup, which copies the list only once per dirty period. restore or rollback
 * puts that copy back, and clearStatus ends the period without restoring, so the next change takes
 * a fresh copy. Each removal or move renumbers the local indices from zero. addNew reads both
 * parent and parentFolderDef, so setParent and setParentFolder must run before it.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.INodeDefinition;
import com.sytavia.foldermanager.INodeDefinitions;

import java.util.Iterator;
import java.util.Vector;

class NodeDefinitions implements INodeDefinitions{
	
	/**
	 * restore assigns a new Vector here, so a reference held across a rollback goes stale.
	 */
	private Vector<NodeDefinition> nodeDefList = new Vector<NodeDefinition>();
	/**
	 * Vector's copy constructor copies references only, so restore brings back membership and
	 * order but not the children's own state.
	 */
	private Vector<NodeDefinition> backupNodeDefList = new Vector<NodeDefinition>();
	private boolean dirty;
	private FolderDefinition parentFolderDef;
	private NodeDefinition parent;
	private FMNodeType newNodeType; //temporary holder for new node type
	
	public NodeDefinitions() {
		dirty = false;
	}
	//INodeDefs
	public INodeDefinition getItem(int index){
		return nodeDefList.get(index);
	}

	public int getCount(){
		return nodeDefList.size();
	}
	public INodeDefinition getItemByID(String ID){
		for (NodeDefinition nodeDef : nodeDefList)
			if (nodeDef.getID().equals(ID))
				return nodeDef;
		return null;
	}
	
	/**
	 * The checks run before backup, so a refused call leaves the snapshot alone. The new
	 * definition takes the current size as its local index, so with three children it gets 3.
	 */
	public INodeDefinition addNew(FMNodeType type) {
		
		if (FMNodeType.VIRTUAL.equals(type))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		if (parent.finalNode)
			throw new FMException(FMException.ERR_NODE_CREATEFAIL);

		newNodeType = type;
		backup();
		NodeDefinition nodeDef = new NodeDefinition();
		nodeDef.setParentFolder(parentFolderDef);
		nodeDef.setNew();
		nodeDef.init(nodeDef.generateNewID(), "", getXMLType(newNodeType), nodeDefList.size(), parent);
		nodeDefList.add(nodeDef);
		return nodeDef;
	}
	
	public void remove(int index) {
		if ((index < 0) || (index >= nodeDefList.size()))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 
		backup();
		nodeDefList.remove(index);

		//reindex
		int i=0;
		// Renumbering keeps indices contiguous: removing index 1 from A,B,C leaves C at index 1.
		for (NodeDefinition nodeDef: nodeDefList)
			nodeDef.setLocalIndex(i++);
	}
	
	public void removeByID(String ID) {
		NodeDefinition nodeDef = null;
		for(Iterator<NodeDefinition> it=nodeDefList.iterator();it.hasNext();) {
			NodeDefinition candidate = it.next();
			if (candidate.getID().equals(ID)) {
				nodeDef = candidate;
				break;
			}
		}
		if (nodeDef == null)
			throw new FMException(FMException.ERR_NODE_NOTFOUND);
		backup();
		nodeDefList.remove(nodeDef);
		
		//reindex
		int i=0;
		for (NodeDefinition nodes: nodeDefList)
			nodes.setLocalIndex(i++);
	}
	
	public void  removeAll() {
		backup();
		nodeDefList.clear();
	}
	
	//end INodeDefs
	
	void backup(){
		if (dirty)
			return;
		backupNodeDefList = new Vector<NodeDefinition>(nodeDefList);
		dirty = true;
	}

	void restore() {
		if (!dirty)
			return;
		nodeDefList = new Vector<NodeDefinition>(backupNodeDefList);
		dirty = false;
	}

	void setParentFolder(FolderDefinition parent) {
		
		for (NodeDefinition nodeDef: nodeDefList)
			nodeDef.setParentFolder(parent);
		parentFolderDef = parent;
		
	}

	/**
	 * This only stores the parent; the children are repointed to it during rollback.
	 */
	void setParent(NodeDefinition parent) {
		this.parent = parent;
	}

	/**
	 * This is true if the list itself changed or any child reports dirty, and it stops at the
	 * first dirty child.
	 */
	boolean isDirty() {
		boolean bdirty = dirty;
		for (Iterator<NodeDefinition> it=nodeDefList.iterator();it.hasNext() && !bdirty;){
			NodeDefinition nodeDef = it.next();
			bdirty = nodeDef.isDirty();
		}
		return bdirty;
	}

	void clearStatus() {
		dirty = false;
	}

	void rollback() {
		int i = 0;
		//local rollback
		// The list is restored first; then its entries, removed ones included, roll back and get
		// their parent and position reset.
		restore();
		for (Iterator<NodeDefinition> it=nodeDefList.iterator();it.hasNext();){
			NodeDefinition nodeDef = it.next();
			nodeDef.rollback();
			//update local index
			nodeDef.setParentNode(parent);
			nodeDef.setLocalIndex(i++);
		}
	}
	
	/**
	 * The entry at current moves to newindex, and the entries between shift one place, each
	 * renumbered. With A,B,C,D, current 1 to newindex 3 gives A,C,D,B, and current 3 to newindex 1
	 * gives A,D,B,C. Only newindex is bounds-checked, and its occupant must be refined.
	 */
	void changeIndex(int current, int newindex) {
		if ((newindex < 0) || (newindex >= nodeDefList.size()))
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 

		NodeDefinition node = nodeDefList.get(newindex);
		if (!node.refined)
			throw new FMException(FMException.ERR_INVALID_ARGUMENT); 
		backup();
		if (current < newindex) {
			NodeDefinition nodeDef = nodeDefList.get(current);
			for (int i=current; i<newindex; i++){
				NodeDefinition nodeDefNext = nodeDefList.get(i+1);
				nodeDefList.set(i, nodeDefNext);
				nodeDefNext.setLocalIndex(i);
			}
			nodeDefList.set(newindex, nodeDef);
			nodeDef.setLocalIndex(newindex);
		} else {
			NodeDefinition nodeDef = nodeDefList.get(current);
			for (int i=current; i>newindex; i--){
				NodeDefinition nodeDefPrev = nodeDefList.get(i-1);
				nodeDefList.set(i, nodeDefPrev);
				nodeDefPrev.setLocalIndex(i);
			}
			nodeDefList.set(newindex, nodeDef);
			nodeDef.setLocalIndex(newindex);
		}
	}

	/**
	 * It appends without a snapshot or a local index and returns the position, for example 2 when
	 * two children were present.
	 */
	int addNode(NodeDefinition nodeDef) {
		nodeDefList.add(nodeDef);
		return nodeDefList.size() - 1;
	}
	
	void removeNode(String ID){
		removeByID(ID);
	}
	
	/**
	 * It returns null out of range, where getItem lets Vector throw.
	 */
	NodeDefinition getNode(int i){
		if ((i < 0) || (i >= nodeDefList.size()))
			return null;
		return nodeDefList.get(i);
	}
	
	/**
	 * Direct children are checked first, then each child's subtree in order; the first match wins,
	 * and null means none.
	 */
	AbstractNode findNodeByID(String ID) {
		
		for (NodeDefinition nodeDef: nodeDefList)
			if (nodeDef.getID().equals(ID))
				return nodeDef;

		AbstractNode aNode = null;
		for (Iterator<NodeDefinition> it=nodeDefList.iterator();it.hasNext() && aNode == null;)
			aNode = it.next().findNodeByID(ID);

		return aNode;
	}

	/**
	 * This maps the API type to the XML type string; any type not listed, VIRTUAL included, gives
	 * null.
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
