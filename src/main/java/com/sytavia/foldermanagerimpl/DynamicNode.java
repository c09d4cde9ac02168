/*
 * Gives access to a folder node's editable definition: its name, kind, order, parent, document
 * filter, type-specific references, ownership and rights. Most setters check four things in the
 * same order. First, the containing folder, when there is one, must be locked. Second, the caller
 * must hold the needed right. Third, an unchanged value returns at once. Only then is backup()
 * called before the field is written. The type-specific getters and setters compare the stored
 * type string and throw when it does not match. Security queries pass straight to the base class.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodeDefinition;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;

/**
 * The fields read here are inherited rather than declared in this class. This class adds the
 * public accessors and the lock, rights and type checks around those fields.
 */
class DynamicNode extends AbstractNode implements INodeDefinition, INode, ISecurityObject
{
   public DynamicNode()
   {
   }

   @Override
   public String getID()
   {
      return id;
   }

   @Override
   public String getName()
   {
      return name;
   }

   public void setName(String name) throws FMException
   {
      // A node inside a folder can change only while that folder is locked. A node whose folder
      // object is null skips this check.
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      // The edit right guards every property edit on this node, reported as the node-edit denial.
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);

      // An unchanged value returns before backup() runs, so nothing is recorded for an edit that
      // changes nothing.
      if (this.name.equals(name) == true)
         return;

