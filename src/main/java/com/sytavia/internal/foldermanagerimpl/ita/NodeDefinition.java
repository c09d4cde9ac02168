/*
 * Editable definition of a node in an ITA folder definition, kept as a tree: each definition owns
 * a NodeDefinitions collection of its children and points back to its parent and its
 * FolderDefinition. Setters that change a value call backup() first, and rollback() rolls back the
 * owned sub-objects before calling restore(); isDirty() combines the own flag with those
 * sub-objects. loadDOMTree reads a "node" XML element and recurses into its "sub_nodes", while
 * createDOMElement and createDOMTree write the same layout back, and both paths clear dirty flags.
 * Rights checks on a definition always succeed.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.FMQueryType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.INodesGeneric;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.ISecurityEntries;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.interfaces.IInternalNodeDefinition;

import org.w3c.dom.NodeList;

/**
 * ITA-node definition
 * 
 * The following node types are supported:
 * 1. static <br>
 * 2. dynamic <br>
 * 3. definition_ref <br>
 * 4. nodes_only <br> 
 * 5. virtual <br>
 * 6. activex <br>
 * 
 */
public class NodeDefinition extends AbstractNode implements IInternalNodeDefinition, ISecurityObject
{
	/**
	 * Children of this definition; created by init or loadDOMElement and null before either has
	 * run, which findNodeByID and createDOMTree report as ERR_OBJECT_NOTINIT.
	 */
	NodeDefinitions childNodeDefs;
	
	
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
	public void setName(String newName)
	{
		// Setters follow one pattern: return early when the value is unchanged, otherwise call
		// backup() before writing, so a no-op call creates no backup.
		if (name.equals(newName)) return;

		backup();
		name = newName;
	}

