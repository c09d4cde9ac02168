/*
 * Implements a node of a folder tree on top of fields and helpers held in AbstractNode, exposing
 * it as a node, a node definition and a security object. Every property setter follows the same
 * order. If the owning folder object exists it must be locked, the caller needs the edit right, an
 * unchanged value returns early, and backup() runs before the field is written. Type-specific
 * properties such as the query type, the referenced folder definition and the ActiveX id are
 * refused unless the stored type string matches. Several interface methods are not supported here:
 * they throw, or they return null or false.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;

import de.serac.bluelineimpl.interfaces.IInternalNode;
import de.serac.bluelineimpl.interfaces.IInternalNodeDefinition;

import java.util.List;

public class DynamicNode extends AbstractNode implements IInternalNodeDefinition, IInternalNode, ISecurityObject
{
    public String getID()
    {
        return id;
    }
    
    @Override
    public String getName()
    {
        return name;
    }
    
    @Override
    public void setName(String newName)
    {
        // The lock check only runs when a folder object is attached; a node without one skips
        // straight to the rights check.
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        // 4L: Recht "Register bearbeiten"
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        // The early return comes after the lock and rights checks, so even an unchanged name
        // throws when the folder is unlocked or the right is missing.
        if (name.equals(newName))
        {
            return;
        }
        // backup() runs before the field changes, so it sees the old name.
        backup();
        name = newName;
    }
    
    public FMNodeType getType()
    {
        // Unknown type strings fall through every branch and yield null, so callers must handle a
        // null type.
        FMNodeType nodeType = null;
        if (type.equals(Constants.NODE_TYPE_STATIC))
        {
            nodeType = FMNodeType.STATIC;
        }
        else if (type.equals(Constants.NODE_TYPE_DYNAMIC))
        {
            nodeType = FMNodeType.DYNAMIC;
        }
        else if (type.equals(Constants.NODE_TYPE_FOLDERDEFREF))
        {
            nodeType = FMNodeType.FOLDERDEFREF;
        }
        else if (type.equals(Constants.NODE_TYPE_NODESONLY))
        {
            nodeType = FMNodeType.NODESONLY;
        }
        else if (type.equals(Constants.NODE_TYPE_VIRTUAL))
        {
            nodeType = FMNodeType.VIRTUAL;
        }
        else if (type.equals(Constants.NODE_TYPE_ACTIVEX))
        {
            nodeType = FMNodeType.ACTIVEX;
        }
        return nodeType;
    }
    
    @Override
    public boolean isFinal()
    {
        return finalNode;
    }
    
    public void setFinal(boolean finalFlag)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        if (finalNode == finalFlag)
        {
            return;
        }
        // The final flag cannot change while the node has children. Because this check follows the
        // unchanged-value return, a node with 2 children that is already final accepts
        // setFinal(true), but setFinal(false) throws ERR_FINALPROP_SETFAIL.
        if (childNodes.getCount() > 0)
        {
            throw new FMException(FMException.ERR_FINALPROP_SETFAIL);
        }
        backup();
        finalNode = finalFlag;
    }
    
    public boolean isLocal()
    {
        // Local means the node carries its own refined state rather than only an inherited one.
        return refined;
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public void setIndex(int newIndex)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        if (index == newIndex)
        {
            return;
        }
        backup();
        // The index field is not written here; the parent's child collection moves the entry from
        // the old to the new position. This step needs a non-null parent.
        parent.childNodes.changeIndex(index, newIndex);
    }
    
    public String getDisplayString()
    {
        return getName();
    }
    
    public INodeGeneric getParent()
    {
        // Top-level nodes sit under the root node but report null, which matches setParent(null)
        // attaching them back under ROOT_NODE_ID.
        if (parent == null || parent.id.equals(Constants.ROOT_NODE_ID))
        {
            return null;
        }
        return (INodeGeneric) parent;
    }
    
    public void setParent(INodeGeneric newParent)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        // A final node may not gain children, so moving under one fails with ERR_NODE_CREATEFAIL
        // before any backup is taken.
        if (newParent != null && newParent.isFinal())
        {
            throw new FMException(FMException.ERR_NODE_CREATEFAIL);
        }
        backup();
        // Ohne Elternknoten wird der Knoten unter die Wurzel gehängt
        if (newParent == null)
        {
            setNewParent(Constants.ROOT_NODE_ID);
        }
        else
        {
            setNewParent(newParent.getID());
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
    
    public void setDocFilter(String newFilter)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        // The comparison is done on the current filter, so the stored filter must not be null
        // here.
        if (docFilter.equals(newFilter))
        {
            return;
        }
        backup();
        docFilter = newFilter;
    }
    
    public IAttributes getAttributes()
    {
        return attributes;
    }
    
    public IElementDefinition getElementDefinition(FMLinkType linkType)
    {
        // The definition array is indexed by the link type's ord() value, so it needs one slot for
        // every link type used.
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
    
    public void setQueryDefinitionType(FMQueryType newType)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        // Only dynamic nodes carry a query definition. Unlike the other setters, there is no
        // unchanged-value return and no backup(), so createObject runs on every accepted call.
        if (!type.equals(Constants.NODE_TYPE_DYNAMIC))
        {
            throw new FMException(FMException.ERR_QUERYTYPE_SETFAIL);
        }
        queryDef.createObject(newType);
    }
    
    public String getFolderDefinitionRef()
    {
        // The getter throws for other node types instead of returning null, while the setter below
        // uses its own error code, ERR_DEFREF_SETFAIL.
        if (!type.equals(Constants.NODE_TYPE_FOLDERDEFREF))
        {
            throw new FMException(FMException.ERR_INVALID_NODETYPE);
        }
        return folderDefRef;
    }
    
    public void setFolderDefinitionRef(String defID)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        if (!type.equals(Constants.NODE_TYPE_FOLDERDEFREF))
        {
            throw new FMException(FMException.ERR_DEFREF_SETFAIL);
        }
        if (folderDefRef.equals(defID))
        {
            return;
        }
        backup();
        folderDefRef = defID;
    }
    
    public String getActiveXWindowDefinitionID()
    {
        if (!type.equals(Constants.NODE_TYPE_ACTIVEX))
        {
            throw new FMException(FMException.ERR_INVALID_NODETYPE);
        }
        return activeXWindowDefID;
    }
    
    public void setActiveXWindowDefinitionID(String activeXWindowDefinitionID)
    {
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!hasRight(FMNodeRights.NODE_EDIT))
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_EDIT);
        }
        if (!type.equals(Constants.NODE_TYPE_ACTIVEX))
        {
            throw new FMException(FMException.ERR_ACTIVEXID_SETFAIL);
        }
        if (activeXWindowDefID.equals(activeXWindowDefinitionID))
        {
            return;
        }
        backup();
        activeXWindowDefID = activeXWindowDefinitionID;
    }
    
    // ISecurityObject-Methoden
    public String getGUID()
    {
        // The security GUID of a node is its node id.
        return getID();
    }
    
    public boolean getUseDefaultRights()
    {
        return useDefaultRights;
    }
    
    public void setUseDefaultRights(boolean useDefaultRights)
    {
        // The folder lock is checked as in the property setters; the right is canChangeUseDefaultRights.
        if (parentFolder.object != null)
        {
            if (!parentFolder.object.isLocked())
            {
                throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
            }
        }
        if (!canChangeUseDefaultRights())
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_USEDEFRIGHTS);
        }
        if (this.useDefaultRights == useDefaultRights)
        {
            return;
        }
        backup();
        this.useDefaultRights = useDefaultRights;
    }
    
    public boolean canChangeOwner()
    {
        // Only local (refined) nodes can change owner; otherwise AbstractNode's own rule decides.
        if (!isLocal())
        {
            return false;
        }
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
        // A new Owner is built on every call, so changing the returned object does not affect the
        // node; use setOwner instead.
        return new Owner(ownerGuid, ownerType);
    }
    
    public void setOwner(Owner owner)
    {
        // Unlike the property setters, this one does not check the folder lock, only
        // canChangeOwner. The owner argument must not be null.
        if (!canChangeOwner())
        {
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_OWNER);
        }
        // The call is a no-op only when both the GUID and the type match the current owner.
        if (this.ownerGuid.equals(owner.getGUID()) && this.ownerType.equals(owner.getType()))
        {
            return;
        }
        backup();
        this.ownerGuid = owner.getGUID();
        this.ownerType = owner.getType();
    }
    
    public boolean checkRights(long rights)
    {
        return super.checkRights(rights, true);
    }
    
    public boolean isUseDefaultRights()
    {
        // Reads the same field as getUseDefaultRights.
        return useDefaultRights;
    }

    public int getCountByLinkType(FMLinkType linkType)
    {
        return getElements().getCountByLinkType(linkType);
    }
    
    @Override
    protected void checkForEmptyElements()
    {
        // Stops at the first offending element. For example, a new element of link type URL whose
        // link is "   " trims to length 0 and throws ERR_INVALID_REFERENCE. Every item must be an
        // Element for the cast to succeed.
        for (int elementIndex = 0; elementIndex < elements.getCount(); elementIndex++)
        {
            Element element = (Element) elements.getItem(elementIndex);
            if (isElementNewAndEmpty(element))
            {
                // Only these five link types require a link; a new empty element of another link
                // type passes.
                if (FMLinkType.DOCUMENT.equals(element.getLinkType()) || FMLinkType.FOLDER.equals(element.getLinkType())
                        || FMLinkType.TASK.equals(element.getLinkType()) || FMLinkType.PROCESS.equals(element.getLinkType())
                        || FMLinkType.URL.equals(element.getLinkType()))
                {
                    throw new FMException(FMException.ERR_INVALID_REFERENCE);
                }
            }
        }
    }
    
    private boolean isElementNewAndEmpty(Element element)
    {
        // Null entries and elements that are not new are never rejected; a null link counts as
        // empty, and so does one made only of whitespace.
        return element != null && element.isNew() && (element.getLink() == null || element.getLink().trim().length() == 0);
    }
    
    @Override
    public void setIconID(String iconID)
    {
        // Passing null is accepted as a no-op, and any other value throws an FMException. setCode
        // below throws a BlueLineException for the same case.
        if (iconID != null)
        {
            throw new FMException("setIconID is not supported for ITA");
        }
    }
    
    @Override
    public String getIconID()
    {
        return null;
    }
    
    @Override
    public boolean isRemoved()
    {
        // Nodes here never report themselves as removed.
        return false;
    }
    
    @Override
    public void setCode(String code)
    {
        if (code != null)
        {
            throw new BlueLineException("setCode is not supported for ITA");
        }
    }
    
    @Override
    public String getCode()
    {
        return null;
    }
    
    @Override
    public VersionIdentifier resolveStaticLinksVersionIdentifier()
    {
        // Always throws, whatever the node's state.
        throw new BlueLineException("resolveStaticLinksVersionIdentifier()");
    }
    
    @Override
    public List<INode> refreshNodes(boolean lockFolder)
    {
        // Always throws, whether or not lockFolder is set.
        throw new BlueLineException("refreshNodes is not supported for ITA");
    }

    @Override
    public IFolder getFolder()
    {
        // The folder is the one AbstractNode reports as this node's parent folder.
        return getParentFolder();
    }
}
