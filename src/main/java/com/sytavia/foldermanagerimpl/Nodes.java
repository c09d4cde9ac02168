/*
 * Holds the ordered child nodes of one parent node and edits them under the owning folder's lock,
 * with an undo snapshot. The public add and remove calls check lock, rights and the refined flag,
 * then call backup(), which copies the list only on the first change while dirty is false.
 * rollback() brings that copy back and rolls each child back, while clearStatus() ends the cycle
 * without touching the list. setParentFolder() and setParent() must run before any edit, since the
 * edits read those fields. After removals, moves and rollbacks, each child's local index is set to
 * equal its list position.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodes;
import com.sytavia.foldermanager.security.FMNodeRights;

import java.util.Iterator;
import java.util.Vector;

class Nodes implements INodes
{
  /**
   * Live children in display order; the code casts every entry to AbstractNode.
   */
  private Vector     nodeList;
  /**
   * Copy of nodeList taken by backup() at the start of a change cycle; it holds the same node
   * objects, not copies of them.
   */
  private Vector     backupNodeList;

  /**
   * True once a snapshot exists for the current cycle; restore() and clearStatus() reset it.
   */
  private boolean    dirty;
  private Folder     parentFolder;
  private AbstractNode   parent;
  /**
   * Type passed to the most recent addNew() call.
   */
  private FMNodeType newNodeType;

  public Nodes()
  {
    this.nodeList       = new Vector();
    this.backupNodeList = new Vector();
    this.dirty          = false;
  }

/////////////////////////
// OBJECT CODE
/////////////////////////
  public INode getItem(int index) 
  {
    return (INode)this.nodeList.get(index);
  }
 
  public int getCount() 
  {
    return this.nodeList.size();
  }

  /**
   * Searches this level only, comparing ids with equals, and returns null when no child matches;
   * findNodeByID also descends into the children.
   */
  public INode getItemByID(String id) 
  {
    AbstractNode   item;

    for (Iterator iter = this.nodeList.iterator(); iter.hasNext(); )
    {
      item = (AbstractNode)iter.next();
      if (item.id.equals(id)) return (INode)item;
    }
    return null; 
  }

  /**
   * Checks run in this order: VIRTUAL type, folder lock, the parent's add right, parent final,
   * parent of type "virtual". The first failure throws before anything changes.
   */
  public INode addNew(FMNodeType nodeType) throws FMException
  {
    if (FMNodeType.VIRTUAL.equals(nodeType)) throw new FMException(FMException.ERR_INVALID_ARGUMENT);

    if (!this.parentFolder.isLocked())       throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);

    if (!this.parent.hasRight(FMNodeRights.NODE_ADD)) throw new FMException(FMException.ERR_ACCESSDENIED_NODE_ADD);

    if (this.parent.finalNode)               throw new FMException(FMException.ERR_NODE_CREATEFAIL);
    if (this.parent.type.equals("virtual"))  throw new FMException(FMException.ERR_NODE_MODIFYFAIL);

    this.newNodeType = nodeType;
    backup();

    // The new node gets a generated id, an empty second init argument, the XML type name and the
    // current size as its index, so appending it keeps index and position equal; with three
    // children it gets index 3.
    DynamicNode node = new DynamicNode();
    node.setParentFolder(this.parentFolder);
    node.setNew();
    node.init(node.generateNewID(), "", getXMLType(this.newNodeType), this.nodeList.size(), this.parent);
    node.refined = true;

    this.nodeList.add(node);

    return node;
  }

  /**
   * Index must lie in 0..size-1. Only a refined node that carries the remove right is accepted.
   */
  public void remove(int index) throws FMException
  {
    if ( index < 0 || index >= this.nodeList.size()) throw new FMException(FMException.ERR_INVALID_ARGUMENT);
    if (!this.parentFolder.isLocked())               throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);

    AbstractNode node = (AbstractNode)this.nodeList.get(index);

    if (!node.hasRight(FMNodeRights.NODE_REMOVE)) throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVE);
    if (!node.refined)                               throw new FMException(FMException.ERR_NODE_REMOVEFAIL);

    // The snapshot is taken only after every check passes, so a rejected call leaves dirty
    // unchanged.
    backup();

    this.nodeList.remove(node);
    
    // due to index shift indexes have to be rebuilt
    int i = 0;
    // Removing index 0 from [A,B,C] leaves B and C at positions 0 and 1, and this loop sets their
    // local indexes to match.
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();) ((AbstractNode)iter.next()).setLocalIndex(i++);
  }

  /**
   * Same checks as remove(int), but the node is found by id at this level only; an unknown id
   * raises ERR_NODE_NOTFOUND.
   */
  public void removeByID(String id) throws FMException
  {
    if (!this.parentFolder.isLocked())          throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);

    AbstractNode node = null;

    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
    {
      AbstractNode item = (AbstractNode)iter.next();
      if (item.id.equals(id))
      {
        node = item;
        break;
      }
    }

    if (node == null)                        throw new FMException(FMException.ERR_NODE_NOTFOUND);
    if (!node.hasRight(FMNodeRights.NODE_REMOVE)) throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVE);
    if (!node.refined)                       throw new FMException(FMException.ERR_NODE_REMOVEFAIL);

    backup();

    this.nodeList.remove(node);

    // due to index shift indexes have to be rebuilt
    int i = 0;
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();) ((AbstractNode)iter.next()).setLocalIndex(i++);
  }

  /**
   * Every node needs the remove right; one without it aborts before the list is cleared. The
   * refined flag is not checked here.
   */
  public void removeAll() throws FMException
  {
    if (!this.parentFolder.isLocked()) throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);

    // The snapshot is taken before the rights loop, so a call rejected there still sets dirty
    // while the list stays as it was.
    backup();

    AbstractNode node = null;

    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
    {
      node = (AbstractNode)iter.next();
      if (!node.hasRight(FMNodeRights.NODE_REMOVE)) throw new FMException(FMException.ERR_ACCESSDENIED_NODE_REMOVEALL);
    }

    this.nodeList.clear();
  }

