/*
 * AbstractNode models one node of a folder tree. It holds the node's identity, owner, security,
 * presentation and attributes, along with its child nodes, one element definition per link type
 * and a query store. It converts all of this to and from a DOM tree. Loading runs loadDOMTree,
 * then loadDOMElement, then loadSecurityElement for each node, recursing through "sub_nodes";
 * relations and refined nodes are read in separate passes that may hang unknown ids under a
 * virtual root. Saving runs createDOMTree and createDOMElement, and relations are written
 * separately through createRelations. Scalar edits are guarded by backup/restore and the dirty
 * flag, and internalRollback also undoes every sub-collection. Rights walk up the parent chain
 * while useDefaultRights is set and combine ALLOW and DENY masks over the connection's current
 * identifiers. For dynamic nodes, getQueryParameter turns the stored query definition into a query
 * parameter after rewriting placeholder markers in its statement.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.IDatabase;
import com.sytavia.blueline.IDescriptor;
import com.sytavia.blueline.IQueryExpression;
import com.sytavia.blueline.IQueryParameter;
import com.sytavia.blueline.PrimaryParentMode;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.blueline.metaDataComponents.ClipboardFilingMode;
import com.sytavia.blueline.metaDataComponents.FilingEnvironmentRelationshipMode;
import com.sytavia.blueline.metaDataComponents.IObjectClassBase;
import com.sytavia.blueline.metaDataComponents.QuickFilingMode;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMSearchUnit;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanager.IQueryDefinition;
import com.sytavia.foldermanager.ImmutabilityPropagationMode;
import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.Session;
import de.sst.tools.BluelineUtils;
import de.sst.tools.SearchUnit;

import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.NodeList;

/**
 * Package-private node base. getParentFolder and addVirtualNode cast results of findNodeByID to
 * Node, so Node is one of the concrete node kinds built on this class.
 */
class AbstractNode
{
	/**
	 * Used only while building a query parameter, for database lookup failures and statement
	 * tracing.
	 */
	private static Log log = LogFactory.getLog(AbstractNode.class);
	
	/**
	 * Marker pair around a descriptor name; replaceParagraphSignInStatement swaps "§§name§§" for a
	 * descriptor reference or the bare name.
	 */
	private static final String PARAGRAPH_SIGN = "§§";
	/**
	 * Marker pair around a value; the "&&value&&" pair is replaced by a folder descriptor's first
	 * value or by the bare value.
	 */
	private static final String AND_SIGN = "&&";
	
	// attribute, field and element types
	class ParentFolder
	{
		/**
		 * Chooses which of object or defObject supplies connection information in
		 * getConnectionInfo.
		 */
		boolean       definition; // folder based on a folder definition
		Folder        object;
		FolderDefinition defObject;

		public ParentFolder()
		{
			definition = false;
		}
	}

	// object fields
	int             index          = -1;
	String          name;
	String          ownerGuid;
	String          ownerType;
	String			type;
	/**
	 * Written as the "final" attribute and read back with Boolean.parseBoolean, so a missing
	 * attribute loads as false.
	 */
	boolean         finalNode     = false;
	/**
	 * Refined nodes get their own "node" element nested in "sub_nodes" and keep editable
	 * attributes; non-refined nodes load with read-only attributes.
	 */
	boolean         refined       = false;
	/**
	 * While true and a parent exists, rights checks and allowed-rights queries are delegated to
	 * the parent instead of using this node's own entries.
	 */
	boolean         useDefaultRights = true;
	String          docFilter;
	String          folderDefRef;
	String          activeXWindowDefID;
	AbstractNode    parent;
	ParentFolder    parentFolder;
	/**
	 * A new node grants the current user an extra fixed rights mask in
	 * checkAdditionalRightForCurrentNode.
	 */
	boolean         newObj    = false;
	/**
	 * Set by backup; while true, the backup fields hold the values from before the first edit, and
	 * restore puts them back.
	 */
	boolean         dirty     = false;

	SecurityEntries         securityEntries;
	ObjectRightProperties   rightProps;
	Presentation            presentation;
	Attributes              attributes;
	Elements                elements;
	/**
	 * Indexed by FMLinkType ordinal; the FORM slot stays null, so every loop over this array skips
	 * null entries.
	 */
	ElementDefinition[]     elementDefs;
	Nodes                   childNodes;
	/**
	 * Written and read only when type is "dynamic"; getQueryDefinition rejects other node types.
	 */
	QueryStore              queryDef;
	String					id;
	/**
	 * Filled from "parent_node_ref" on load and from the parent's id on save, except when the
	 * parent is the virtual root "NODEXXXX".
	 */
	String					parentId = "";

	// backup/restore
	private String	backupName;
	/**
	 * Snapshot of scalar fields taken by backup; sub-collections such as security entries and
	 * child nodes keep their own backups.
	 */
	private String	backupOwnerGuid;
	private String	backupOwnerType;
	private String	backupDocFilter;
	private String	backupFolderDefRef;
	private String	backupActiveXWindowDefID;
	private boolean	backupFinalNode;
	private boolean	backupRefined;
	private boolean	backupUseDefaultRights;

	/**
	 * Starts string fields as "" so that ownerGuid.length() and the "".equals checks used by
	 * rights and DOM code work before any load.
	 */
	public AbstractNode()
	{
		ownerGuid		= "";
		ownerType		= "";      
		docFilter		= "";
		folderDefRef	= "";
		activeXWindowDefID	= "";
		queryDef   = new QueryStore();
		parentFolder = new ParentFolder();
		elementDefs = new ElementDefinition[Element.N_LINKTYPES];
		for(int i=0; i<elementDefs.length; i++)
		{
			// The FORM slot is left null; getElementDefinition then throws ERR_INVALID_ARGUMENT
			// for it.
			if (i != FMLinkType.FORM.ord())
			{
				elementDefs[i] = new ElementDefinition();
				elementDefs[i].setLinkType(new FMLinkType(i));
			}
		}
	}

	/**
	 * Only the first call after a clean state records the snapshot; later calls keep the earlier
	 * values, so restore returns to the state before the first edit.
	 */
	void backup()
	{
		if (dirty)
			return;
		backupName			= name;
		backupOwnerGuid		= ownerGuid;
		backupOwnerType		= ownerType;
		backupDocFilter		= docFilter;
		backupFolderDefRef	= folderDefRef;
		backupActiveXWindowDefID		= activeXWindowDefID;
		backupFinalNode		= finalNode;
		backupRefined		= refined;
		backupUseDefaultRights = useDefaultRights;
		dirty = true;
	}