	@Override
	public FMNodeType getType()
	{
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
	public void setFinal(boolean behaveFinal)
	{
		if (finalNode == behaveFinal) return;

		// Finality cannot be toggled in either direction once children exist; because the no-op
		// test comes first, setting the current value on a node with children still succeeds.
		if (childNodeDefs.getCount() > 0)
			throw new FMException(FMException.ERR_FINALPROP_SETFAIL);

		backup();
		finalNode = behaveFinal;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	@Override
	public void setIndex(int newIndex)
	{
		if (index == newIndex) return;
		
		// The index field is not written here; the move is handed to the parent's child collection
		// with the old and new positions, so the parent must be a NodeDefinition.
		backup();
		
		NodeDefinition pNode = (NodeDefinition)parent;
		pNode.childNodeDefs.changeIndex(index, newIndex);
	}

	@Override
	public String getDisplayString()
	{
		return getName();
	}

	@Override
	public INodeGeneric getParent()
	{
		if (parent == null || parent.id.equals("NODE0000")) return null;
		else  return (INodeGeneric)parent;
	}

	@Override
	public void setParent(INodeGeneric parent)
	{
		// Throws ERR_NOOWNER when no folder definition is set, before anything is backed up.
		if (parentFolder.defObject == null)
			throw new FMException(FMException.ERR_NOOWNER);
		
		// A given parent is looked up by ID in this folder definition's tree, so a node object
		// from elsewhere is accepted only if its ID exists here; null selects the root node.
		NodeDefinition newParent = null;
		
		if (parent != null)
		{
			String newParentID = parent.getID();
			newParent = (NodeDefinition)parentFolder.defObject.getRootNode().findNodeByID(newParentID);
			if (newParent == null)
			{
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
			}
			// neither this node nor one of its sub nodes can become the parent
			else if (isInSubtree(newParent))
			{
				throw new FMException(FMException.ERR_INVALID_PARENTNODE);
			}
		}
		else
		{
			newParent = parentFolder.defObject.getRootNode();
		}
		
		// Moving to the current parent is a no-op. Order then matters: the node is first added to
		// the new parent's collection and takes the index addNode returns, then removed from the
		// old parent by ID, and only then is the parent link switched.
		if (newParent.id.equals(this.parent.id)) return;
		backup();
		
		index = newParent.childNodeDefs.addNode(this);
		NodeDefinition pNode = (NodeDefinition)this.parent;
		pNode.childNodeDefs.removeNode(this.id);
		setParentNode(newParent);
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
	public void setDocFilter(String newFilter)
	{
		if (docFilter.equals(newFilter)) return;

		backup();
		docFilter = newFilter;
	}

	@Override
	public IAttributes getAttributes()
	{
		return attributes;
	}

	@Override
	public IElementDefinition getElementDefinition(FMLinkType linkType)
	{
		return elementDefs[linkType.ord()];
	}

	@Override
	public INodesGeneric getChildNodes()
	{
		return childNodeDefs;
	}

	@Override
	public void setQueryDefinitionType(FMQueryType queryType)
	{
		// Only dynamic nodes have a query; any other type fails with ERR_QUERYTYPE_SETFAIL before
		// queryDef is touched.
		if (!type.equals("dynamic"))
			throw new FMException(FMException.ERR_QUERYTYPE_SETFAIL);
		
		queryDef.createObject(queryType);
	}

	@Override
	public IQueryDefinition getQueryDefinition()
	{
		if (!type.equals("dynamic"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);

		return queryDef.getInterface();
	}

	@Override
	public String getFolderDefinitionRef()
	{
		if (!type.equals("definition_ref"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		
		return folderDefRef;
	}

	@Override
	public void setFolderDefinitionRef(String newDefRef)
	{
		if (!type.equals("definition_ref"))
			throw new FMException(FMException.ERR_DEFREF_SETFAIL);
		
		if (folderDefRef.equals(newDefRef)) return;

		backup();
		folderDefRef = newDefRef;
	}

	@Override
	public String getActiveXWindowDefinitionID()
	{
		if (!type.equals("activex"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		
		return activeXWindowDefID;
	}

	@Override
	public void setActiveXWindowDefinitionID(String newDefID)
	{
		if (!type.equals("activex"))
			throw new FMException(FMException.ERR_ACTIVEXID_SETFAIL);
		
		if (activeXWindowDefID.equals(newDefID)) return;

		backup();
		activeXWindowDefID = newDefID;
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
		if (useDefaultRights == useDefRights) return;

		backup();
		useDefaultRights = useDefRights;
	}

	@Override
	public boolean canChangeOwner()
	{
		return super.canChangeOwner();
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
		return Rights.ALLOWED_MASK_ALL_RIGHTS;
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
		return new Owner(ownerGuid, ownerType);
	}

	@Override
	public void setOwner(Owner owner)
	{
		// The permission check comes before the unchanged-owner test, so even a no-op call throws
		// when the owner cannot be changed.
		if (!canChangeOwner())
			throw new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_OWNER);

		if (ownerGuid.equals(owner.getGUID()) && ownerType.equals(owner.getType())) return;
		
		backup();
		
		this.ownerGuid = owner.getGUID();
		this.ownerType = owner.getType();
	}

	@Override
	public boolean checkRights(long requiredRights)
	{
		// Every right is granted on a node definition
		return true;
	}
	
	/* ----------------- INTERNAL SERVICE FUNCTIONALITY ----------------- */
	
	/**
	 * Set the node's parent folder definition
	 * 
	 * @param parentFolder	the folder definition to be set the node belongs to
	 */
	void setParentFolder(FolderDefinition parentFolder)
	{
		// parentFolder is a holder: the definition flag marks that it refers to a
		// FolderDefinition, and defObject is what setParent, init and the load methods read.
		this.parentFolder.definition = true;
		this.parentFolder.defObject = parentFolder;
	}
	
	/**
	 * Check if anything changed on this node definition
	 */
	@Override
	boolean isDirty()
	{
		// The checks short-circuit once any part reports dirty. The query definition counts only
		// for dynamic nodes, matching what createDOMElement writes.
		boolean dirty = this.dirty; 
			
		if (!dirty && securityEntries != null)
			dirty = securityEntries.isDirty();
		
		if (!dirty && rightProps != null)
			dirty = rightProps.isDirty();
		
		if (!dirty && presentation != null)
			dirty = presentation.isDirty();
		
		if (!dirty && attributes != null)
			dirty = attributes.isDirty();
		
		if (!dirty && childNodeDefs != null)
			dirty = childNodeDefs.isDirty();
		
		if (!dirty && type.equals("dynamic"))
			dirty = queryDef.isDirty();
		
		for (int i=0; !dirty && i<elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
				dirty = elementDefs[i].isDirty();
		}
		
		return dirty;
	}
	
	/**
	 * Clears the dirty flag
	 */
	@Override
	void clearStatus()
	{
		// Only the own flag is reset; sub-objects keep their dirty state, so isDirty can still
		// return true after this call.
		dirty = false;
	}
	
	/**
	 * Undo all changes
	 */
	void rollback()
	{
		// Owned parts are rolled back first, then restore() is called for this object's own state.
		securityEntries.rollback();
		if (rightProps != null) rightProps.rollback();
		if (presentation != null) presentation.rollback();
		if (attributes != null) attributes.rollback();
		if (childNodeDefs != null) childNodeDefs.rollback();
		if (type.equals("dynamic")) queryDef.rollback();
		for (int i=0; i<elementDefs.length; i++)
		{
			if (elementDefs[i] != null) elementDefs[i].rollback();
		}
		
		restore();
	}
	
	@Override
	void init(String id, String name, String type, int index, AbstractNode parent)
	{
		// The child collection is created after super.init and bound to this node and to
		// parentFolder.defObject, which setParentFolder supplies.
		super.init(id, name, type, index, parent);
		
		childNodeDefs = new NodeDefinitions();
		childNodeDefs.setParent(this);
		childNodeDefs.setParentFolder(parentFolder.defObject);
	}
	
	@Override
	void createDOMTree(org.w3c.dom.Element eNode)
	{
		if (childNodeDefs == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		// Add child nodes
		for (int i=0; i<childNodeDefs.getCount(); i++)
		{
			// Each child is written as its own element, appended under this node's "sub_nodes"
			// element (or directly under eNode if none exists), and then recursed into, so the XML
			// mirrors the definition tree. Example: a node with two children yields two node
			// elements inside its sub_nodes, each with its own sub_nodes.
			NodeDefinition childNode = childNodeDefs.getNode(i);
			
			org.w3c.dom.Element eChildNode = childNode.createDOMElement(domMgr);

			org.w3c.dom.Element eSubNode = domMgr.findElement(eNode, "sub_nodes");
			if (eSubNode == null)
			{
				eSubNode = eNode;
			}
			eSubNode.appendChild(eChildNode);
			
			childNode.createDOMTree(eChildNode);
		}
		
		// Clear dirty flags of the child node definition object
		childNodeDefs.clearStatus();
	}
	
	/**
	 * Creates the DOM element for the data in this object
	 * 
	 * @param domMgr	DOM manager
	 * @return			The created DOM element as a child of this node
	 */
	@Override
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		// Child element order: owner (only when ownerGuid is non-empty), security, presentation,
		// optional doc_filter, attributes, element_defs, parent_node_ref, an empty sub_nodes,
		// query (dynamic only) and optional definition_ref; loadDOMElement reads them back by
		// name.
		org.w3c.dom.Element eNode = domMgr.createElement("node");
		domMgr.addAttribute(eNode, "id", id);
		domMgr.addAttribute(eNode, "name", name);
		domMgr.addAttribute(eNode, "type", type);
		domMgr.addAttribute(eNode, "final", Boolean.toString(finalNode));
		domMgr.addAttribute(eNode, "refined", Boolean.toString(refined));
		
		if (ownerGuid.length() > 0)
		{
			org.w3c.dom.Element eOwner = domMgr.createElement("owner");
			domMgr.addAttribute(eOwner, "guid", ownerGuid);
			domMgr.addAttribute(eOwner, "type", ownerType);
			eNode.appendChild(eOwner);
		}
		
		eNode.appendChild(createSecurityElement(domMgr));
		eNode.appendChild(presentation.createDOMElement(domMgr));
		
		// Document filter (optional)
		if (docFilter != null && !("".equals(docFilter)))
		{
			domMgr.addElement(eNode, "doc_filter", docFilter);
		}
		
		eNode.appendChild(attributes.createDOMElement(domMgr));
		
		// Element definitions
		org.w3c.dom.Element eElemDefs = domMgr.createElement("element_defs");
		for (int i=0; i<elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
			{
				org.w3c.dom.Element eElemDef = elementDefs[i].createDOMElement(domMgr);
				if (eElemDef != null)
				{
					eElemDefs.appendChild(eElemDef);
				}
			}
		}
		eNode.appendChild(eElemDefs);
		
		// Connecting the current node and its parent
		if (parent != null) parentId = parent.id;
		// parentId is first refreshed from the current parent if there is one, so a move made by
		// setParent is written out; without a parent, the loaded value is kept.
		domMgr.addElement(eNode, "parent_node_ref", parentId);
		
		// Add a child-nodes-container
		domMgr.addElement(eNode, "sub_nodes", null);
		
		// Dynamic query definition
		if (type.equals("dynamic"))
		{
			eNode.appendChild(queryDef.createDOMElement(domMgr));
		}
		
		// Folder-definition reference
		if (folderDefRef != null && !("".equals(folderDefRef)))
		{
			domMgr.addElement(eNode, "definition_ref", folderDefRef);
		}
		
		// Clear the dirty flag
		clearStatus();
		
		return eNode;
	}
	
	/**
	 * Initializes the object using the supplied DOM tree and its child nodes
	 * 
	 * @param eNode		DOM element containing the information of this object and its child nodes
	 */
	@Override
	void loadDOMTree(org.w3c.dom.Element eNode)
	{
		// loadDOMElement runs first because it creates the fresh childNodeDefs that the loop below
		// fills.
		loadDOMElement(eNode);
		
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		// Instantiate child nodes
		org.w3c.dom.Element eSubNode = domMgr.findElement(eNode, "sub_nodes");
		// The sub_nodes element is expected to exist, and createDOMElement always writes one.
		NodeList eNodeList = eSubNode.getChildNodes();
		
		if (eNodeList == null)
			return;

		// Instantiate and load the child nodes
		for (int i=0; i<eNodeList.getLength(); i++)
		{
			org.w3c.dom.Element eChildNode = (org.w3c.dom.Element)eNodeList.item(i);
			// Each child gets its parent node and folder definition before loading, because its
			// own loadDOMElement reads parentFolder.defObject to bind its child collection. The
			// position addNode returns becomes the child's index, so indexes follow document
			// order.
			NodeDefinition childNode = new NodeDefinition();
			childNode.setParentNode(this);
			childNode.setParentFolder(parentFolder.defObject);
			childNode.loadDOMTree(eChildNode);
			
			childNode.index = childNodeDefs.addNode(childNode);
		}
		
		childNodeDefs.clearStatus();		// Remove the dirty flag from new loaded node definition objects
	}
	
	/**
	 * Initializes the object using the supplied DOM element
	 * 
	 * @param eNode		DOM element containing the information of this object
	 */
	@Override
	void loadDOMElement(org.w3c.dom.Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		// Load this node's attributes and subnodes
		this.id = domMgr.getAttributeText(eNode, "id");
		this.name = domMgr.getAttributeText(eNode, "name");
		this.type = domMgr.getAttributeText(eNode, "type");
		// Boolean.parseBoolean gives false for any text other than "true" (case ignored), so an
		// unrecognised flag value reads as false.
		this.finalNode = Boolean.parseBoolean(domMgr.getAttributeText(eNode, "final"));
		this.refined = Boolean.parseBoolean(domMgr.getAttributeText(eNode, "refined"));
		
		// Owner (optional)
		org.w3c.dom.Element eOwner = domMgr.findElement(eNode, "owner");
		if (eOwner != null)
		{
			// Without an owner element, the earlier ownerGuid and ownerType stay as they were.
			ownerGuid = domMgr.getAttributeText(eOwner, "guid");
			ownerType = domMgr.getAttributeText(eOwner, "type");
		}
		
		// Security entries and rights properties
		loadSecurityElement(eNode);
		
		// Presentation
		presentation = new Presentation();  
		presentation.loadDOMElement(eNode);
	
		// Document filter (optional)
		docFilter = domMgr.getElementText(eNode, "doc_filter");
		
		// Attributes
		attributes = new Attributes();
		attributes.setParentNode(this);
		
		// Attributes of a node that is not refined are read-only
		if (!refined)
			attributes.setReadOnly(true);
		
		attributes.loadDOMElement(eNode);
		
		// Element definitions
		org.w3c.dom.Element eElemDefs = domMgr.findElement(eNode, "element_defs");
		NodeList eElemDefList = eElemDefs.getChildNodes();
		for (int i=0; i<eElemDefList.getLength(); i++)
		{
			org.w3c.dom.Element eElemDef = (org.w3c.dom.Element)eElemDefList.item(i);
			
			String linkType = domMgr.getAttributeText(eElemDef, "link_type");  
			// The link_type text is converted to an FMLinkType whose ord() picks the slot, the
			// same indexing getElementDefinition uses; the slot is loaded in place, so it must
			// already hold an object.
			elementDefs[FMGlobal.Xml2FM(linkType).ord()].loadDOMElement(eElemDef);
		}
		
		// Connect the current node with its parent
		this.parentId = domMgr.getElementText(eNode, "parent_node_ref");
		// A new, empty child collection replaces any existing one, and loadDOMTree then fills it.
		this.childNodeDefs = new NodeDefinitions();
		childNodeDefs.setParent(this);
		childNodeDefs.setParentFolder(parentFolder.defObject);
		
		// Dynamic query definitions
		if (type.equals("dynamic"))
		{
			this.queryDef.loadDOMElement(eNode);
		}
		
		// Folder-definition reference
		if (domMgr.isElementExists(eNode, "definition_ref"))
		{
			// definition_ref is read whatever the node type; when it is absent the field becomes
			// "" rather than null, so the equals calls in setFolderDefinitionRef work on loaded
			// nodes.
			folderDefRef = domMgr.getElementText(eNode, "definition_ref");
		}
		else
		{
			folderDefRef = "";
		}
		
		// Clear the dirty flag of the loaded node definition
		clearStatus();	
	}
	
	@Override
	AbstractNode findNodeByID(String nodeID)
	{
		if (childNodeDefs == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		
		// The lookup is handed to the child collection; this node's own ID is not compared here.
		return childNodeDefs.findNodeByID(nodeID);
	}

	@Override
	public void setIconID(String inIconID) 
	{
		throw new FMException("setIconID is not supported for ITA");
	}

	@Override
	public boolean isRemoved()
	{
		return false;
	}

	@Override
	public String getIconID() throws FMException 
	{
		return null;
	}
}
