/*
 * Keeps the list of object right property entries for one owning node, with an undo snapshot and
 * XML save and load. setObjectRightProperty() locates an entry through find(), which compares the
 * bits outside Rights.VALID_MASK_RIGHTS with the property ordinal. It then either updates that
 * entry or appends a new one via addNewObject(). backup() copies the list once per change cycle,
 * and rollback() first rolls back each entry and then restores the list. createDOMElement() and
 * loadDOMElement() write and read a "right_props" element and clear the change flag afterwards.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NodeList;

/**
 * Synopsis: implementation of com.sytavia.foldermanager.security.IObjectRightProperties
 * This is a container collection of properties for object security check.
 */

class ObjectRightProperties implements IObjectRightProperties
{
  /**
   * Entries are ObjectRightProperty objects, each pointing to the same parent node as this list.
   */
  private Vector     rightPropList;
  private Vector     backupRightPropList;

  private boolean    dirty;
  /**
   * Owning node; it is null until setParent() runs, and setObjectRightProperty() rejects calls
   * while it is null.
   */
  private AbstractNode   parent;

  public ObjectRightProperties()
  {
    this.rightPropList       = new Vector();
    this.backupRightPropList = new Vector();
    this.dirty               = false;
  }

/////////////////////////
// OBJECT CODE
/////////////////////////
  public IObjectRightProperty getItem(int index) 
  {
    return (IObjectRightProperty)this.rightPropList.get(index);
  }

  public int getCount() 
  {
    return this.rightPropList.size();
  }

  public void setObjectRightProperty(FMRightProperty property, long rightPropertyMask) throws FMException
  {
    if (this.parent == null) throw new FMException(FMException.ERR_NOOWNER);
    
    // The stored mask keeps only the bits inside VALID_MASK_RIGHTS and adds the property ordinal,
    // so the ordinal can later be recovered by masking those bits out, as find() does.
    rightPropertyMask &= Rights.VALID_MASK_RIGHTS;
    rightPropertyMask |= property.ord();

    // has right property already been named?
    IObjectRightProperty rightProp = find(property);
    
    // An existing entry is changed in place; the entry's own setter checks canChangeProperty and
    // keeps its own backup, so this list takes no snapshot.
    if (rightProp != null)
    {
      rightProp.setRightPropertyMask(rightPropertyMask);
      return;
    }

    // right property does not exist -> create new, if user has right to change right properties
    if (!this.parent.canChangeProperty()) throw new FMException(FMException.ERR_ACCESS_DENIED);
    
    // The snapshot comes before the append, so a rollback drops the new entry.
    backup();
    ObjectRightProperty newRightProp = addNewObject();
    newRightProp.setRightPropertyMask(rightPropertyMask);
  }

  public IObjectRightProperty find(FMRightProperty property)
  {
    ObjectRightProperty rightProp;
    
    for (Iterator iter = this.rightPropList.iterator(); iter.hasNext(); )
    {
      rightProp = (ObjectRightProperty)iter.next();
      if (property.ord() == (rightProp.getRightPropertyMask() & ~Rights.VALID_MASK_RIGHTS)) return rightProp;
    }
    
    return null;
  }

/////////////////////////
// INTERNAL CODE
/////////////////////////
  void backup()
  {
    if (this.dirty) return;

    this.backupRightPropList = new Vector(this.rightPropList);
    this.dirty = true;
  }

  void restore()
  {
    if (!this.dirty) return;

    this.rightPropList = new Vector(this.backupRightPropList);
    this.dirty = false;
  }

  void setParent(AbstractNode parent)
  {
    for (Iterator iter = this.rightPropList.iterator(); iter.hasNext(); )
      ((ObjectRightProperty)iter.next()).setParent(parent);

    this.parent = parent;
  }

  /**
   * The parent is set before the entry is returned, because the entry's mask setter calls
   * parent.canChangeProperty(). No snapshot is taken here, so loading does not mark the list as
   * changed.
   */
  ObjectRightProperty addNewObject()
  {
    ObjectRightProperty rightProp = new ObjectRightProperty();
    rightProp.setParent(this.parent);
    this.rightPropList.add(rightProp);
    return rightProp;
  }

  /**
   * True if the list itself changed or any entry is dirty; the scan stops at the first dirty
   * entry.
   */
  boolean isDirty()
  {
    ObjectRightProperty rightProp;
    boolean dirty = this.dirty;

    for (Iterator iter = this.rightPropList.iterator(); iter.hasNext() && !dirty; dirty = rightProp.isDirty())
      rightProp = (ObjectRightProperty)iter.next();

    return dirty;
  }

  void clearStatus()
  {
    this.dirty = false;
  }

  /**
   * Entries are rolled back before the list is restored, so entries added during the cycle are
   * also reset before they are dropped.
   */
  void rollback()
  {
    for (Iterator iter = this.rightPropList.iterator(); iter.hasNext(); )
    {
      ObjectRightProperty rightProp = (ObjectRightProperty)iter.next();
      rightProp.rollback();
    }

    restore();
  }

  /**
   * Returns null for an empty list, so callers must allow for a missing element; otherwise each
   * entry adds one child and clears its own flag.
   */
  org.w3c.dom.Element createDOMElement(DomManager domMgr)
  {
    if (this.rightPropList.size() == 0) return null;

    org.w3c.dom.Element eRightProps = domMgr.createElement("right_props");

    for (Iterator iter = this.rightPropList.iterator(); iter.hasNext(); )
    {
      ObjectRightProperty rightProp = (ObjectRightProperty)iter.next();
      org.w3c.dom.Element eRightProp = rightProp.createDOMElement(domMgr);
      eRightProps.appendChild(eRightProp);
    }

    clearStatus();
    return eRightProps;
  }
  
  /**
   * Entries read from XML are appended to whatever the list already holds; a missing right_props
   * element leaves the list untouched.
   */
  void loadDOMElement(org.w3c.dom.Element eSecurity)
  {
    DomManager domMgr = new DomManager(eSecurity.getOwnerDocument());
  
    org.w3c.dom.Element eRightProps = domMgr.findElement(eSecurity, "right_props");
    if (eRightProps == null) return;

    NodeList eRightPropList = eRightProps.getChildNodes();
    for (int i=0; i<eRightPropList.getLength(); i++)
    {
      org.w3c.dom.Element eRightProp = (org.w3c.dom.Element)eRightPropList.item(i);
      ObjectRightProperty rightProp = addNewObject();
      rightProp.loadDOMElement(eRightProp);
    }
   
    // Loaded entries count as the saved state, not as a change.
    clearStatus();
  }
}
