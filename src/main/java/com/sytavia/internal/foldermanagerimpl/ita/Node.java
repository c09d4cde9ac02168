/*
 * Read-only view of one node instance in an ITA folder, exposing fields held in AbstractNode
 * through the folder-manager node and security interfaces. The constructor locks the query and
 * element definitions, the owner and default-rights setters throw ERR_ACCESS_DENIED, and several
 * BlueLine operations throw as unsupported. Rights questions go to the AbstractNode versions with
 * a true flag, and checkForEmptyElements rejects new link elements that have no target.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;

import de.serac.bluelineimpl.interfaces.IInternalNode;

import java.util.List;

/**
 * ITA-node (instance)
 * 
 * Most of the properties of this class cannot be modified.
 * 
 */
class Node extends AbstractNode implements IInternalNode, ISecurityObject
{
	/**
	 * Instantiates a new node
	 * The query definition and the element definitions become read-only
	 */
	public Node()
	{
		// AbstractNode construction has already run before this body, so queryDef and elementDefs
		// exist here; null slots in elementDefs are skipped.
		queryDef.setReadOnly(true);
		for (int i=0; i<elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
			{
				elementDefs[i].setReadOnly(true);
			}
		}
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

	@Override
	public FMNodeType getType()
	{
		// Maps the stored XML type string to the enum; a string other than the six listed leaves
		// the result null.
		FMNodeType nodeType = null;
		if (type.equals("static")) nodeType = FMNodeType.STATIC;
		if (type.equals("dynamic")) nodeType = FMNodeType.DYNAMIC;
		if (type.equals("definition_ref")) nodeType = FMNodeType.FOLDERDEFREF;
		if (type.equals("nodes_only")) nodeType = FMNodeType.NODESONLY;
		if (type.equals("virtual")) nodeType = FMNodeType.VIRTUAL;
		if (type.equals("activex")) nodeType = FMNodeType.ACTIVEX;
		
		return nodeType;
	}

	@Override
	public boolean isFinal()
	{
		return finalNode;
	}

	@Override
	public boolean isLocal()
	{
		return refined;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	@Override
	public String getDisplayString()
	{
		return getName();
	}

	@Override
	public INodeGeneric getParent()
	{
		// A parent whose id is "NODE0000" is reported as null, so nodes directly under it look
		// like top-level nodes to callers.
		if (parent == null || parent.id.equals("NODE0000")) return null;
		else return (INodeGeneric)parent;
	}

	@Override
	public IPresentation getPresentation()
	{
		return presentation;
	}

	@Override
	public String getDocFilter()
	{
		return docFilter;
	}

	@Override
	public IAttributes getAttributes()
	{
		return attributes;
	}

	@Override
	public IElementDefinition getElementDefinition(FMLinkType linkType)
	{
		// elementDefs is indexed by the link type's ord() value; a slot can be null, as the
		// constructor's null check allows.
		return elementDefs[linkType.ord()];
	}

	@Override
	public INodesGeneric getChildNodes()
	{
		return childNodes;
	}

	@Override
	public IElements getElements()
	{
		return elements;
	}

	@Override
	public String getFolderDefinitionRef()
	{
		// Only definition_ref nodes carry a folder definition reference; any other type throws
		// ERR_INVALID_NODETYPE instead of returning a value.
		if (!type.equals("definition_ref"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		
		return folderDefRef;
	}

	@Override
	public String getActiveXWindowDefinitionID()
	{
		if (!type.equals("activex"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		
		return activeXWindowDefID;
	}

	@Override
	public String getGUID()
	{
		return getID();
	}

	@Override
	public boolean getUseDefaultRights()
	{
		return useDefaultRights;
	}

	@Override
	public void setUseDefaultRights(boolean useDefRights)
	{
		throw new FMException(FMException.ERR_ACCESS_DENIED);
	}

	@Override
	public boolean canChangeOwner()
	{
		// An owner change on an instance needs a local (refined) node first, and the AbstractNode
		// check must also pass.
		if (!isLocal()) return false;
		else return super.canChangeOwner();
	}
	
	@Override
	public boolean canChangeProperty()
	{
		return super.canChangeProperty();
	}

	@Override
	public boolean canChangeUseDefaultRights()
	{
		return super.canChangeUseDefaultRights();
	}

	@Override
	public long getAllowedRights()
	{
		// Passes true to the two-argument AbstractNode method, as checkRights does; NodeDefinition
		// returns the full mask without asking AbstractNode.
		return super.getAllowedRights(true);
	}

	@Override
	public long getDelegableRights()
	{
		return super.getDelegableRights();
	}

	@Override
	public IObjectRightProperties getObjectRightProperties()
	{
		return rightProps;
	}

	@Override
	public ISecurityEntries getSecurityEntries()
	{
		return securityEntries;
	}

	@Override
	public Owner getOwner()
	{
		// A new Owner is built from the stored GUID and type on every call.
		return new Owner(ownerGuid, ownerType);
	}

	@Override
	public void setOwner(Owner owner)
	{
		throw new FMException(FMException.ERR_ACCESS_DENIED);
	}

	@Override
	public boolean checkRights(long requiredRights)
	{
		return super.checkRights(requiredRights, true);
	}

	@Override
	public int getCountByLinkType(FMLinkType linkType) {
		return getElements().getCountByLinkType(linkType);
	}
	
	@Override
	protected void checkForEmptyElements() {
		// Only new elements are checked, and only for the DOCUMENT, FOLDER, PROCESS, TASK and URL
		// link types. Example: a new URL element whose link is "   " trims to length 0 and fails
		// with ERR_INVALID_REFERENCE, while the same link on an element that is not new passes.
		for (int i=0; i< elements.getCount(); i++) {
			Element element = (Element)elements.getItem(i);
			if (element != null) {
				if (    element.isNew() && 
						(element.getLink() ==null || element.getLink().trim().length()==0)	&&
						(FMLinkType.DOCUMENT.equals(element.getLinkType()) || FMLinkType.FOLDER.equals(element.getLinkType()) || FMLinkType.PROCESS.equals(element.getLinkType()) || FMLinkType.TASK.equals(element.getLinkType()) || FMLinkType.URL.equals(element.getLinkType()))  ) {				
					throw new FMException(FMException.ERR_INVALID_REFERENCE);
				}
			}
		}
	}

	@Override
	public String getIconID() {
		return null;
	}

	@Override
	public boolean isRemoved()
	{
		return false;
	}

	@Override
	public void setCode(String string) {
		// These unsupported BlueLine operations throw BlueLineException, not FMException.
		throw new BlueLineException("setCode is not supported for ITA");
	}

	@Override
	public String getCode() {
		return null;
	}

	@Override
	public VersionIdentifier resolveStaticLinksVersionIdentifier() {
		throw new BlueLineException("resolveStaticLinksVersionIdentifier is not supported for ITA");
	}
	
	@Override
	public List<INode> refreshNodes(boolean modifyObjectContext) {
		throw new BlueLineException("refreshNodes is not supported for ITA");
	}

	@Override
	public IFolder getFolder() {
		return getParentFolder();
	}

	@Override
	public void setName(String name) {
		// Unlike NodeDefinition.setName, this assignment makes no backup and does no equality
		// check.
		this.name = name;
	}

}