	/**
	 * Does nothing unless backup ran since the last clearStatus or restore, and clears dirty
	 * afterwards.
	 */
	void restore()
	{
		if (!dirty)
			return;
		name			= backupName;
		ownerGuid		= backupOwnerGuid;
		ownerType		= backupOwnerType;
		docFilter		= backupDocFilter;
		folderDefRef	= backupFolderDefRef;
		activeXWindowDefID	= backupActiveXWindowDefID;
		finalNode		= backupFinalNode;
		refined			= backupRefined;
		useDefaultRights = backupUseDefaultRights;
		dirty = false;
	}

	// interface access methods
	void setLocalIndex(int index)
	{
		this.index = index;
	}

	// sets owner from connection information
	void setOwner()
	{
		// Without a connection the owner stays as it was, which is "" for a freshly constructed
		// node.
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo != null)
		{
			AccessIdentifier ownerIdent = connInfo.getOwner();
			ownerGuid = ownerIdent.getGUID();
			ownerType = ownerIdent.getType();
		}
	}

	// sets parent folder for this node and its child nodes
	void setParentFolder(Folder folder)
	{
		// The folder reference is pushed down to the child list as well, so nodes below this one
		// resolve the same connection.
		parentFolder.object = folder;
		if (childNodes != null)
			childNodes.setParentFolder(folder);
	}

	// sets parent node (on move)
	void setParentNode(AbstractNode n)
	{
		parent = n;
	}

	// marks this node as new object
	void setNew()
	{
		newObj = true;
	}

	/**
	 * Moves this node under the node with the given id. It requires an attached folder and a
	 * non-null parent. Moving a node under one of its own children is rejected: findNodeByID
	 * returns the child B, isInSubtree(B) walks from B up to this node and returns true, and the
	 * method throws ERR_INVALID_PARENTNODE.
	 */
	void setNewParent(String id)
	{
		if (parentFolder.object == null)
			throw new FMException(FMException.ERR_NOOWNER);

		AbstractNode newParent;
		// Choosing the current parent again leaves the node where it is and keeps its index.
		if (id.equals(parent.id))
			return;
		// root node selected ?
		if (id.equals("NODE0000"))
			newParent = parentFolder.object.getRootNode();
		else
		{
			// find new parent node
			newParent = parentFolder.object.getRootNode().findNodeByID(id);
			// An id not found below the root is treated as an invalid argument rather than
			// creating a new parent.
			if (newParent == null)
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
	
			// check if new parent is neither this node nor one of its sub nodes
			if (isInSubtree(newParent))
				throw new FMException(FMException.ERR_INVALID_PARENTNODE);
		}

		// add current node to new parent node; its list is backed up, so a rollback undoes the move
		newParent.childNodes.backup();
		// The node is added to the new list before it is removed from the old one, and its index
		// is taken from the new list's addNode result.
		index = newParent.childNodes.addNode(this);

		// remove reference from old parent node
		parent.childNodes.removeNode(this.id);

		setParentNode(newParent);
	}

	// true when node is this node or lies below it
	boolean isInSubtree(AbstractNode node)
	{
		// Climbs parent links from the given node. For example, with a chain this to child C to
		// grandchild G, calling isInSubtree(G) visits G, then C, then this, and returns true; an
		// unrelated branch reaches null and returns false.
		for (AbstractNode ancestor = node; ancestor != null; ancestor = ancestor.parent)
			if (ancestor == this)
				return true;
		return false;
	}

	// gets interface for ElementDefinition object
	IElementDefinition getElementDefinition(int linkType)
	{
		// Rejects the unused FORM slot and any link type whose slot was never filled.
		if (elementDefs[linkType] == null)
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);

		return elementDefs[linkType];
	}

	// gets connection information from parent folder
	ConnectionInfo getConnectionInfo()
	{
		// return if no parent folder exists
		if (parentFolder.object == null)
			return null;

		// Nodes of a folder definition take their connection from the definition object, and all
		// others from the folder.
		if (parentFolder.definition)
			return parentFolder.defObject.connInfo;
		else
			return parentFolder.object.connInfo;
	}

	// gets interface for parent folder object
	Folder getParentFolder()
	{
		// no folder object for folder definitions
		if (parentFolder.definition)
			return null;

		// Returns null both for definition-based nodes and for nodes not yet attached to a folder.
		return parentFolder.object;
	}

	// checks if a specified right is available
	boolean hasRight(long right)
	{
		// Passes current=true, so the new-node and owner extras are removed from the request
		// before any entry is consulted.
		return checkRights(right, true);
	}

	// returns node dirty status
	boolean isDirty()
	{
		// Short-circuits on the first dirty part: this node's own flag first, then each
		// sub-collection that exists, then each non-null element definition.
		boolean	thisDirty = dirty;
		if (!thisDirty && securityEntries != null)
			thisDirty = securityEntries.isDirty();
		if (!thisDirty && rightProps != null)
			thisDirty = rightProps.isDirty();
		if (!thisDirty && presentation != null)
			thisDirty = presentation.isDirty();
		if (!thisDirty && attributes != null)
			thisDirty = attributes.isDirty();
		if (!thisDirty && childNodes != null)
			thisDirty = childNodes.isDirty();
		if (!thisDirty && elements != null)
			thisDirty = elements.isDirty();
		if (!thisDirty && queryDef != null)
			thisDirty = queryDef.isDirty();
		for(int i=0;!thisDirty && i<elementDefs.length; i++)
			if (elementDefs[i] != null)
				thisDirty = elementDefs[i].isDirty();
		return thisDirty;
	}

	// clears the status of this node
	void clearStatus()
	{
		// Resets only this node's own flags; sub-collections and child lists clear their status
		// separately.
		newObj = false;
		dirty = false;
	}

	// rolls back field settings
	void internalRollback()
	{
		// securityEntries is rolled back without a null check, so init or loadSecurityElement must
		// have run first; the scalar restore comes last.
		securityEntries.rollback();
		if (rightProps != null)
			rightProps.rollback();
		if (presentation != null)
			presentation.rollback();
		if (attributes != null)
			attributes.rollback();
		if (childNodes != null)
			childNodes.rollback();
		if (elements != null)
			elements.rollback();
		for(int i=0; i<elementDefs.length; i++)
			if (elementDefs[i] != null)
				elementDefs[i].rollback();
		restore();
	}

	// initializes node fields
	void init(String id, String name, String type, int index, AbstractNode parent)
	{
		// setOwner and the new child list both use parentFolder.object as it stands at this point,
		// so a folder set later must be pushed down again through setParentFolder.
		this.id = id;
		this.name = name;
		this.type = type;
		this.index = index;
		this.parent = parent;
		setOwner();
		securityEntries = new SecurityEntries();
		securityEntries.setParent(this);
		rightProps = new ObjectRightProperties();
		rightProps.setParent(this);
		presentation = new Presentation();
		attributes = new Attributes();
		attributes.setParentNode(this);
		childNodes = new Nodes();
		childNodes.setParent(this);
		childNodes.setParentFolder(parentFolder.object);
		elements = new Elements();
		elements.setParent(this);
	}

	// transfers object structure to DOM tree
	void createDOMTree(org.w3c.dom.Element eNode)
	{
		// Writes each child below eNode. A refined child becomes its own "node" element appended
		// to eNode's "sub_nodes", or to eNode itself when that element is missing. A non-refined
		// child adds no element, and its own children go straight into eNode; for example, a
		// refined grandchild under a non-refined child ends up in eNode's "sub_nodes".
		if (childNodes == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);

		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		for(int i=0; i<childNodes.getCount();i++)
		{
			AbstractNode childNode = childNodes.getNode(i);
			org.w3c.dom.Element eChildNode;
			if (childNode.refined)
			{    
				// create new node in dom tree under the refined node
				eChildNode = childNode.createDOMElement(domMgr);
				org.w3c.dom.Element eSubNode = domMgr.findElement(eNode, "sub_nodes");
				if (eSubNode == null)
					// no refined node -> append on definition level
					eSubNode = eNode;
				eSubNode.appendChild(eChildNode);
			}
			else
				// append child nodes on the same level without "sub_nodes"-level
				eChildNode = eNode;
			childNode.createDOMTree(eChildNode);
		}
		// Clears the child list's status once it has been written, so the saved structure no
		// longer counts as dirty.
		childNodes.clearStatus();
	}

	// creates an element for a node and all subelements
	org.w3c.dom.Element createDOMElement(DomManager domMgr)
	{
		// Child order is owner, security, presentation, optional doc_filter, attributes,
		// element_defs, parent_node_ref, an empty sub_nodes, the query (dynamic nodes only), then
		// the optional definition_ref and activex_id.
		org.w3c.dom.Element eNode = domMgr.createElement("node");
		domMgr.addAttribute(eNode, "id", id);
		domMgr.addAttribute(eNode, "name", name);
		domMgr.addAttribute(eNode, "type", type);
		domMgr.addAttribute(eNode, "final", Boolean.toString(finalNode));
		domMgr.addAttribute(eNode, "refined", Boolean.toString(refined));
		addChildElementsToNode(domMgr, eNode);
		org.w3c.dom.Element eElemDefs = domMgr.createElement("element_defs");
		for(int i=0; i<elementDefs.length; i++)
		{
			if (elementDefs[i] != null)
			{
				org.w3c.dom.Element eElemDef = elementDefs[i].createDOMElement(domMgr);
				if (eElemDef != null)
					eElemDefs.appendChild(eElemDef);
			}
		}
        eNode.appendChild(eElemDefs);
		// A parent that is the virtual root is not recorded; parentId then keeps its previous
		// value, such as the one read at load time.
		if (parent != null && !parent.id.equals("NODEXXXX"))
			parentId = parent.id;
		domMgr.addElement(eNode, "parent_node_ref", parentId);
		// An empty placeholder that createDOMTree later locates with findElement and fills with
		// refined children.
		domMgr.addElement(eNode, "sub_nodes", null);
		if (type.equals("dynamic"))
		{
			// only for dynamic nodes
			eNode.appendChild(queryDef.createDOMElement(domMgr));
		}
		if (folderDefRef != null && !"".equals(folderDefRef))
			domMgr.addElement(eNode, "definition_ref", folderDefRef);
		
		if (activeXWindowDefID != null && !"".equals(activeXWindowDefID))
			domMgr.addElement(eNode, "activex_id", activeXWindowDefID);
		// Writing the element clears this node's new and dirty flags.
		clearStatus();
		return eNode;
	}

	private void addChildElementsToNode(DomManager domMgr, org.w3c.dom.Element eNode)
	{
		// The owner element is written only when a guid exists; ownerType alone is never saved.
		if (ownerGuid.length() > 0)
		{
			// create owner node as identifier sub node
			org.w3c.dom.Element eOwner = domMgr.createElement("owner");
			domMgr.addAttribute(eOwner, "guid", ownerGuid);
			domMgr.addAttribute(eOwner, "type", ownerType);
			eNode.appendChild(eOwner);
		}
		// security
		eNode.appendChild(createSecurityElement(domMgr));
		
		// presentation
		eNode.appendChild(presentation.createDOMElement(domMgr));
		if (docFilter != null && !"".equals(docFilter))
			domMgr.addElement(eNode, "doc_filter", docFilter);
		
		// user attributes
		eNode.appendChild(attributes.createDOMElement(domMgr));
	}

	org.w3c.dom.Element createSecurityElement(DomManager domMgr)
	{
		// security
		org.w3c.dom.Element eSecurity = domMgr.createElement("security");
		// use_default is always written; entries and right properties are appended only when their
		// createDOMElement returns an element.
		domMgr.addAttribute(eSecurity, "use_default", Boolean.toString(useDefaultRights));
		org.w3c.dom.Element eEntries = securityEntries.createDOMElement(domMgr);
		if (eEntries != null)
			eSecurity.appendChild(eEntries);
		org.w3c.dom.Element eRightProps = rightProps.createDOMElement(domMgr);
		if (eRightProps != null)
			eSecurity.appendChild(eRightProps);
		return eSecurity;
	}

	// transfers the relations of this node and its child nodes to the DOM tree
	void createRelations(org.w3c.dom.Element eRelations)
	{
		if (childNodes == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);

		// This node's relations come first, then each child's relations in list order,
		// recursively.
		elements.createRelation(eRelations);
		for(int i=0; i<childNodes.getCount();i++)
		{
			AbstractNode childNode = childNodes.getNode(i);
			childNode.createRelations(eRelations);
		}
	}

	// loads a dom folder structure recursive
	void loadDOMTree(org.w3c.dom.Element eNode)
	{
		// first load each node element
		loadDOMElement(eNode);
		// The element must contain "sub_nodes", because its result is used without a null check.
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		NodeList eNodeList = domMgr.findElement(eNode, "sub_nodes").getChildNodes();
		if (eNodeList == null)
			return;
		for(int i=0; i<eNodeList.getLength();i++)
		{
			// iterate through all subnodes
			org.w3c.dom.Element eChildNode = (org.w3c.dom.Element)eNodeList.item(i);
			// A child with refined="true" becomes a DynamicNode and any other child becomes a
			// Node. Parent and folder are set before loading so the child's own children receive
			// the folder during recursion.
			if("true".equals(domMgr.getAttributeText(eChildNode, "refined")))
			{
				DynamicNode childNode = new DynamicNode();
				childNode.setParentNode(this);
				childNode.setParentFolder(parentFolder.object);
				childNode.loadDOMTree(eChildNode);
				// The index is assigned only after the child's subtree has been loaded.
				childNode.index = childNodes.addNode(childNode);
			}
			else
			{
				Node childNode = new Node();
				childNode.setParentNode(this);
				childNode.setParentFolder(parentFolder.object);
				childNode.loadDOMTree(eChildNode);
				childNode.index = childNodes.addNode(childNode);
			}
		}
		// Clears the list's status so that freshly loaded children do not report the node as
		// dirty.
		childNodes.clearStatus();
	}

	// loads an element of a dom folder structure
	void loadDOMElement(org.w3c.dom.Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		id = domMgr.getAttributeText(eNode, "id");
		name = domMgr.getAttributeText(eNode, "name");
		type = domMgr.getAttributeText(eNode, "type");
		// Boolean.parseBoolean yields false for a missing or non-"true" value, so absent flags
		// load as false.
		finalNode = Boolean.parseBoolean(domMgr.getAttributeText(eNode, "final"));
		refined = Boolean.parseBoolean(domMgr.getAttributeText(eNode, "refined"));
		// Without an owner element, ownerGuid and ownerType keep their current values.
		org.w3c.dom.Element eOwner = domMgr.findElement(eNode, "owner");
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
		// set attributes to read-only if node is not refined
		if (!refined)
			attributes.setReadOnly(true);
		attributes.loadDOMElement(eNode);
		// Each definition's link_type is mapped through FMGlobal.Xml2FM to an array slot; that
		// slot must be non-null, since the FORM slot is left empty.
		NodeList eElemDefList = domMgr.findElement(eNode, "element_defs").getChildNodes();
		for(int i=0; i<eElemDefList.getLength();i++)
		{
			// iterate through all element definitions
			org.w3c.dom.Element eElemDef = (org.w3c.dom.Element)eElemDefList.item(i);
			String linkType = domMgr.getAttributeText(eElemDef, "link_type");
			elementDefs[FMGlobal.Xml2FM(linkType).ord()].loadDOMElement(eElemDef);
		}
		parentId = domMgr.getElementText(eNode, "parent_node_ref");
		childNodes = new Nodes();
		childNodes.setParent(this);
		childNodes.setParentFolder(parentFolder.object);
		// The query is read only for dynamic nodes; other types keep the query store created by
		// the constructor.
		if (type.equals("dynamic"))
		{
			// only for dynamic nodes
			queryDef.loadDOMElement(eNode);
		}
		// A missing definition_ref or activex_id resets the field to "" instead of keeping an
		// older value.
		if(domMgr.isElementExists(eNode, "definition_ref"))
			folderDefRef = domMgr.getElementText(eNode, "definition_ref");
		else
			folderDefRef = "";
		if(domMgr.isElementExists(eNode, "activex_id"))
			activeXWindowDefID = domMgr.getElementText(eNode, "activex_id");
		else
			activeXWindowDefID = "";
		// Starts empty; relations are filled in later by loadRelations.
		elements = new Elements();
		elements.setParent(this);
		clearStatus();
	}

	void loadSecurityElement(org.w3c.dom.Element eNode)
	{
		// Security entries and right properties are rebuilt on every call, discarding whatever
		// they held before.
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		securityEntries = new SecurityEntries();
		securityEntries.setParent(this);
		rightProps = new ObjectRightProperties();
		rightProps.setParent(this);
		org.w3c.dom.Element eSecurity = domMgr.findElement(eNode, "security");
		// Without a security element, only the node with id "NODE0000" gets an everyone-allowed
		// entry and explicit rights. Every other node keeps its current useDefaultRights, which is
		// true for a freshly constructed node.
		if (eSecurity == null)
		{
			// no security element: root node gets an everyone-allowed entry
			if ("NODE0000".equals(id)) // only root node
			{
				securityEntries.addEveryoneAllowedEntry();
				securityEntries.updateCurrentEntryMap();
				securityEntries.clearStatus();
				useDefaultRights = false;
			}
			return;
		}
		// Entries are read only when default rights are off, but right properties are read in both
		// cases.
		useDefaultRights = Boolean.parseBoolean(domMgr.getAttributeText(eSecurity, "use_default"));
		if (!useDefaultRights)
			securityEntries.loadDOMElement(eSecurity);
		rightProps.loadDOMElement(eSecurity);
	}

	// loads object relations from the dom tree folder node
	void loadRelations(org.w3c.dom.Element eFolder)
	{
		// For each relation, the source's from_id picks the node. An unknown id gets a virtual
		// node, which is created even when the relation is then skipped for lacking a target
		// "reference".
		DomManager domMgr = new DomManager(eFolder.getOwnerDocument());
	
		NodeList eRelations = domMgr.findElement(eFolder, "relations").getChildNodes();
		for(int i=0; i<eRelations.getLength(); i++)
		{
			org.w3c.dom.Element eRelation = (org.w3c.dom.Element)eRelations.item(i);
			org.w3c.dom.Element eSource = domMgr.findElement(eRelation, "source");
			String nodeID = domMgr.getAttributeText(eSource, "from_id");
			
			// find node by the specified id
			AbstractNode node = findNodeByID(nodeID);
			if (node == null)
			{
				node = addVirtualNode(nodeID);
			}

			// load relation only if an object reference exists
			org.w3c.dom.Element eTarget = domMgr.findElement(eRelation, "target");
			if (domMgr.findElement(eTarget, "reference") != null)
				node.elements.loadRelation(eRelation);
		}
	}

	// loads refined nodes from dom document
	void loadRefinedNodes(org.w3c.dom.Element eDef)
	{
		// Loads each child element of eDef from the second one on as a DynamicNode and attaches it
		// by its parentId: to this node when the id matches, otherwise to a node found by id,
		// otherwise to a new virtual node carrying that id.
		NodeList eNodeList = eDef.getChildNodes();
		for(int i=1; i<eNodeList.getLength();i++) // start with second node
		{
			org.w3c.dom.Element eNode = (org.w3c.dom.Element)eNodeList.item(i);
			DynamicNode node = new DynamicNode();
			// The folder is set before loading so that nested nodes inherit it during loadDOMTree.
			node.setParentFolder(parentFolder.object);
			node.loadDOMTree(eNode);
			AbstractNode parentNode;
			// get parent object
			if (node.parentId.equals(id))
			{
				// set parent to this
				parentNode = this;
			}
			else
			{
				// search node by id
				parentNode = findNodeByID(node.parentId);
				// if not found, add virtual node (parent folder)
				if (parentNode == null)
					parentNode = addVirtualNode(node.parentId);
			}
			node.setParentNode(parentNode);

			// add to parent node
			node.index = parentNode.childNodes.addNode(node);
			// Clears the receiving list's status so that attaching loaded nodes is not counted as
			// an edit.
			parentNode.childNodes.clearStatus();
		}
	}

	// generates a new node id
	String generateNewID()
	{
		// java.rmi.server.UID values are unique on the host that generates them, so ids have the
		// form "node" followed by the UID text.
		UID uid = new UID();
		return "node" + uid.toString();
	}

	AbstractNode findNodeByID(String id)
	{
		// Throws ERR_OBJECT_NOTINIT before init or loadDOMElement has created the child list.
		if (childNodes == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);

		return childNodes.findNodeByID(id);
	}

	/**
	 * Collects placeholder nodes under the child with id "NODEXXXX", creating it on first use.
	 * Names are the running count: with two virtual nodes already present, count is 2 and the new
	 * node is named "3".
	 */
	Node addVirtualNode(String id)
	{
		// get root virtual node or create new node
		Node root = (Node)findNodeByID("NODEXXXX");
		if (root == null)
			root = addVirtualRootNode();
		long count = root.childNodes.getCount();

		// new virtual node
		String newName = String.valueOf(count + 1);
		Node node =  new Node();
		// The node starts with index -1 and gets its real index from addNode below; status is
		// cleared so it is not saved as an edit.
		node.init(id, newName, "virtual", -1, root);
		node.setParentFolder(parentFolder.object);
		node.clearStatus();
		node.index = root.childNodes.addNode(node);
		root.childNodes.clearStatus();

		return node;
	}

	/**
	 * The virtual root is a direct child of this node with fixed id "NODEXXXX" and a fixed name.
	 * createDOMElement skips this id when writing parent_node_ref.
	 */
	Node addVirtualRootNode()
	{
		Node node =  new Node();
		node.init("NODEXXXX", "Gelöschte Register", "virtual", -1, this);
		node.setParentFolder(parentFolder.object);
		node.clearStatus();
		node.index = this.childNodes.addNode(node);
		this.childNodes.clearStatus();
		return node;
	}

	// check rights to change owner property
	boolean canChangeOwner()
	{
		// The owner may always change the owner. Otherwise the identifier "0000"/"Administrator"
		// may do so, unless an owner is set and a DENY_SA_CHANGEOWNER property exists. With no
		// owner set, only that administrator identifier qualifies. Without a connection the result
		// is false.
		boolean allowed = false;
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null)
			return false;

		// Identifiers not empty -> has Owner
		boolean	ownerDefined = true;
		if (ownerGuid.length() == 0)
			ownerDefined = false;
		// Current Identifier is owner ?
		else if (connInfo.isCurrentIdentifier(ownerGuid, ownerType))
			allowed = true;
		// if not owner, check SA
		if (!allowed && connInfo.isCurrentIdentifier("0000", "Administrator"))
		{
			allowed = true;
			if (ownerDefined)
			{
				// check right property DENY_SA_CHANGEOWNER
				IObjectRightProperty rightProp = rightProps.find(FMRightProperty.DENY_SA_CHANGEOWNER);
				if (rightProp != null)
					allowed = false;
			}
		}
		return allowed;
	}

	// check rights to change property (name) attribute
	// only owner can change property, not SA
	boolean canChangeProperty()
	{
		// Requires a non-empty owner matching a current identifier; the administrator identifier
		// gets no exception here.
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null)
			return false;

		return (ownerGuid.length() > 0) && connInfo.isCurrentIdentifier(ownerGuid, ownerType);
	}

	// checks rights to change the useDefaultRights flag
	boolean canChangeUseDefaultRights()
	{
		// Owner or administrator identifier; unlike canChangeOwner, no right property can block
		// the administrator.
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null)
			return false;

		// is owner ?
		if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType))
			return true;

		return connInfo.isCurrentIdentifier("0000", "Administrator");
	}

	// get allowed rights mask for all current identifiers
	long getAllowedRights(boolean current)
	{
		// Recurses with current=false while useDefaultRights is set and a parent exists, so the
		// extras apply only to the node first asked. For example, a parent whose entries allow
		// 0b0110 and deny 0b0100 gives 0b0010 to a child that uses default rights.
		long result = 0;
		if (useDefaultRights && (parent != null))
		{
			// propagate to parent node if useDefaultRights property is set
			result = parent.getAllowedRights(false);
		}
		else
		{
			// get connection info or reject
			ConnectionInfo connInfo = getConnectionInfo();
			if (connInfo == null)
				return 0;

			// get allowed rights for this node
			result = getRightsForEachIdentifier(connInfo.currentIdentifiers);
		}
		// add additional rights for current node, with default rights too
		if (current)
			result = checkAdditionalRightForCurrentNode(result, null, true);
		return result;
	}

	// calculates additional rights for current node based on OR or AND
	private long checkAdditionalRightForCurrentNode(long result, ConnectionInfo connectionInfo, boolean calcWithOR)
	{
		// With calcWithOR set, the fixed new-node mask and NODE_SHOW for the owner are added to a
		// granted mask. Otherwise the same bits are removed from a requested mask, so that
		// checkRights does not require entries for them.
		long tempResult = result;
		
		// node is new
		if (this.newObj)
		{
			if (calcWithOR)
				tempResult |= 0x3c7L;
			else
				tempResult &= ~0x3c7L;
		}
		
		if (this.ownerGuid.length() > 0)
		{
			// Reuses the caller's connection when one is given and only looks it up otherwise;
			// with no connection, the owner extra is skipped.
			ConnectionInfo resolvedConnInfo = (connectionInfo == null) ? getConnectionInfo() : connectionInfo;
			if(resolvedConnInfo != null && resolvedConnInfo.isCurrentIdentifier(this.ownerGuid, this.ownerType))
			{
				if (calcWithOR)
					tempResult |= FMNodeRights.NODE_SHOW;
				else
					tempResult &= ~FMNodeRights.NODE_SHOW;
			}
		}
		
		return tempResult;	
	}

	// gets the right accumulated for all specified
	// identifiers in this security object
	// This is done by adding all allowed and deny
	// rights for every identifier and then correcting
	// this mask at last. Deny beats allow.
	private long getRightsForEachIdentifier(Hashtable<String, AccessIdentifier> identifiers)
	{
		// Unions ALLOW and DENY masks across all identifiers and then removes denied bits. For
		// example, identifier A allowing 0b0111 and identifier B denying 0b0010 give 0b0101.
		long allowed = 0;
		long denied = 0;

		Iterator<AccessIdentifier> it = identifiers.values().iterator();
		while(it.hasNext())
		{
			AccessIdentifier ident = it.next();
			allowed |= securityEntries.getCurrentEntryMask(FMEntryType.ALLOW, ident.getGUID(), ident.getType());
			denied |= securityEntries.getCurrentEntryMask(FMEntryType.DENY, ident.getGUID(), ident.getType());
		}

		// deny beats allow
		long result = (allowed & ~denied);
		return result;
	}

	// gets all delegable rights as a mask
	long getDelegableRights()
	{
		// Returns 0 when default rights are used or no connection exists. The owner gets all
		// USER_RIGHTS at once. The administrator identifier gets USER_RIGHTS minus any
		// DENY_SA_DELEGATE mask. Finally, the DELEGATE entries of every current identifier are
		// ORed in.
		long result = 0;
		if (useDefaultRights)
			return 0;
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null)
			return 0;
		if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType))
			return Rights.USER_RIGHTS;
		if (connInfo.isCurrentIdentifier("0000", "Administrator"))
		{
			result = Rights.USER_RIGHTS;
			// check right property DENY_SA_DELEGATE
			IObjectRightProperty rightProp = rightProps.find(FMRightProperty.DENY_SA_DELEGATE);
			if (rightProp != null)
			{
				long mask = rightProp.getRightPropertyMask();
				// For example, with USER_RIGHTS 0b1111 and a property mask of 0b0011, the
				// administrator starts from 0b1100 before the DELEGATE entries are added.
				result &= ~mask;
			}
		}
		Iterator<AccessIdentifier> it = connInfo.currentIdentifiers.values().iterator();
		while(it.hasNext())
		{
			AccessIdentifier ident = it.next();
			result |= securityEntries.getCurrentEntryMask(FMEntryType.DELEGATE, ident.getGUID(), ident.getType());
		}
		return result;
	}

	// checks if this node contains the specified mask allowed.
	// Returns true if all or even more of these rights exists
	// on the node object.
	boolean checkRights(long rightsParam, boolean current)
	{
		// Returns false without a connection, even when only extras are requested.
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null)
			return false;
		long rights = rightsParam;
		// remove additional rights for current node
		if (current)
		{
			rights = checkAdditionalRightForCurrentNode(rights, connInfo, false);
			// if no rights remain, allow by default
			if (rights == 0)
				return true;
		}
		
		// The parent receives the already reduced mask with current=false, so its own new or owner
		// status adds nothing.
		if (useDefaultRights && (parent != null))
		{
			// propagate to parent node if useDefaultRights property is set
			return parent.checkRights(rights, false);
		}
		else
		{
			long allowed = 0;
	
			// check each allowed and deny mask for every identifier
			Iterator<AccessIdentifier> it = connInfo.currentIdentifiers.values().iterator();
			while(it.hasNext())
			{
				AccessIdentifier ident = it.next();
	
				// check deny mask first
				long mask = securityEntries.getCurrentEntryMask(FMEntryType.DENY, ident.getGUID(), ident.getType());
				// A DENY bit on any identifier that overlaps the request rejects it at once, even
				// if another identifier allows the bit. For example, a request of 0b0011 with A
				// allowing 0b0011 and B denying 0b0001 returns false.
				if ((rights & mask) != 0)
					return false;
	
				// accumulate allowed mask for later
				mask = securityEntries.getCurrentEntryMask(FMEntryType.ALLOW, ident.getGUID(), ident.getType());
				// ALLOW masks are gathered only while some requested bit is still uncovered; DENY
				// is still checked for every identifier.
				if ((rights & ~allowed) != 0)
					allowed |= mask;
			}
	
			// check if there are requested rights, that are not granted in allowed mask
			return ((rights & ~allowed) == 0);
		}
	}

	/**
	 * Refresh, document query preparation, database restriction setters and right denial are all
	 * rejected with ERR_NOTSUPPORTED.
	 */
	public void refresh(boolean force)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	public void prepareDocumentQuery(IQueryParameter queryParameter)
	{
		prepareDocumentQuery(queryParameter, false);
	}

	public void prepareDocumentQuery(IQueryParameter queryParameter, boolean includeSubNodes)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	/**
	 * Every database is reported as allowed, with an empty explicit list.
	 */
	public boolean isAllDatabasesAllowed()
	{
		return true;
	}

	public String[] getAllowedDatabases()
	{
		return new String[0];
	}

	public void setAllDatabasesAllowed(boolean allDatabasesAllowed)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	public void setAllowedDatabases(String[] allowedDatabases)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	protected void checkForEmptyElements()
	{
		// Nothing to check in ITA API
	}

	public void denyRight(long right)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	public void removeRightDenial(long right)
	{
        throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	public String getContentRepositoryId()
	{
		return null;
	}

	public Date getInstanceDate()
	{
		return null;
	}

	/**
	 * Only dynamic nodes carry a query; any other type throws ERR_INVALID_NODETYPE.
	 */
	public IQueryDefinition getQueryDefinition()
	{
		if (!type.equals("dynamic"))
			throw new FMException(FMException.ERR_INVALID_NODETYPE);
		return queryDef.getInterface();
	}

	public IQueryParameter getQueryParameter()
	{
		// Builds the query parameter. The search unit is mapped to SearchUnit, and the dates come
		// from BluelineUtils. Database ids are turned into names, the statement is rewritten, and
		// the hit and time limits are applied.
		if (!(getQueryDefinition() instanceof ItaQueryDefinition))
			throw new FMException(FMException.ERR_INVALID_QUERYTYPE);
		
		ItaQueryDefinition itaQueryDef = (ItaQueryDefinition)getQueryDefinition();
		if (itaQueryDef == null)
			throw new FMException(FMException.ERR_INVALID_QUERYTYPE);

		IQueryParameter qPar = null;
		
		FMSearchUnit searchUnit = itaQueryDef.getSearchRangeUnit();
		SearchUnit searchRange = null;
		// A unit matching none of these five leaves searchRange null when it is passed to
		// BluelineUtils.
		if (FMSearchUnit.FIXEDRANGE == searchUnit)
			searchRange = SearchUnit.FIXED_RANGE;
		else if (FMSearchUnit.FIXEDSTART == searchUnit)
			searchRange = SearchUnit.FIXED_START;
		else if (FMSearchUnit.DAY == searchUnit)
			searchRange = SearchUnit.DAY;
		else if (FMSearchUnit.MONTH == searchUnit)
			searchRange = SearchUnit.MONTH;
		else if (FMSearchUnit.YEAR == searchUnit)
			searchRange = SearchUnit.YEAR;

		Date from = BluelineUtils.getQueryFrom(searchRange, (int) itaQueryDef.getSearchRangeCount(),
													itaQueryDef.getSearchRangeStartDate());
		Date to = BluelineUtils.getQueryTo(searchRange, itaQueryDef.getSearchRangeEndDate());
		
		ConnectionInfo connectionInfo = getConnectionInfo();
		if (connectionInfo == null)
			throw new FMException("Internal error: The node is not connected to a session");
		
		ArrayList<String> dbNames = new ArrayList<>();
		for (String dbid : itaQueryDef.getDatabases())
		{
			IDatabase db = null;
			try 
			{
				db = connectionInfo.blSession.getDatabase(dbid);
			}
			catch (BlueLineException e) 
			{
				log.error("Failed to fetch database for ID: " + dbid, e);
			}
			if (db != null)
				dbNames.add(db.getDatabaseName());
			else
				dbNames.add(dbid);
		}
		String statement = itaQueryDef.getSQLStatement();
		log.debug("Original statement: " + statement);
		// Placeholders are resolved against this node's parent folder descriptors before the
		// expression is built.
		statement = this.getUpdatedStatement(statement);
		log.debug("Updated statement: " + statement);
		IQueryExpression expr = connectionInfo.documentServer.getClassFactory().getExpressionInstance(statement);
		qPar = connectionInfo.documentServer.getClassFactory().getQueryParameterInstance(connectionInfo.blSession, dbNames.toArray(new String[dbNames.size()]), expr, from, to);
		// Limits are narrowed from long to int by casts.
		qPar.setHitLimit((int)itaQueryDef.getHitLimit());
		qPar.setTimeLimit((int)itaQueryDef.getTimeout());
		return qPar;
	}

	/**
	 * Returns null for a null statement. For example, " SELECT * where ##Enum 142## = 1" is
	 * trimmed, loses its leading "select *" (checked case-insensitively) and "where", and becomes
	 * "0200:Enum 142 = 1". The order is hashtag, then dollar, then paragraph markers.
	 */
	private String getUpdatedStatement(String statementParam)
	{
		String statement = statementParam;
		// cut "select *" and "where" at beginning
		// and then replace the placeholders
		if (statement != null)
		{
			statement = statement.trim();
			
			if (statement.toLowerCase().startsWith("select *"))
			{
			    // 8 is the length of "select *"; the 5 below is the length of "where". "where" is
			    // stripped only when it follows "select *".
			    statement = statement.substring(8);
				statement = statement.trim();
				if (statement.toLowerCase().startsWith("where"))
					statement = statement.substring(5).trim();				
			}
			
			// replace descriptor ID's in double hashtags
			statement = replaceHashtagSignInStatement(statement);
			
			// replace descriptor id's in double dollar signs
			statement = replaceDollarSignInStatement(statement);
			
			// replace descriptor names in double paragraphs
			statement = replaceParagraphSignInStatement(statement);
		}
		return statement;
	}
	
	/**
	 * For each "§§name§§", the descriptor is looked up by name through the session's document
	 * server. If the parent folder has a descriptor with that id, the marker becomes "0200:" plus
	 * the folder descriptor's ID; otherwise it becomes the bare name. Each pass then replaces the
	 * first "&&value&&" pair with that folder descriptor's first value, or with the bare value.
	 */
	private String replaceParagraphSignInStatement(String statementParam) {
		
		String statement = statementParam;
		int firstSign, secondSign, pos = statement.indexOf(AbstractNode.PARAGRAPH_SIGN);
        String firstStatement;
        String descriptorName;
		while(pos > -1) // an FD ID seems to exist
		{
            IFolderDescriptor folderDescriptor = null;
           	// get expression between the signs
            firstSign = statement.indexOf(AbstractNode.PARAGRAPH_SIGN) + AbstractNode.PARAGRAPH_SIGN.length();
            firstStatement = statement.substring(firstSign);
            secondSign = firstStatement.indexOf(AbstractNode.PARAGRAPH_SIGN);
            if(secondSign > -1)
            {
            	descriptorName = statement.substring(firstSign, firstSign + secondSign);
            	
            	// check if folder descriptors for the current node are set
            	if(this.getParentFolder() != null && this.getParentFolder().getDescriptors() != null)
            	{
            		// Looks up the same name on each pass; with no folder descriptors the loop
            		// does not run and folderDescriptor stays null.
            		Session session = (Session) (this.getConnectionInfo().blSession);
        			for(int i = 0;i < this.getParentFolder().getDescriptors().getCount();i++){
        				
        				// get the concrete descriptor object
        				IDescriptor descriptor = null;
        				try
        				{
        					descriptor = session.getDocumentServer().getDescriptorForName(session, descriptorName);
        				}
        				catch(BlueLineException e)
        				{
        					// A lookup failure ends the rewrite with ERR_UNKNOWN instead of
        					// falling back to the name.
        					throw new FMException(FMException.ERR_UNKNOWN, e);
        				}
        				
        				if(descriptor != null)
                        {
                            folderDescriptor = this.getParentFolder().getDescriptors().getItemByID(descriptor.getId());
                        }
                    }
        			if(folderDescriptor != null)
                    {
                    	// String.replace swaps every occurrence of this exact marker at once, so
                    	// repeated markers are resolved in one pass.
                    	statement =  statement.replace(AbstractNode.PARAGRAPH_SIGN + descriptorName + AbstractNode.PARAGRAPH_SIGN, "0200:" + folderDescriptor.getID());	                    
                    } else {
                    	statement =  statement.replace(AbstractNode.PARAGRAPH_SIGN + descriptorName + AbstractNode.PARAGRAPH_SIGN, descriptorName);	
                    }
            	}
            	else
            		statement =  statement.replace(AbstractNode.PARAGRAPH_SIGN + descriptorName + AbstractNode.PARAGRAPH_SIGN, descriptorName);
            }
            else
            	pos = -1; // an unmatched sign is left as it is
            // replace also direct value of the folder descriptor
            int pos2 = statement.indexOf(AbstractNode.AND_SIGN);
            String descriptorValue;
    		// The value markers are touched only when a second "&&" follows the first; a lone "&&"
    		// is left as it is.
    		if(pos2 > -1 && statement.indexOf(AbstractNode.AND_SIGN, pos2 + AbstractNode.AND_SIGN.length()) > -1)
    		{
               	// get expression between the signs
                firstSign = statement.indexOf(AbstractNode.AND_SIGN) + AbstractNode.AND_SIGN.length();
                firstStatement = statement.substring(firstSign);
                secondSign = firstStatement.indexOf(AbstractNode.AND_SIGN);
            	descriptorValue = statement.substring(firstSign, firstSign + secondSign);
            	
    			// Uses only the first of the descriptor's values; a descriptor with no values
    			// leaves the bare value.
    			if(folderDescriptor != null && folderDescriptor.getValues() != null && folderDescriptor.getValues().length > 0) {	
    				statement =  statement.replace(AbstractNode.AND_SIGN + descriptorValue + AbstractNode.AND_SIGN, folderDescriptor.getValues()[0]);
    			} else {
    				statement =  statement.replace(AbstractNode.AND_SIGN + descriptorValue + AbstractNode.AND_SIGN, descriptorValue);	
    			}
            } 
            // Searches again only while paragraph markers are still being processed; an unmatched
            // "§§" has already set pos to -1.
            if(pos > -1)
            	pos = statement.indexOf(AbstractNode.PARAGRAPH_SIGN);
		}
		return statement;
	}

	/**
	 * Replaces each "$$id$$" with the first value of the parent folder descriptor with that ID, or
	 * with "" when the descriptor or its values are missing. For example, "a = $$D7$$" with values
	 * ["5"] becomes "a = 5".
	 */
	private String replaceDollarSignInStatement(String statementParam) {
	
		String statement = statementParam;
		String descid;
		String value;
		IFolderDescriptor fd;
		int pos2;
		int pos = statement.indexOf("$$");
		while(pos > -1) // an FD ID seems to exist
		{
			descid = statement.substring(pos + 2);
			pos2   = descid.indexOf("$$");
			if(pos2 > -1)
			{
				descid = descid.substring(0, pos2).trim();
				
				// get current folder descriptor object, if the node belongs to a folder with descriptors
				fd = null;
				if(this.getParentFolder() != null && this.getParentFolder().getDescriptors() != null)
					fd = this.getParentFolder().getDescriptors().getItemByID(descid);
				// get folder descriptor dependant value
				if(fd != null && fd.getValues() != null && fd.getValues().length > 0)
	    		{
					value = fd.getValues()[0];
				} else {
					value = ""; // folder descriptor value isn't set and replace by nothing
				}
				
				// The search restarts from the beginning because the replacement changes the
				// positions of later markers.
				statement = statement.replace("$$" + descid + "$$", value);
				pos = statement.indexOf("$$");
			}
			else
				pos = -1;
		}
		return statement;
	}

	/**
	 * Works on "##" in pairs: the first of each pair becomes "0200:" and the second is removed. A
	 * trailing unpaired "##" stays in the statement.
	 */
	private String replaceHashtagSignInStatement(String statementParam) {
	
		String statement = statementParam;
		int pos2;
		int pos = statement.indexOf("##");
		while(pos > -1) // an FD ID seems to exist
		{
			pos2 = statement.indexOf("##", pos + 2);
			if(pos2 > -1)
			{
				// replace '##Enum 142' by '0200:Enum 142'
				statement = statement.replaceFirst("##", "0200:");
				// delete second hashtag
				statement = statement.replaceFirst("##", "");
				pos = statement.indexOf("##");
			}
			else
				pos = -1;
		}
		return statement;
	}

	public boolean isAutomaticPrimaryParent() {
		return false;
	}

	/**
	 * Only false is accepted, matching the fixed false returned by isAutomaticPrimaryParent.
	 */
	public void setAutomaticPrimaryParent(boolean automaticPrimaryParent) {
		if (automaticPrimaryParent)
			throw new FMException(FMException.ERR_NOTSUPPORTED, "Setting the automatic primary parent property to true is not supported for ITA");
	}

	public List<IObjectClassBase> getAllowedTargetClasses()
	{
		return Collections.emptyList();
	}

	public IObjectClassBase getDefaultTargetClass()
	{
		return null;
	}

	/**
	 * A null or empty list is accepted as a no-op, and any entry is rejected.
	 */
	public void setAllowedTargetClasses(List<IObjectClassBase> classes)
	{
		if (classes != null && !classes.isEmpty())
			throw new FMException(FMException.ERR_NOTSUPPORTED, "Setting the allowed target classes property is not supported for ITA");
	}

	public void setDefaultTargetClass(IObjectClassBase objectClass)
	{
		if (objectClass != null)
			throw new FMException(FMException.ERR_NOTSUPPORTED, "Setting the default target class property is not supported for ITA");
	}

	public ImmutabilityPropagationMode getImmutabilityPropagationMode()
	{
		return ImmutabilityPropagationMode.NO_PROPAGATION;
	}

	public void setImmutabilityPropagationMode(ImmutabilityPropagationMode propagationType)
	{
		// Only NO_PROPAGATION is accepted; any other value throws ERR_NOTSUPPORTED.
		if (!ImmutabilityPropagationMode.NO_PROPAGATION.equals(propagationType))
			throw new FMException(FMException.ERR_NOTSUPPORTED, "Changing the MutabilityPropagationType is not supported for ITA");
	}

	public VersionIdentifier getStaticLinksVersionIdentifier()
	{
		return VersionIdentifier.CURRENT_VERSION;
	}

	public void setStaticLinksVersionIdentifier(VersionIdentifier versionIdentifier)
	{
		// Only CURRENT_VERSION is accepted, matching the getter's fixed value.
		if (!VersionIdentifier.CURRENT_VERSION.equals(versionIdentifier))
			throw new FMException(FMException.ERR_NOTSUPPORTED, "Changing the VersionIdentifierForTargetObjects is not supported for ITA");
	}

	public int getMutability()
	{
		return 5;
	}

	public Optional<Boolean> isFilingEnvironmentSupported()
	{
		// Optional.ofNullable(null) is an empty Optional, so callers see no value at all rather
		// than true or false.
		return Optional.ofNullable(null);
	}

	public FilingEnvironmentRelationshipMode getFilingEnvironmentRelationshipMode()
	{
		return FilingEnvironmentRelationshipMode.USE_DEFAULT;
	}

	/**
	 * Only null is accepted; any mode, including USE_DEFAULT, throws.
	 */
	public void setFilingEnvironmentRelationshipMode(FilingEnvironmentRelationshipMode mode) {
		if (mode != null)
			throw new FMException("FilingEnvironmentRelationshipMode is not supported for ITA");

	}

	public Optional<Boolean> isQuickFilingSupported()
	{
		return Optional.ofNullable(null);
	}

	public QuickFilingMode getQuickFilingMode()
	{
		return QuickFilingMode.USE_DEFAULT;
	}

	public ClipboardFilingMode getClipboardFilingMode()
	{
		return ClipboardFilingMode.USE_DEFAULT;
	}

	public void setFilingEnvironmentSupported(Boolean filingEnvironmentSupported)
	{
		if (filingEnvironmentSupported != null)
			throw new FMException("FilingEnvironmentSupported is not supported for ITA");
	}

	public void setQuickFilingSupported(Boolean quickFilingSupported)
	{
		if (quickFilingSupported != null)
			throw new FMException("QuickFilingSupported is not supported for ITA");
	}

	public void setQuickFilingMode(QuickFilingMode quickFilingMode)
	{
		// Only USE_DEFAULT is accepted; null also throws, because equals(null) is false.
		if (!QuickFilingMode.USE_DEFAULT.equals(quickFilingMode))
			throw new FMException("QuickFilingMode is not supported for ITA");
	}

	public void setClipboardFilingMode(ClipboardFilingMode clipboardFilingMode)
	{
		if (!ClipboardFilingMode.USE_DEFAULT.equals(clipboardFilingMode))
			throw new FMException("QuickFilingMode is not supported for ITA");
	}

	public void setPrimaryParentMode(PrimaryParentMode primaryParentMode)
	{
		// Null and every mode other than USE_DEFAULT are rejected, matching the getter's fixed
		// value.
		if (primaryParentMode == null || !PrimaryParentMode.USE_DEFAULT.equals(primaryParentMode))
			throw new FMException(FMException.ERR_NOTSUPPORTED, "The primary parent mode property must be set to MANUAL for ITA");
	}

	public PrimaryParentMode getPrimaryParentMode()
	{
		return PrimaryParentMode.USE_DEFAULT;
	}

}
