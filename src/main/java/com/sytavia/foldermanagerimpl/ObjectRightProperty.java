package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.foldermanagerimpl.xml.DomManager;

/**
 * Synopsis: implementation of com.sytavia.foldermanager.security.IObjectRightProperty
 * This class holds one single object security property for checking against entries
 * in the right-property bitset of an object control.
 */

class ObjectRightProperty implements IObjectRightProperty
{
  private long       rightPropertyMask;
  private boolean    dirty;
  private AbstractNode   parent;
  private long       backupRightPropertyMask;

  public ObjectRightProperty()
  {
    this.rightPropertyMask = 0L;
    this.dirty             = false;
  }

/////////////////////////
// OBJECT CODE
/////////////////////////
  public long getRightPropertyMask()
  {
    return this.rightPropertyMask;
  }

  /**
   * Requires owner permission and a non-zero property part. Once a mask exists, the new one must
   * share at least one property bit with it.
   */
  public void setRightPropertyMask(long mask) throws FMException
  {
    long check    = FMRightProperty.DENY_SA_CHANGEOWNER.ord();
    long property = mask & Rights.VALID_OBJECT_PROPS;

    if (!this.parent.canChangeProperty()) throw new FMException(FMException.ERR_ACCESS_DENIED);
    if (property == 0)                    throw new FMException(FMException.ERR_INVALIDRIGHTPROP); // bitset 0 is not allowed

    // check for single bit
    while (((property & check) != check) && (((check & Rights.VALID_OBJECT_PROPS) != 0))) check <<= 1;
    if ((check & ~Rights.VALID_OBJECT_PROPS) == 1)      throw new FMException(FMException.ERR_INVALIDRIGHTPROP); // bitset has not been existing

    if (this.rightPropertyMask != 0 && (this.rightPropertyMask & property) == 0) // fails, if not property to be set is contained in existing bitset
                                          throw new FMException(FMException.ERR_INVALIDRIGHTPROP); // existing bitset and new bitset do not match in bits to be set

    backup();
    // Stores the full mask, right bits included.
    this.rightPropertyMask = mask;
  }

/////////////////////////
// INTERNAL CODE
/////////////////////////
  void backup()
  {
    // Keep the value from before the first change.
    if (this.dirty) return;

    this.backupRightPropertyMask = this.rightPropertyMask;
    this.dirty = true;
  }

  void restore()
  {
    if (!this.dirty) return;

    this.rightPropertyMask = this.backupRightPropertyMask;
    this.dirty = false;
  }

  void setParent(AbstractNode parent)
  {
    this.parent = parent;
  }

  boolean isDirty()
  {
    return this.dirty;
  }

  void clearStatus()
  {
    this.dirty = false;
  }

  void rollback()
  {
    restore();
  }

  org.w3c.dom.Element createDOMElement(DomManager domMgr)
  {
    org.w3c.dom.Element eProp = domMgr.createElement("right_prop");
    domMgr.addAttribute(eProp, "mask", Long.toString(this.rightPropertyMask));

    clearStatus();
    return eProp;
  }

  /**
   * The mask attribute must parse as a long, or Long.parseLong throws NumberFormatException.
   */
  void loadDOMElement(org.w3c.dom.Element eProp)
  {
    DomManager domMgr = new DomManager(eProp.getOwnerDocument());

    this.rightPropertyMask = Long.parseLong(domMgr.getAttributeText(eProp, "mask"));

    // Ends unchanged: the backup equals the loaded mask and the dirty flag is cleared.
    backup();
    clearStatus();
  }
}