      backup();
      this.name = name;
   }

   @Override
   public FMNodeType getType()
   {
      // Maps the stored type string to the enum, for example "definition_ref" gives FOLDERDEFREF.
      // A string outside the six listed values yields null.
      FMNodeType nodeType = null;
      if (type.equals("static") == true)
         nodeType = FMNodeType.STATIC;
      if (type.equals("dynamic") == true)
         nodeType = FMNodeType.DYNAMIC;
      if (type.equals("definition_ref") == true)
         nodeType = FMNodeType.FOLDERDEFREF;
      if (type.equals("nodes_only") == true)
         nodeType = FMNodeType.NODESONLY;
      if (type.equals("virtual") == true)
         nodeType = FMNodeType.VIRTUAL;
      if (type.equals("activex") == true)
         nodeType = FMNodeType.ACTIVEX;
      return nodeType;
   }

   public boolean isFinal()
   {
      return finalNode;
   }

   public void setFinal(boolean finalNode) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
      // The same-value check comes before the child-count check, so setting the current value
      // again succeeds even on a node that has children.
      if (this.finalNode == finalNode)
         return;
      // The final flag can change only while the node has no child nodes.
      if (childNodes.getCount() > 0)
         throw new FMException(FMException.ERR_FINALPROP_SETFAIL);

      backup();
      this.finalNode = finalNode;
   }

   public boolean isLocal()
   {
      return refined;
   }

   public int getIndex()
   {
      return index;
   }

   public void setIndex(int newIndex) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
      if (this.index == newIndex)
         return;

      backup();
      // The move is handed to the parent's child list with both the old and the new position. This
      // method does not assign index itself.
      parent.childNodes.changeIndex(index, newIndex);
   }

   @Override
   public INodeGeneric getParent()
   {
      // The root node is not exposed as a parent
      if ((parent != null) && (parent.id.equals("NODE0000") != true))
         return (INodeGeneric) parent;
      return null;
   }

   public void setParent(INodeGeneric aNewParent) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);

      // There is no same-value check here, so backup() runs even when the new parent is the
      // current one.
      backup();
      if (aNewParent == null)
      {
         // A null parent means the root id, the same id that getParent() hides. A node moved to
         // the root therefore reports no parent afterwards.
         setNewParent("NODE0000");
      }
      else
      {
         setNewParent(aNewParent.getID());
      }
   }

   public IPresentation getPresentation()
   {
      return presentation;
   }

   public String getDocFilter()
   {
      return docFilter;
   }

   public void setDocFilter(String docFilter) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);

      if (this.docFilter.equals(docFilter) == true)
         return;

      backup();
      this.docFilter = docFilter;
   }

   public IAttributes getAttributes()
   {
      return attributes;
   }
   
   public IElementDefinition getElementDefinition(FMLinkType linkType)
   {
      // The definition array is indexed by linkType.ord(). A null linkType throws
      // NullPointerException.
      return elementDefs[linkType.ord()];
   }

   public INodesGeneric getChildNodes()
   {
      return childNodes;
   }

   public IElements getElements()
   {
      return elements;
   }
   
   public void setQueryDefinitionType(FMQueryType queryType) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
      // Only dynamic nodes carry a query definition, so on any other type the call fails before
      // queryDef is touched.
      if (type.equals("dynamic") != true)
         throw new FMException(FMException.ERR_QUERYTYPE_SETFAIL);

      // Unlike the property setters, this path makes no same-value check and calls no backup().
      queryDef.createObject(queryType);
   }

   public IQueryDefinition getQueryDefinition() throws FMException
   {
      if (type.equals("dynamic") != true)
         throw new FMException(FMException.ERR_INVALID_NODETYPE);

      return queryDef.getInterface();
   }

   public String getFolderDefinitionRef() throws FMException
   {
      if (type.equals("definition_ref") != true)
         throw new FMException(FMException.ERR_INVALID_NODETYPE);
      return folderDefRef;
   }

   public void setFolderDefinitionRef(String folderDefRef) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
      if (type.equals("definition_ref") != true)
         throw new FMException(FMException.ERR_DEFREF_SETFAIL);

      if (this.folderDefRef.equals(folderDefRef) == true)
         return;

      backup();
      this.folderDefRef = folderDefRef;
   }

   @Override
   public String getActiveXWindowDefinitionID() throws FMException
   {
      if (type.equals("activex") != true)
         throw new FMException(FMException.ERR_INVALID_NODETYPE);
      return activeXWindowDefID;
   }

   public void setActiveXWindowDefinitionID(String windowDefinitionID) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      if (hasRight(FMNodeRights.NODE_EDIT) != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
      if (type.equals("activex") != true)
         throw new FMException(FMException.ERR_ACTIVEXID_SETFAIL);

      if (this.activeXWindowDefID.equals(windowDefinitionID) == true)
         return;

      backup();
      this.activeXWindowDefID = windowDefinitionID;
   }

   public String getGUID()
   {
      // The GUID used by the security interface is the node id.
      return getID();
   }

   public boolean getUseDefaultRights()
   {
      return useDefaultRights;
   }

   public void setUseDefaultRights(boolean setValue) throws FMException
   {
      if (parentFolder.object != null && parentFolder.object.isLocked() != true)
         throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
      // This setter is gated by the change-use-default-rights permission rather than the node-edit
      // right.
      if (canChangeUseDefaultRights() != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_USEDEFRIGHTS);
      if (useDefaultRights == setValue)
         return;
      backup();
      useDefaultRights = setValue;
   }

   public boolean canChangeOwner()
   {
      return super.canChangeOwner();
   }

   public boolean canChangeProperty()
   {
      return super.canChangeProperty();
   }

   public boolean canChangeUseDefaultRights()
   {
      return super.canChangeUseDefaultRights();
   }

   public long getAllowedRights()
   {
      // Passes true to the base-class overload, as checkRights below also does.
      return super.getAllowedRights(true);
   }

   public long getDelegableRights()
   {
      return super.getDelegableRights();
   }

   public IObjectRightProperties getObjectRightProperties()
   {
      return rightProps;
   }

   public ISecurityEntries getSecurityEntries()
   {
      return securityEntries;
   }
   
   public Owner getOwner()
   {
      // A new Owner is built from the stored guid and type on each call, so changing the returned
      // object leaves the node's fields as they are.
      return new Owner(ownerGuid, ownerType);
   }
   
   public void setOwner(Owner owner) throws FMException
   {
      // Ownership changes check only the change-owner permission; no folder-lock test is made
      // here.
      if (canChangeOwner() != true)
         throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_OWNER);
      // The owner counts as unchanged only when both guid and type match. If either differs, both
      // fields are overwritten.
      if (ownerGuid.equals(owner.getGUID()) == true && ownerType.equals(owner.getType()) == true)
         return;
      backup();
      ownerGuid = owner.getGUID();
      ownerType = owner.getType();
   }

   public boolean checkRights(long rightsMask)
   {
      return super.checkRights(rightsMask, true);
   }
}
