/*
 * Represents one link held by a node: a target id, a link type kept as its XML string, and a set
 * of attributes. Edits go through the owning node's folder lock and rights. The first edit after a
 * load or save copies the link, so rollback() can restore it together with the attributes.
 * createRelation writes the element as a relation DOM node and loadRelation reads one back. Both
 * clear the new and dirty flags afterwards.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElement;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanagerimpl.xml.DomManager;

class Element implements IElement
{
   /**
    * Position in the owning Elements list. It is -1 before the element is placed in a list and
    * after it is removed from one.
    */
   private int index       = -1;
   private String link     = "";
   /**
    * Kept as the XML string; getLinkType converts it on every call.
    */
   private String linkType = "none";
   private Attributes attributes;

   /**
    * True for an element created by addNew and not yet saved. Such an element passes every rights
    * check and may still be changed under a weak lock.
    */
   private boolean newObj = false;
   private boolean dirty = false;

   private AbstractNode parent;

   /**
    * Link value from before the first unsaved change, used by restore().
    */
   private String backupLink;

   /**
    * Matches the seven strings that FMGlobal maps to link types.
    */
   static int N_LINKTYPES = 7;   // Number of link types
   
   //--------------------------------------------------------------------------------------
   // Element: Constructor
   //--------------------------------------------------------------------------------------
   public Element()
   {
      attributes = new Attributes();
      // The attribute set is given a back-reference to this element.
      attributes.setParentElement(this);
   }
   
   //--------------------------------------------------------------------------------------
   // getIndex
   //--------------------------------------------------------------------------------------
   public int getIndex()
   {
      return index;
   }

   //--------------------------------------------------------------------------------------
   // getLinkType
   //--------------------------------------------------------------------------------------
   public FMLinkType getLinkType()
   {
      // A stored string that is not recognised converts to null.
      return FMGlobal.Xml2FM(linkType);
   }

   //--------------------------------------------------------------------------------------
   // getLink
   //--------------------------------------------------------------------------------------
   public String getLink()
   {
      return link;
   }

   //--------------------------------------------------------------------------------------
   // setLink
   //--------------------------------------------------------------------------------------
   public void setLink(String link) throws FMException
   {
      // Editing needs either a full lock or a weak lock on the parent node's folder.
      if (parent.getParentFolder().isLocked() != true && parent.getParentFolder().isWeakLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      // Under a weak lock only elements not yet saved may change; existing ones are refused.
      if (parent.getParentFolder().isWeakLocked() == true && isNew() != true)
         throw new FMException(FMException.ERR_FOLDER_WEAK_LOCKED);
      // hasRight() always grants the change-element right to new elements.
      if (hasRight(FMNodeRights.NODE_CHANGE_ELEMENT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ELEMENT);

      // The same-value check comes before the duplicate check, so setting the current link again
      // is not reported as a duplicate of itself.
      if (this.link.equals(link) == true)
         return;

      // The duplicate test compares only link values, across all of the node's elements and
      // whatever their link type.
      if (parent.elements.isLinkExists(link) == true)
         throw new FMException(FMException.ERR_DUPLICATE_LINK);

      backup();
      this.link = link;
   }

   //--------------------------------------------------------------------------------------
   // getAttributes
   //--------------------------------------------------------------------------------------
   public IAttributes getAttributes()
   {
      return attributes;
   }

   //--------------------------------------------------------------------------------------
   // backup
   //--------------------------------------------------------------------------------------
   void backup()
   {
      // Only the first change after a save or load records backupLink, so restore() goes back to
      // that point rather than to the previous edit. For example, a link changed from "a" to "b"
      // and then to "c" restores to "a".
      if (dirty == true)
         return;
      backupLink = link;
      dirty = true;
   }

   //--------------------------------------------------------------------------------------
   // restore
   //--------------------------------------------------------------------------------------
   void restore()
   {
      if (dirty == false)
         return;
      link = backupLink;
      dirty = false;
   }

   //--------------------------------------------------------------------------------------
   // setIndex
   //--------------------------------------------------------------------------------------
   void setIndex(int index)
   {
      this.index = index;
   }

   //--------------------------------------------------------------------------------------
   // setLinkType
   //--------------------------------------------------------------------------------------
   void setLinkType(FMLinkType linkType)
   {
      // A null type leaves the current string in place, which is "none" by default.
      if (linkType != null)
         this.linkType = FMGlobal.FM2Xml(linkType);
   }

   //--------------------------------------------------------------------------------------
   // setParent
   //--------------------------------------------------------------------------------------
   void setParent(AbstractNode parent)
   {
      this.parent = parent;
   }

   //--------------------------------------------------------------------------------------
   // setNew
   //--------------------------------------------------------------------------------------
   void setNew(boolean isNew)
   {
      newObj = isNew;
   }

   //--------------------------------------------------------------------------------------
   // isNew
   //--------------------------------------------------------------------------------------
   boolean isNew()
   {
      return newObj;
   }

   //--------------------------------------------------------------------------------------
   // hasRight
   //--------------------------------------------------------------------------------------
   boolean hasRight(long rightMask)
   {
      // A new element passes any mask. For any other element the owning node's rights decide.
      if (newObj == true || parent.hasRight(rightMask) == true)
         return true;
      return false;
   }

   //--------------------------------------------------------------------------------------
   // isDirty
   //--------------------------------------------------------------------------------------
   boolean isDirty()
   {
      // The element is dirty if its link changed, or, failing that, if its attributes report
      // changes.
      boolean retValue = dirty;
      if (retValue == false)
         retValue = attributes.isDirty();
      return retValue;
   }

   //--------------------------------------------------------------------------------------
   // clearStatus
   //--------------------------------------------------------------------------------------
   void clearStatus()
   {
      newObj = false;
      dirty = false;
   }

   //--------------------------------------------------------------------------------------
   // rollback
   //--------------------------------------------------------------------------------------
   void rollback()
   {
      // The attributes roll back first, then the link. restore() does nothing if the link was
      // never changed.
      attributes.rollback();
      restore();
   }

   //--------------------------------------------------------------------------------------
   // createRelation
   //--------------------------------------------------------------------------------------
   org.w3c.dom.Element createRelation(DomManager domMgr)
   {
      // Writes a relation element with an empty id and type "link". Inside it are a source element
      // (from_id is the owning node's id, metatype "node") and a target/reference element (to_id
      // is the link, metatype is the link type string). The attributes element follows them.
      org.w3c.dom.Element eRelation = domMgr.createElement("relation");
      domMgr.addAttribute(eRelation, "id",   "");
      domMgr.addAttribute(eRelation, "type", "link");
   
      org.w3c.dom.Element eSource = domMgr.addElement(eRelation, "source", null);
      domMgr.addAttribute(eSource, "from_id",  parent.id);
      domMgr.addAttribute(eSource, "metatype", "node");
   
      org.w3c.dom.Element eTarget = domMgr.addElement(eRelation, "target", null);
      org.w3c.dom.Element eRef  = domMgr.addElement(eTarget, "reference", null);
      domMgr.addAttribute(eRef, "to_id",    link);
      domMgr.addAttribute(eRef, "metatype", linkType);
   
      eRelation.appendChild(attributes.createDOMElement(domMgr));
   
      // After writing, the element counts as saved: it is no longer new and its link flag is
      // clean.
      clearStatus();
      return eRelation;
   }

   //--------------------------------------------------------------------------------------
   // loadRelation
   //--------------------------------------------------------------------------------------
   void loadRelation(org.w3c.dom.Element eRelation)
   {
      DomManager domMgr = new DomManager(eRelation.getOwnerDocument());
   
      org.w3c.dom.Element eTarget = domMgr.findElement(eRelation, "target");
      org.w3c.dom.Element eRef  = domMgr.findElement(eTarget, "reference");
      // backupLink is set too, so the loaded link is also the value that a rollback would return
      // to.
      backupLink = link   = domMgr.getAttributeText(eRef, "to_id");
      linkType            = domMgr.getAttributeText(eRef, "metatype");
   
      // The attributes are read from the relation element itself, not from the reference element.
      attributes.loadDOMElement(eRelation);
   
      clearStatus();
   }
}
