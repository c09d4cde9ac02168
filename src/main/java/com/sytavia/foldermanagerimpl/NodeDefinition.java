/*
 * Models one node of a folder definition tree and reads and writes it as a DOM "node" element.
 * Each setter skips an unchanged value, then calls backup() before assigning, and rollback()
 * undoes sub-objects before calling restore(). isDirty() combines the node's own flag with the
 * flags of its security, presentation, attribute, child, query and element-definition parts.
 * createDOMElement and loadDOMElement handle one node, and createDOMTree and loadDOMTree recurse
 * through childNodeDefs. Nodes are found by ID through the owning FolderDefinition's root node.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.INodeDefinition;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import org.w3c.dom.NodeList;

class NodeDefinition extends AbstractNode implements INodeDefinition, ISecurityObject {

	/**
	 * Direct children of this node; null until init or loadDOMElement creates it, and
	 * createDOMTree and findNodeByID throw ERR_OBJECT_NOTINIT while it is null.
	 */
	NodeDefinitions							childNodeDefs;

	public NodeDefinition()
	{
		super();
	}

	public String getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name) throws FMException
	{
		// name must already be non-null here; an equal value returns before backup(), so no-op
		// calls leave the saved state alone.
		if (this.name.equals(name) == true)
			return;
		backup();
		this.name = name;
	}

	/**
	 * Maps the stored XML type string to the enum; any unrecognised string yields null, e.g.
	 * "definition_ref" gives FOLDERDEFREF.
	 */
	public FMNodeType getType()
	{
		FMNodeType	ret;

		ret = null;
		if (type.equals("static") == true) ret = FMNodeType.STATIC;
		if (type.equals("dynamic") == true) ret = FMNodeType.DYNAMIC;
		if (type.equals("definition_ref") == true) ret = FMNodeType.FOLDERDEFREF;
		if (type.equals("nodes_only") == true) ret = FMNodeType.NODESONLY;
    if (type.equals("virtual") == true) ret = FMNodeType.VIRTUAL;
    if (type.equals("activex") == true) ret = FMNodeType.ACTIVEX;
		return ret;
	}

	public boolean isFinal()
	{
		return finalNode;
	}

	public void setFinal(boolean finalNode) throws FMException
	{
		if (this.finalNode == finalNode)
			return;
		// Refused whenever the node has any children, whether the flag is being set or cleared.
		if (childNodeDefs.getCount() > 0)
			throw new FMException(FMException.ERR_FINALPROP_SETFAIL);
		backup();
		this.finalNode = finalNode;
	}

	public int getIndex()
	{
		return index;
	}

	/**
	 * The parent's child list moves this node and renumbers the siblings between the two
	 * positions; the parent must be a NodeDefinition for the cast to work.
	 */
	public void setIndex(int newIndex) throws FMException
	{
		if (index == newIndex)
			return;
		backup();
		((NodeDefinition)parent).childNodeDefs.changeIndex(index, newIndex);
	}

	public INodeGeneric getParent()
	{
		INodeGeneric	ret;

		ret = null;
		// A node whose parent has the id NODE0000 reports no parent, so callers see null for it as
		// well as for a node with no parent.
		if (parent != null)
			if (parent.id.equals("NODE0000") == false)
				ret = (INodeGeneric)parent;
		return ret;
	}

	public void setParent(INodeGeneric node) throws FMException
	{
		NodeDefinition	newParent;
		String			id;

		// A folder definition owner is needed because the new parent is looked up in its node
		// tree.
		if (parentFolder.defObject == null)
			throw new FMException(FMException.ERR_NOOWNER);
		if (node != null)
		{
			id = node.getID();
      // The ID is resolved in the owner's tree so the stored NodeDefinition instance, not the
      // caller's object, becomes the parent.
      newParent = (NodeDefinition)parentFolder.defObject.getRootNode().findNodeByID(id);
			if (newParent == null)
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
			// neither this node nor one of its sub nodes can become the parent
			if (isInSubtree(newParent))
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		}
		else
			newParent = parentFolder.defObject.getRootNode();
		// already in new parent
		if (newParent.id.equals(parent.id) == true)
			return;
		backup();
		// The node is appended to the new parent first, taking the last position, then removed
		// from the old one, whose removeByID renumbers the remaining siblings.
		index = newParent.childNodeDefs.addNode(this);
		((NodeDefinition)parent).childNodeDefs.removeNode(this.id);
		setParentNode(newParent);
	}

	public IPresentation getPresentation()
	{
		return presentation;
	}

	public String getDocFilter()
	{
		return docFilter;
	}

	public void setDocFilter(String filter) throws FMException
	{
		if (docFilter.equals(filter) == true)
			return;
		backup();
		docFilter = filter;
	}

	public IAttributes getAttributes()
	{
		return attributes;
	}

	public IElementDefinition getElementDefinition(FMLinkType linkType)
	{
		// elementDefs is indexed by FMLinkType.ord(); a slot may be null.
		return elementDefs[linkType.ord()];
	}

	public INodesGeneric getChildNodes()
	{
		return childNodeDefs;
	}

	public void setQueryDefinitionType(FMQueryType queryType) throws FMException
	{
		// Only "dynamic" nodes carry a query definition, so every query accessor checks the type
		// first.
		if (type.equals("dynamic") == false)
			throw new FMException(FMException.ERR_QUERYTYPE_SETFAIL);
		queryDef.createObject(queryType);
	}

	public IQueryDefinition getQueryDefinition() throws FMException
	{
		if (type.equals("dynamic") == false)
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		return queryDef.getInterface();
	}

	public String getFolderDefinitionRef() throws FMException
	{
		if (type.equals("definition_ref") == false)
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		return folderDefRef;
	}

	public void setFolderDefinitionRef(String defRef) throws FMException
	{
		// A folder definition reference exists only on "definition_ref" nodes.
		if (type.equals("definition_ref") == false)
			throw new FMException(FMException.ERR_DEFREF_SETFAIL);
		if (folderDefRef.equals(defRef) == true)
			return;
		backup();
		folderDefRef = defRef;
	}

  public String getActiveXWindowDefinitionID() throws FMException
  {
    if (type.equals("activex") == false)
      throw new FMException(FMException.ERR_INVALID_NODETYPE);
    return activeXWindowDefID;
  }

  public void setActiveXWindowDefinitionID(String id) throws FMException
  {
    // The ActiveX window ID is only settable on "activex" nodes.
    if (type.equals("activex") == false)
      throw new FMException(FMException.ERR_ACTIVEXID_SETFAIL);
    if (activeXWindowDefID.equals(id) == true)
      return;
    backup();
    activeXWindowDefID = id;
  }

	// ISecurityObject

	public String getGUID()
	{
		return getID();
	}

	public boolean getUseDefaultRights()
	{
		return useDefaultRights;
	}

	public void setUseDefaultRights(boolean useDefRights) throws FMException
	{
		if (useDefaultRights == useDefRights)
			return;
		backup();
		useDefaultRights = useDefRights;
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
		// Every node reports the full allowed-rights mask, whatever its state.
		return Rights.ALLOWED_MASK_ALL_RIGHTS;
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
		return new Owner(ownerGuid, ownerType);
	}

	public void setOwner(Owner owner) throws FMException
	{
		// The access check runs first, so a denied caller gets ERR_ACCESSDENIED_NODE_CHANGE_OWNER
		// even when the owner would not change.
		if (canChangeOwner() == false)
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_OWNER);
		// Only an identical GUID and type pair counts as unchanged.
		if (ownerGuid.equals(owner.getGUID()) == true && ownerType.equals(owner.getType()) == true)
			return;
		backup();
		ownerGuid = owner.getGUID();
		ownerType = owner.getType();
	}

	public boolean checkRights(long rights)
	{
		return true;
	}

	// Intern

	void setParentFolder(FolderDefinition parent)
	{
		// Must run before init, which hands parentFolder.defObject on to the new child list.
		parentFolder.definition = true;
		parentFolder.defObject = parent;
	}

	/**
	 * Checks the node's own flag, then each present sub-object in turn, and stops at the first
	 * true; the query definition counts only for "dynamic" nodes, and childNodeDefs recurses
	 * through all descendants.
	 */
	boolean isDirty()
	{
		boolean		ret;

		ret = dirty;
		if (ret == false)
			if (securityEntries != null)
				ret = securityEntries.isDirty();
		if (ret == false)
			if (rightProps != null)
				ret = rightProps.isDirty();
		if (ret == false)
			if (presentation != null)
				ret = presentation.isDirty();
		if (ret == false)
			if (attributes != null)
				ret = attributes.isDirty();
		if (ret == false)
			if (childNodeDefs != null)
				ret = childNodeDefs.isDirty();
		if (ret == false)
			if (type.equals("dynamic") == true)
				ret = queryDef.isDirty();
		for (int i = 0; ret == false && i < elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
				ret = elementDefs[i].isDirty();
		}
		return ret;
	}

	void clearStatus()
	{
		// Resets only this node's flag; sub-objects keep theirs.
		dirty = false;
	}

	void rollback()
	{
		// securityEntries is called without a null check, so it must exist whenever rollback runs.
		securityEntries.rollback();
		if (rightProps != null)
			rightProps.rollback();
		if (presentation != null)
			presentation.rollback();
		if (attributes != null)
			attributes.rollback();
		if (childNodeDefs != null)
			childNodeDefs.rollback();
		if (type.equals("dynamic") == true)
			queryDef.rollback();
		for (int i = 0; i < elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
				elementDefs[i].rollback();
		}
		// Own fields are restored last, after every sub-object, including the whole child subtree,
		// has been rolled back.
		restore();
	}

	void init(String id, String name, String type, int index, AbstractNode parent)
	{
		super.init(id, name, type, index, parent);
		// The child list gets this node as parent and the same folder definition, so nodes added
		// later know their owner.
		childNodeDefs = new NodeDefinitions();
		childNodeDefs.setParent(this);
		childNodeDefs.setParentFolder(parentFolder.defObject);
	}

	/**
	 * Writes children depth first; each child element is appended inside this node's "sub_nodes"
	 * element, which createDOMElement always adds, falling back to eNode itself if it is absent.
	 */
	void createDOMTree(org.w3c.dom.Element eNode) throws FMException
	{
		if (childNodeDefs == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		org.w3c.dom.Element eChildNode, eSubNode;
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		NodeDefinition childNode;
		for (int i = 0; i < childNodeDefs.getCount(); i++)
		{
			childNode = childNodeDefs.getNode(i);
			eChildNode = childNode.createDOMElement(domMgr);
			eSubNode = domMgr.findElement(eNode, "sub_nodes");
			if (eSubNode == null)
				eSubNode = eNode;
			eSubNode.appendChild(eChildNode);
			childNode.createDOMTree(eChildNode);
		}
		// Only the direct child list's flag is cleared here; each child clears its own flag in
		// createDOMElement.
		childNodeDefs.clearStatus();
	}

	/**
	 * Writes attributes, then child elements in a fixed order, omitting owner, doc_filter, query,
	 * definition_ref and activex_id when empty or not applicable, and finally clears the node's
	 * own dirty flag.
	 */
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		org.w3c.dom.Element eNode, eElemDefs;
		eNode = domMgr.createElement("node");
		domMgr.addAttribute(eNode, "id", id);
		domMgr.addAttribute(eNode, "name", name);
		domMgr.addAttribute(eNode, "type", type);
		domMgr.addAttribute(eNode, "final", Boolean.toString(finalNode));
		domMgr.addAttribute(eNode, "refined", Boolean.toString(refined));
		// No owner element is written for an empty GUID, so loading leaves the owner fields as
		// they were.
		if (ownerGuid.length() > 0)
		{
			org.w3c.dom.Element		eOwner;

			eOwner = domMgr.createElement("owner");
			domMgr.addAttribute(eOwner, "guid", ownerGuid);
			domMgr.addAttribute(eOwner, "type", ownerType);
			eNode.appendChild(eOwner);
		}
		eNode.appendChild(createSecurityElement(domMgr));
		eNode.appendChild(presentation.createDOMElement(domMgr));
		if (docFilter.equals("") == false)
			domMgr.addElement(eNode, "doc_filter", docFilter);
		eNode.appendChild(attributes.createDOMElement(domMgr));
		eElemDefs = domMgr.createElement("element_defs");
		for (int i = 0; i < elementDefs.length; i++)
			if (elementDefs[i] != null)
			{
				org.w3c.dom.Element eElemDef = elementDefs[i].createDOMElement(domMgr);
				if (eElemDef != null)
					eElemDefs.appendChild(eElemDef);
			}
		eNode.appendChild(eElemDefs);
		// parentId is refreshed from the live parent; without a parent, the value read at load
		// time is written back.
		if (parent != null)
			parentId = parent.id;
		domMgr.addElement(eNode, "parent_node_ref", parentId);
		// An empty placeholder that createDOMTree fills with child nodes.
		domMgr.addElement(eNode, "sub_nodes", null);
		if (type.equals("dynamic") == true)
			eNode.appendChild(queryDef.createDOMElement(domMgr));
		if (folderDefRef.equals("") == false)
			domMgr.addElement(eNode, "definition_ref", folderDefRef);
		if (activeXWindowDefID.equals("") == false)
			domMgr.addElement(eNode, "activex_id", activeXWindowDefID);
		clearStatus();
		return eNode;
	}

	void loadDOMTree(org.w3c.dom.Element eNode) throws FMException
	{
		org.w3c.dom.Element eChildNode;
		NodeList eNodeList;
		// Loading the node's own fields first also creates a fresh childNodeDefs for the loop
		// below to fill.
		loadDOMElement(eNode);
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		eNodeList = domMgr.findElement(eNode, "sub_nodes").getChildNodes();
		if (eNodeList == null)
			return;
		for (int i = 0; i < eNodeList.getLength(); i++)
		{
			// Every child of "sub_nodes" is cast to Element, so the input must hold only element
			// children there.
			eChildNode = (org.w3c.dom.Element)eNodeList.item(i);
			NodeDefinition childNode = new NodeDefinition();
			// Parent and folder are set before the recursive load so the child's own child list
			// receives the owner.
			childNode.setParentNode(this);
			childNode.setParentFolder(parentFolder.defObject);
			childNode.loadDOMTree(eChildNode);
			// Indexes follow document order: the first child gets 0, the next 1, and so on.
			childNode.index = childNodeDefs.addNode(childNode);
		}
		childNodeDefs.clearStatus();
	}

	 void loadDOMElement(org.w3c.dom.Element eNode) throws FMException
	 {
		org.w3c.dom.Element eElemDefs, eOwner;
		NodeList eElemDefList;
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		id = domMgr.getAttributeText(eNode, "id");
		name = domMgr.getAttributeText(eNode, "name");
		type = domMgr.getAttributeText(eNode, "type");
		// Boolean.valueOf gives true only for "true" in any letter case; "yes" or a missing value
		// gives false.
		finalNode = Boolean.valueOf(domMgr.getAttributeText(eNode, "final")).booleanValue();
		refined = Boolean.valueOf(domMgr.getAttributeText(eNode, "refined")).booleanValue();
		eOwner = domMgr.findElement(eNode, "owner");
		if (eOwner != null)
		{
			ownerGuid = domMgr.getAttributeText(eOwner, "guid");
			ownerType = domMgr.getAttributeText(eOwner, "type");
		}
		loadSecurityElement(eNode);
		presentation = new Presentation();
		presentation.loadDOMElement(eNode);
		docFilter = domMgr.getElementText(eNode, "doc_filter");
		attributes = new Attributes();
		attributes.setParentNode(this);
		// Attributes of a node that is not refined are loaded read-only.
		if (refined == false)
			attributes.setReadOnly(true);
		attributes.loadDOMElement(eNode);
		eElemDefs = domMgr.findElement(eNode, "element_defs");
		eElemDefList = eElemDefs.getChildNodes();
		for (int i = 0; i < eElemDefList.getLength(); i++)
		{
			org.w3c.dom.Element eElemDef = (org.w3c.dom.Element)eElemDefList.item(i);
			String linkType = domMgr.getAttributeText(eElemDef, "link_type");
			// The link_type attribute is mapped to an FMLinkType slot, which must already hold an
			// object because loading goes into it.
			elementDefs[FMGlobal.Xml2FM(linkType).ord()].loadDOMElement(eElemDef);
		}
		parentId = domMgr.getElementText(eNode, "parent_node_ref");
		childNodeDefs = new NodeDefinitions();
		childNodeDefs.setParent(this);
		childNodeDefs.setParentFolder(parentFolder.defObject);
		if (type.equals("dynamic") == true)
			queryDef.loadDOMElement(eNode);
		// Missing optional elements become "" so the setters and createDOMElement can call equals
		// without null checks.
		if (domMgr.isElementExists(eNode, "definition_ref") == true)
			folderDefRef = domMgr.getElementText(eNode, "definition_ref");
		else
			folderDefRef = "";
		if (domMgr.isElementExists(eNode, "activex_id") == true)
			activeXWindowDefID = domMgr.getElementText(eNode, "activex_id");
		else
			activeXWindowDefID = "";
		clearStatus();
	}

	/**
	 * Searches descendants only, not this node itself.
	 */
	AbstractNode findNodeByID(String id) throws FMException
	{
		if (childNodeDefs == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		return childNodeDefs.findNodeByID(id);	
	}
}