/////////////////////////
// INTERNAL CODE
/////////////////////////
  void backup()
  {
    // Only the first change of a cycle copies the list, so rollback returns to the state before
    // that cycle, not before the last call.
    if (this.dirty) return;

    this.backupNodeList = new Vector(this.nodeList);
    this.dirty = true;
  }

  void restore()
  {
    // Without a snapshot there is nothing to return to, and the list is kept as it is.
    if (!this.dirty) return;

    this.nodeList = new Vector(this.backupNodeList);
    this.dirty = false;
  }

  void setParentFolder(Folder parent)
  {
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
      ((AbstractNode)iter.next()).setParentFolder(parent);

    this.parentFolder = parent;
  }

  void setParent(AbstractNode parent)
  {
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
      ((AbstractNode)iter.next()).setParentNode(parent);

    this.parent = parent;
  }

  /**
   * Reports true if this collection changed or any current child reports itself dirty; the loop
   * stops at the first dirty child.
   */
  boolean isDirty()
  {
    AbstractNode node;
    boolean dirty = this.dirty;

    for (Iterator iter = this.nodeList.iterator(); iter.hasNext() && !dirty; )
    {
      node = (AbstractNode)iter.next(); 
      dirty = node.isDirty();
    }

    return dirty;
  }

  /**
   * Clears only this collection's flag; children keep theirs, and the old snapshot stays until the
   * next backup() overwrites it.
   */
  void clearStatus()
  {
    this.dirty = false;
  }

  /**
   * The list is replaced from the snapshot first, if one exists. Then its children are rolled back
   * and renumbered.
   */
  void rollback()
  {
    int i = 0;

    restore();

    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
    {
      AbstractNode node = (AbstractNode)iter.next();
      // Each child is rolled back, reattached to this parent and renumbered, because the restored
      // list may hold nodes at positions other than the ones they last recorded.
      node.internalRollback();
      node.setParentNode(this.parent);
      node.setLocalIndex(i++);
    }
  }

  /**
   * Moves the node at oldIndex to newIndex and shifts every node in between one place toward the
   * gap it left.
   */
  void changeIndex(int oldIndex, int newIndex) throws FMException
  {
    if (newIndex < 0 || newIndex >= this.nodeList.size()) throw new FMException(FMException.ERR_INVALID_ARGUMENT);

    // check refined flag of node with new index, that is sufficient, new ones are always the last!
    AbstractNode node = (AbstractNode)this.nodeList.get(newIndex);

    if (!node.refined) throw new FMException(FMException.ERR_INVALID_ARGUMENT);
    
    // change index is possible
    backup();
    
    // Moving up: index 1 to 3 in [A,B,C,D] saves B, pulls C and D down into slots 1 and 2, then
    // puts B in slot 3, giving [A,C,D,B].
    if (oldIndex < newIndex)
    {
      AbstractNode oldNode  = (AbstractNode)this.nodeList.get(oldIndex);
    
      for (int i=oldIndex; i<newIndex; i++)
      {
        AbstractNode nextNode = (AbstractNode)this.nodeList.get(i+1);
        this.nodeList.set(i, nextNode);
        nextNode.setLocalIndex(i);
      }

      this.nodeList.set(newIndex, oldNode);
      oldNode.setLocalIndex(newIndex);
    }
    else
    {
      // Moving down: index 3 to 1 in [A,B,C,D] saves D, pushes C and B up into slots 3 and 2, then
      // puts D in slot 1, giving [A,D,B,C].
      AbstractNode oldNode  = (AbstractNode)this.nodeList.get(oldIndex);
    
      for (int i=oldIndex; i>newIndex; i--)
      {
        AbstractNode prevNode = (AbstractNode)this.nodeList.get(i-1);
        this.nodeList.set(i, prevNode);
        prevNode.setLocalIndex(i);
      }

      this.nodeList.set(newIndex, oldNode);
      oldNode.setLocalIndex(newIndex);
    }
  }

  /**
   * Appends without lock, rights or backup handling, and returns the new node's position.
   */
  int addNode(AbstractNode node)
  {
    this.nodeList.add(node);
    return this.nodeList.size()-1;
  }

  /**
   * Delegates to removeByID, so the lock, rights and refined checks all apply.
   */
  void removeNode(String id) throws FMException
  {
    removeByID(id);
  }

  /**
   * Unlike getItem, an out-of-range index yields null instead of the exception Vector.get would
   * throw.
   */
  AbstractNode getNode(int index)
  {
    if ( index < 0 || index >= this.nodeList.size()) return null;
    return (AbstractNode)this.nodeList.get(index);
  }

  /**
   * Searches this level first, then each child's subtree in list order, and stops at the first
   * hit; returns null when the id is nowhere below.
   */
  AbstractNode findNodeByID(String id) throws FMException
  {
    AbstractNode node = null;
    
    // scan own level first
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext();)
    {
      node = (AbstractNode)iter.next();
      if (node.id.equals(id)) return node;
    }
    
    // scan deeper levels second
    node = null;
    
    for (Iterator iter = this.nodeList.iterator(); iter.hasNext() && node == null; )
      node = ((AbstractNode)iter.next()).findNodeByID(id);
    
    return node;
  }

  /**
   * Maps a node type to the name used in XML; any other type, such as VIRTUAL, gives null.
   */
  String getXMLType(FMNodeType type)
  {
    String xmlType = null;
    if (type.equals(FMNodeType.STATIC    )) xmlType = "static";
    if (type.equals(FMNodeType.DYNAMIC   )) xmlType = "dynamic";
    if (type.equals(FMNodeType.FOLDERDEFREF)) xmlType = "definition_ref";
    if (type.equals(FMNodeType.NODESONLY )) xmlType = "nodes_only";
    if (type.equals(FMNodeType.ACTIVEX)) xmlType  = "activex";
    return xmlType;
  }
}
