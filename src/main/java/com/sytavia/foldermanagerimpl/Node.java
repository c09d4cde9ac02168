/*
 * Presents a folder-tree node read-only, on top of state held in AbstractNode such as id, type,
 * query and element definitions, and security data. The constructor marks the query definition and
 * each present element definition read-only, and the security setters always throw
 * ERR_ACCESS_DENIED. getType maps the stored type word to FMNodeType, and the type-specific
 * getters throw ERR_INVALID_NODETYPE unless the stored type matches. Rights checks forward to
 * AbstractNode, passing true where its methods take a second argument.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;

class Node extends AbstractNode implements INode, ISecurityObject {

    public Node() {
        // AbstractNode's construction finishes before this body runs, so queryDef and elementDefs
        // must already exist here.
        queryDef.setReadOnly(true);
        for (int i=0; i<elementDefs.length; i++) {
            // Empty slots in elementDefs are skipped.
            if (elementDefs[i] != null) {
                elementDefs[i].setReadOnly(true);
            }
        }
    }
    
    public String getID() {
        return id;
    }
   
    public String getName() {
        return name;
    }
    
    public FMNodeType getType() {
        // Each test runs in turn; a type word matching none of the six gives null, for example
        // "folder" returns null.
        FMNodeType fmNodeType = null;
        if (type.equals("static")) {
            fmNodeType = FMNodeType.STATIC;
        }
        if (type.equals("dynamic")) {
            fmNodeType = FMNodeType.DYNAMIC;
        }
        if (type.equals("definition_ref")) {
            fmNodeType = FMNodeType.FOLDERDEFREF;
        }
        if (type.equals("nodes_only")) {
            fmNodeType = FMNodeType.NODESONLY;
        }
        if (type.equals("virtual")) {
            fmNodeType = FMNodeType.VIRTUAL;
        }
        if (type.equals("activex")) {
            fmNodeType = FMNodeType.ACTIVEX;
        }        
        
        return fmNodeType;
    }
    
    public boolean isFinal() {
        return finalNode;
    }
   
    public boolean isLocal() {
        return refined;
    }
    
    public int getIndex() {
        return index;
    }
   
    public INodeGeneric getParent() {
        // A parent whose id is "NODE0000" is reported as no parent, as is a missing one.
        if (parent != null  &&  !parent.id.equals("NODE0000")) {
            return (INodeGeneric) parent;
        }
        else {
            return null;
        }
    }
    
    public IPresentation getPresentation() {
        return presentation;
    }
 
    public String getDocFilter() {
        return docFilter;
    }
    
    public IAttributes getAttributes() {
        return attributes;
    }
      
    public IElementDefinition getElementDefinition(FMLinkType linkType) {
        // Indexed by the link type's ord() value, so a slot left empty gives null.
        return elementDefs[linkType.ord()];
    }  
      
    public INodesGeneric getChildNodes() {
        return childNodes;
    }
  
    public IElements getElements() {
        return elements;
    }
        
    public IQueryDefinition getQueryDefinition() throws FMException {
        // Only a node of type "dynamic" has a query definition; any other type throws.
        if (!type.equals("dynamic")) {
            throw new FMException(FMException.ERR_INVALID_NODETYPE);
        }
        return queryDef.getInterface();
    }
  
    public String getFolderDefinitionRef() throws FMException {
        // Same guard pattern, with "definition_ref" here and "activex" in
        // getActiveXWindowDefinitionID.
        if (!type.equals("definition_ref")) {
            throw new FMException(FMException.ERR_INVALID_NODETYPE);
        }
        return folderDefRef;
    }
    
    public String getActiveXWindowDefinitionID() throws FMException {
        if (!type.equals("activex")) {
            throw new FMException(FMException.ERR_INVALID_NODETYPE);
        }
        return activeXWindowDefID;
    }
    
    //-------------------------------------------------------------------------
    // ISecurityObject methods
    
    // same as getID
    public String getGUID() {
        return getID();
    }
 
    public boolean getUseDefaultRights() {
        return useDefaultRights;
    }

    public void setUseDefaultRights(boolean useDefaultRights) throws FMException {
        // Always refused; this node cannot change its security settings.
        throw new FMException(FMException.ERR_ACCESS_DENIED);
    }
    
    public boolean canChangeOwner() {
        return super.canChangeOwner();
    }

    public boolean canChangeProperty() {
        return super.canChangeProperty();
    }

    public boolean canChangeUseDefaultRights() {
        return super.canChangeUseDefaultRights();
    }

    public long getAllowedRights() {
        return super.getAllowedRights(true);
    }

    public long getDelegableRights() {
        return super.getDelegableRights();
    }
    
    public IObjectRightProperties getObjectRightProperties() {
        return rightProps;
    }
    
    public ISecurityEntries getSecurityEntries() {
        return securityEntries;
    }
	
	public Owner getOwner() {
		// A new Owner is built from ownerGuid and ownerType on each call.
		return new Owner(ownerGuid, ownerType);
	}
	
	public void setOwner(Owner owner) throws FMException {
		throw new FMException(FMException.ERR_ACCESS_DENIED);
	}

    public boolean checkRights(long requiredRights) {
        // Passes true as the second argument of the superclass check, as getAllowedRights does.
        return super.checkRights(requiredRights, true);
    }
	
   
}
