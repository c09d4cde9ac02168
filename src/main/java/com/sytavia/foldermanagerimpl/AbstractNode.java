/*
 * Builds one node of a folder tree and keeps its properties, security entries, right properties,
 * presentation, attributes, elements, per-link-type element definitions and child list together.
 * createDOMElement and createDOMTree write the node and its subtree into an XML DOM through
 * DomManager, and loadDOMTree, loadDOMElement, loadRelations and loadRefinedNodes read it back.
 * When a relation or refined node names a node that is not found, loading attaches a virtual node
 * under the "NODEXXXX" node. Scalar edits are snapshotted by backup and undone by restore, with
 * the dirty flag marking an open snapshot. isDirty and internalRollback cover every attached part.
 * Rights checks use the ConnectionInfo of the owning folder or folder definition and follow the
 * parent chain while useDefaultRights is set.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.rmi.server.UID;
import java.util.Iterator;

import org.w3c.dom.NodeList;

/**
 * Basisklasse der Knotentypen
 */

class AbstractNode {
	/**
	 * The definition flag decides whether getConnectionInfo reads defObject or object, and
	 * getParentFolder returns null when it is set.
	 */
	class ParentFolder {
		boolean definition = false;
		Folder object;
		FolderDefinition defObject;
	}

	String id;
	/**
	 * Stays -1 until a Nodes list stores the position that addNode returns.
	 */
	int index = -1;
	String name;
	String type;
	boolean finalNode = false;
	boolean refined = false;
	/**
	 * An empty owner GUID means the node has no owner, so the owner checks below skip it and
	 * createDOMElement writes no owner element.
	 */
	String ownerGuid = "";
	String ownerType = "";
	/**
	 * While true and a parent exists, the rights checks ask the parent instead of this node's own
	 * entries.
	 */
	boolean useDefaultRights = true;
	String docFilter = "";
	String folderDefRef = "";
	String activeXWindowDefID = "";
	AbstractNode parent;
	String parentId = "";
	ParentFolder parentFolder;
	boolean newObj = false;
	/**
	 * Also marks that a backup snapshot exists, so only the first backup after a clean state
	 * records values.
	 */
	boolean dirty = false;
	SecurityEntries securityEntries;
	ObjectRightProperties rightProps;
	Presentation presentation;
	Attributes attributes;
	Elements elements;
	ElementDefinition[] elementDefs;
	Nodes childNodes;
	QueryStore queryDef;
	/**
	 * Snapshot of scalar fields only; the sub-collections are rolled back through their own
	 * rollback calls.
	 */
	private String backupName;
	private String backupOwnerGuid;
	private String backupOwnerType;
	private String backupDocFilter;
	private String backupFolderDefRef;
	private String backupActiveXWindowDefID;
	private boolean backupFinalNode;
	private boolean backupRefined;
	private boolean backupUseDefaultRights;


	/**
	 * Fills one element definition per link-type ordinal but leaves the FORM slot null, which
	 * getElementDefinition rejects and the loops here skip.
	 */
	public AbstractNode() {
		queryDef = new QueryStore();
		parentFolder = new ParentFolder();
		elementDefs = new ElementDefinition[Element.N_LINKTYPES];
		for (int i=0; i<elementDefs.length; i++) {
			if (i != FMLinkType.FORM.ord()) {
				elementDefs[i] = new ElementDefinition();
				elementDefs[i].setLinkType(new FMLinkType(i));
			}
		}
	}
	
	/**
	 * Call this before changing scalar fields. Later calls keep the earliest values, so restore
	 * returns to the state before the whole series of edits.
	 */
	void backup() {
		if (dirty) {
			return;
		}
		backupName = name;
		backupOwnerGuid = ownerGuid;
		backupOwnerType = ownerType;
		backupDocFilter = docFilter;
		backupFolderDefRef = folderDefRef;
		backupActiveXWindowDefID = activeXWindowDefID;
		backupFinalNode = finalNode;
		backupRefined = refined;
		backupUseDefaultRights = useDefaultRights;
		dirty = true;
	}

	/**
	 * Clears dirty, so a second restore without a new backup changes nothing.
	 */
	void restore() {
		if (!dirty) {
			return;
		}
		name = backupName;
		ownerGuid = backupOwnerGuid;
		ownerType = backupOwnerType;
		docFilter = backupDocFilter;
		folderDefRef = backupFolderDefRef;
		activeXWindowDefID = backupActiveXWindowDefID;
		finalNode = backupFinalNode;
		refined = backupRefined;
		useDefaultRights = backupUseDefaultRights;
		dirty = false;
	}

	void setLocalIndex(int index) {
		this.index = index;
	}

	/**
	 * Without a connection the owner fields keep their values. addVirtualNode runs init before
	 * setParentFolder, so virtual nodes get no owner.
	 */
	void setOwner() {
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo != null) {
			AccessIdentifier ownerIdent = connInfo.getOwner();
			ownerGuid = ownerIdent.getGUID();
			ownerType = ownerIdent.getType();
		}
	}

	/**
	 * childNodes is null before init or loadDOMElement, and then only this node keeps the folder.
	 */
	void setParentFolder(Folder folder) {
		parentFolder.object = folder;
		if (childNodes != null) {
			childNodes.setParentFolder(folder);
		}
	}

	void setParentNode(AbstractNode node) {
		parent = node;
	}

	void setNew() {
		newObj = true;
	}

	/**
	 * The new parent is linked before the node is removed from the old one; both lists are backed
	 * up, so a rollback undoes the move. "NODE0000" stands for the folder's root. Moving to the
	 * current parent does nothing.
	 */
	void setNewParent(String id) throws FMException {
		// Only a node held by a folder has a tree to search, so a node under a folder definition
		// cannot be moved.
		if (parentFolder.object == null) {
			throw new FMException(FMException.ERR_NOOWNER);
		}
		if (id.equals(parent.id)) {
			return;
		}
		AbstractNode newParent;
		// The root is taken directly because findNodeByID searches the root's child list.
		if (id.equals("NODE0000")) {
			newParent = parentFolder.object.getRootNode();
		}
		else {
			newParent = parentFolder.object.getRootNode().findNodeByID(id);
			if (newParent == null) {
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
			}
			// neither this node nor one of its sub nodes can become the parent
			if (isInSubtree(newParent)) {
				throw new FMException(FMException.ERR_INVALID_ARGUMENT);
			}
		}
		newParent.childNodes.backup();
		// The position returned by the new list replaces the index the node had in the old list.
		index = newParent.childNodes.addNode(this);
		parent.childNodes.removeNode(this.id);
		setParentNode(newParent);
	}

	/**
	 * True when node is this node or lies below it.
	 */
	boolean isInSubtree(AbstractNode node) {
		// Walks upward from the candidate. Example: moving A under its grandchild C checks C, then
		// B, then A, and returns true.
		for (AbstractNode ancestor = node; ancestor != null; ancestor = ancestor.parent) {
			if (ancestor == this) {
				return true;
			}
		}
		return false;
	}

	/**
	 * linkType is used as an array index. An ordinal outside the array raises the array exception,
	 * not an FMException.
	 */
	IElementDefinition getElementDefinition(int linkType) throws FMException {
		if (elementDefs[linkType] == null) {
			throw new FMException(FMException.ERR_INVALID_ARGUMENT);
		}
		return elementDefs[linkType];
	}

	/**
	 * Returns null when neither a folder nor a folder definition is set.
	 */
	ConnectionInfo getConnectionInfo() {
		if (parentFolder.object == null && parentFolder.defObject == null) {
			return null;
		}
		if (parentFolder.definition) {
			return parentFolder.defObject.connInfo;
		}
		return parentFolder.object.connInfo;
	}

	Folder getParentFolder() {
		if (parentFolder.definition) {
			return null;
		}
		return parentFolder.object;
	}

	boolean hasRight(long right) {
		return checkRights(right, true);
	}

	/**
	 * Stops at the first dirty part, checking this node's own flag first, then each collection,
	 * then the element definitions.
	 */
	boolean isDirty() {
		boolean dirty;

		dirty = this.dirty;
		if (!dirty && securityEntries != null) {
			dirty = securityEntries.isDirty();
		}
		if (!dirty && rightProps != null) {
			dirty = rightProps.isDirty();
		}
		if (!dirty && presentation != null) {
			dirty = presentation.isDirty();
		}
		if (!dirty && attributes != null) {
			dirty = attributes.isDirty();
		}
		if (!dirty && childNodes != null) {
			dirty = childNodes.isDirty();
		}
		if (!dirty && elements != null) {
			dirty = elements.isDirty();
		}
		if (!dirty) {
			for (int i=0; !dirty && i < elementDefs.length; i++) {
				if (elementDefs[i] != null) {
					dirty = elementDefs[i].isDirty();
				}
			}
		}
		return dirty;
	}

	/**
	 * Resets only this node's flags, not its sub-collections. Once it runs, restore has no
	 * snapshot to return to.
	 */
	void clearStatus() {
		newObj = false;
		dirty = false;
	}

	/**
	 * Every part is rolled back first, and restore then resets the scalar fields and clears dirty.
	 */
	void internalRollback() {
		securityEntries.rollback();
		if (rightProps != null) {
			rightProps.rollback();
		}
		if (presentation != null) {
			presentation.rollback();
		}
		if (attributes != null) {
			attributes.rollback();
		}
		if (childNodes != null) {
			childNodes.rollback();
		}
		if (elements != null) {
			elements.rollback();
		}
		for (int i=0; i<elementDefs.length; i++) {
			if (elementDefs[i] != null) {
				elementDefs[i].rollback();
			}
		}
		restore();
	}

	/**
	 * setOwner and the child list read parentFolder.object here. A folder set later through
	 * setParentFolder still reaches the child list but does not set the owner.
	 */
	void init(String id, String name, String type, int index, AbstractNode parent) {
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

	/**
	 * Writes only the children; the caller creates eNode for this node. A refined child gets its
	 * own element under eNode's "sub_nodes", or under eNode itself if that is missing. An
	 * unrefined child gets no element, and its subtree goes into eNode. Example: refined A with
	 * unrefined child B and refined grandchild C puts C's element straight under A's sub_nodes.
	 */
	void createDOMTree(org.w3c.dom.Element eNode) throws FMException {
		if (childNodes == null) {
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		}
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		for (int i=0; i<childNodes.getCount(); i++) {
			AbstractNode childNode = childNodes.getNode(i);
			org.w3c.dom.Element eChildNode;
			if (childNode.refined) {
				eChildNode = childNode.createDOMElement(domMgr);
				org.w3c.dom.Element eSubNode = domMgr.findElement(eNode, "sub_nodes");
				if (eSubNode == null) {
					eSubNode = eNode;
				}
				eSubNode.appendChild(eChildNode);
			}
			else {
				eChildNode = eNode;
			}
			childNode.createDOMTree(eChildNode);
		}
		// Marks the child list as saved once all children are written.
		childNodes.clearStatus();
	}

	/**
	 * sub_nodes is left empty here and filled by createDOMTree. The final clearStatus makes
	 * writing count as saving this node.
	 */
	org.w3c.dom.Element createDOMElement(DomManager domMgr) {
		org.w3c.dom.Element eNode = domMgr.createElement("node");
		domMgr.addAttribute(eNode, "id", id);
		domMgr.addAttribute(eNode, "name", name);
		domMgr.addAttribute(eNode, "type", type);
		domMgr.addAttribute(eNode, "final", Boolean.toString(finalNode));
		domMgr.addAttribute(eNode, "refined", Boolean.toString(refined));
		
		if (ownerGuid.length() > 0) {
			org.w3c.dom.Element eOwner = domMgr.createElement("owner");
			domMgr.addAttribute(eOwner, "guid", ownerGuid);
			domMgr.addAttribute(eOwner, "type", ownerType);
			eNode.appendChild(eOwner);
		}
		
		eNode.appendChild(createSecurityElement(domMgr));
		eNode.appendChild(presentation.createDOMElement(domMgr));

		if (!docFilter.equals("")) {
			domMgr.addElement(eNode, "doc_filter", docFilter);
		}
		eNode.appendChild(attributes.createDOMElement(domMgr));

		org.w3c.dom.Element eElemDefs = domMgr.createElement("element_defs");
		for (int i=0; i<elementDefs.length; i++) {
			if (elementDefs[i] != null) {
				org.w3c.dom.Element eElemDef = elementDefs[i].createDOMElement(domMgr);
				if (eElemDef != null) {
					eElemDefs.appendChild(eElemDef);
				}
			}
		}
		eNode.appendChild(eElemDefs);

		// Under a null parent or the "NODEXXXX" node, parentId keeps the value loaded from XML.
		// Nodes parked under the virtual node therefore write their original parent reference
		// back.
		if (parent != null && !parent.id.equals("NODEXXXX")) {
			parentId = parent.id;
		}
		domMgr.addElement(eNode, "parent_node_ref", parentId);
		domMgr.addElement(eNode, "sub_nodes", null);
		// Only the "dynamic" type writes a query definition, as loadDOMElement expects.
		if (type.equals("dynamic")) {
			eNode.appendChild(queryDef.createDOMElement(domMgr));
		}
		if (!folderDefRef.equals("")) {
			domMgr.addElement(eNode, "definition_ref", folderDefRef);
		}
		if (!activeXWindowDefID.equals("")) {
			domMgr.addElement(eNode, "activex_id", activeXWindowDefID);
		}
		clearStatus();

		return eNode;
	}
	
	/**
	 * use_default is always written. The entries and right-property children are added only when
	 * their createDOMElement returns an element.
	 */
	org.w3c.dom.Element createSecurityElement(DomManager domMgr) {
		org.w3c.dom.Element eSecurity = domMgr.createElement("security");
		domMgr.addAttribute(eSecurity, "use_default", Boolean.toString(useDefaultRights));
		org.w3c.dom.Element eEntries = securityEntries.createDOMElement(domMgr);
		if (eEntries != null) {
			eSecurity.appendChild(eEntries);
		}
		org.w3c.dom.Element eRightProps = rightProps.createDOMElement(domMgr);
		if (eRightProps != null) {
			eSecurity.appendChild(eRightProps);
		}
		return eSecurity;
	}

	/**
	 * Writes this node's element relations first, then recurses depth-first through all children.
	 */
	void createRelations(org.w3c.dom.Element eRelations) throws FMException {
		if (childNodes == null) {
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		}
		elements.createRelation(eRelations);
		for (int i=0; i<childNodes.getCount(); i++) {
			AbstractNode childNode = childNodes.getNode(i);
			childNode.createRelations(eRelations);
		}
	}
	
	/**
	 * Needs a "sub_nodes" element under eNode. The "refined" attribute of each child chooses
	 * between DynamicNode and Node.
	 */
	void loadDOMTree(org.w3c.dom.Element eNode) throws FMException {
		loadDOMElement(eNode);

		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		NodeList eNodeList = domMgr.findElement(eNode, "sub_nodes").getChildNodes();
		if (eNodeList == null) {
			return;
		}
		for (int i=0; i<eNodeList.getLength(); i++) {
			org.w3c.dom.Element eChildNode = (org.w3c.dom.Element) eNodeList.item(i);
			if (domMgr.getAttributeText(eChildNode, "refined").equals("true")) {
				DynamicNode childNode = new DynamicNode();
				// Parent and folder are set before loading because loadDOMElement gives the
				// child's new child list the folder and uses this node when building parts.
				childNode.setParentNode(this);
				childNode.setParentFolder(parentFolder.object);
				childNode.loadDOMTree(eChildNode);
				// The child is inserted only after its whole subtree has loaded, and the list is
				// then marked clean so loading counts as no change.
				childNode.index = childNodes.addNode(childNode);
			}
			else {
				Node childNode = new Node();
				childNode.setParentNode(this);
				childNode.setParentFolder(parentFolder.object);
				childNode.loadDOMTree(eChildNode);
				childNode.index = childNodes.addNode(childNode);
			}
		}
		childNodes.clearStatus();
	}

	/**
	 * Replaces every sub-collection with a new one, so earlier content on this node is dropped.
	 */
	void loadDOMElement(org.w3c.dom.Element eNode) throws FMException {
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		id = domMgr.getAttributeText(eNode, "id");
		name = domMgr.getAttributeText(eNode, "name");
		type = domMgr.getAttributeText(eNode, "type");
		// Boolean.valueOf yields true only for "true" in any case, so a missing or other value
		// reads as false.
		finalNode = Boolean.valueOf(domMgr.getAttributeText(eNode, "final")).booleanValue();
		refined = Boolean.valueOf(domMgr.getAttributeText(eNode, "refined")).booleanValue();

		org.w3c.dom.Element eOwner = domMgr.findElement(eNode, "owner");
		// Without an owner element the current owner fields stay as they were.
		if (eOwner != null) {
			ownerGuid = domMgr.getAttributeText(eOwner, "guid");
			ownerType = domMgr.getAttributeText(eOwner, "type");
		}

		loadSecurityElement(eNode);
		presentation = new Presentation();
		presentation.loadDOMElement(eNode);

		docFilter = domMgr.getElementText(eNode, "doc_filter");

		attributes = new Attributes();
		attributes.setParentNode(this);
		// Attributes of unrefined nodes are loaded read-only.
		if (!refined) {
			attributes.setReadOnly(true);
		}
		attributes.loadDOMElement(eNode);

		// Each definition is routed by its link_type attribute to the slot with that ordinal in
		// the array filled by the constructor.
		NodeList eElemDefList = domMgr.findElement(eNode, "element_defs").getChildNodes();
		for (int i=0; i<eElemDefList.getLength(); i++) {
			org.w3c.dom.Element eElemDef = (org.w3c.dom.Element) eElemDefList.item(i);
			String linkType = domMgr.getAttributeText(eElemDef, "link_type");
			elementDefs[FMGlobal.Xml2FM(linkType).ord()].loadDOMElement(eElemDef);
		}

		// Kept so createDOMElement can write it back and loadRefinedNodes can find the parent.
		parentId = domMgr.getElementText(eNode, "parent_node_ref");
		childNodes = new Nodes();
		childNodes.setParent(this);
		childNodes.setParentFolder(parentFolder.object);
		if (type.equals("dynamic")) {
			queryDef.loadDOMElement(eNode);
		}
		// Missing elements reset the value to "" so a value from an earlier load does not survive.
		if (domMgr.isElementExists(eNode, "definition_ref")) {
			folderDefRef = domMgr.getElementText(eNode, "definition_ref");
		}
		else {
			folderDefRef = "";
		}
		if (domMgr.isElementExists(eNode, "activex_id")) {
			activeXWindowDefID = domMgr.getElementText(eNode, "activex_id");
		}
		else {
			activeXWindowDefID = "";
		}
		elements = new Elements();
		elements.setParent(this);
		clearStatus();
	}

	/**
	 * With no security element, only the "NODE0000" node gets an allow-everyone entry and stops
	 * using defaults. Its status is cleared so the added entry is not counted as an edit. Any
	 * other node keeps its current useDefaultRights, which is true unless changed.
	 */
	void loadSecurityElement(org.w3c.dom.Element eNode) {
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		securityEntries = new SecurityEntries();
		securityEntries.setParent(this);
		rightProps = new ObjectRightProperties();
		rightProps.setParent(this);

		org.w3c.dom.Element eSecurity = domMgr.findElement(eNode, "security");
		if (eSecurity == null) {
			if ("NODE0000".equals(id)) {
				securityEntries.addEveryoneAllowedEntry();
				securityEntries.updateCurrentEntryMap();
				securityEntries.clearStatus();
				useDefaultRights = false;
			}
			return;
		}
		useDefaultRights = Boolean.valueOf(domMgr.getAttributeText(eSecurity, "use_default")).booleanValue();
		// Entries are read only when the node does not inherit, but right properties are always
		// read.
		if (!useDefaultRights) {
			securityEntries.loadDOMElement(eSecurity);
		}
		rightProps.loadDOMElement(eSecurity);
	}

	/**
	 * Each relation is attached to the node named by its source "from_id". An unknown ID gets a
	 * virtual node so the relation is kept. Only relations whose target has a "reference" element
	 * are loaded.
	 */
	void loadRelations(org.w3c.dom.Element eFolder) throws FMException {
		DomManager domMgr = new DomManager(eFolder.getOwnerDocument());
		NodeList eRelations = domMgr.findElement(eFolder, "relations").getChildNodes();
		for (int i=0; i<eRelations.getLength(); i++) {
			org.w3c.dom.Element eRelation = (org.w3c.dom.Element) eRelations.item(i);
			org.w3c.dom.Element eSource = domMgr.findElement(eRelation, "source");
			String nodeID = domMgr.getAttributeText(eSource, "from_id");
			AbstractNode node = findNodeByID(nodeID);
			if (node == null) {
				node = addVirtualNode(nodeID);
			}
			org.w3c.dom.Element eTarget = domMgr.findElement(eRelation, "target");
			if (domMgr.findElement(eTarget, "reference") != null) {
				node.elements.loadRelation(eRelation);
			}
		}
	}

	/**
	 * Starts at index 1, so the first child of eDef is not read. Each later child becomes a
	 * DynamicNode tree hung under this node, under the node named by its parent reference, or
	 * under a new virtual node. A parent must appear earlier in the list to be found.
	 */
	void loadRefinedNodes(org.w3c.dom.Element eDef) throws FMException {
		NodeList eNodeList = eDef.getChildNodes();
		for (int i=1; i<eNodeList.getLength(); i++) {
			org.w3c.dom.Element eNode = (org.w3c.dom.Element) eNodeList.item(i);
			DynamicNode node = new DynamicNode();
			node.setParentFolder(parentFolder.object);
			node.loadDOMTree(eNode);
			AbstractNode parentNode;
			if (node.parentId.equals(id)) {
				parentNode = this;
			}
			else {
				parentNode = findNodeByID(node.parentId);
				if (parentNode == null) {
					parentNode = addVirtualNode(node.parentId);
				}	
			}
			node.setParentNode(parentNode);
			node.index = parentNode.childNodes.addNode(node);
			parentNode.childNodes.clearStatus();
		}
	}

	/**
	 * Prefixes the string form of a java.rmi.server.UID, which is unique on the host that creates
	 * it.
	 */
	String generateNewID() {
		UID uid = new UID();
		return "node" + uid.toString();
	}

	AbstractNode findNodeByID(String id) throws FMException {
		if (childNodes == null) {
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		}
		return childNodes.findNodeByID(id);
	}

	/**
	 * Creates the virtual parent on first use and names each virtual node after its position.
	 * Example: with two virtual nodes present the new one is named "3". Clearing the node and the
	 * list status keeps these placeholders from counting as edits.
	 */
	Node addVirtualNode(String id) throws FMException {
		Node root = (Node) findNodeByID("NODEXXXX");
		if (root == null) {
			root = addVirtualRootNode();
		}

		long count = root.childNodes.getCount();
		String newName = String.valueOf(count + 1);
		Node node = new Node();
		node.init(id, newName, "virtual", -1, root);
		node.setParentFolder(parentFolder.object);
		node.clearStatus();
		node.index = root.childNodes.addNode(node);
		root.childNodes.clearStatus();

		return node;
	}

	/**
	 * The virtual parent is added as a direct child of this node, with a fixed name and type
	 * "virtual".
	 */
	Node addVirtualRootNode() {
		Node node = new Node();
		node.init("NODEXXXX", "Gelöschte Register", "virtual", -1, this);
		node.setParentFolder(parentFolder.object);
		node.clearStatus();
		node.index = childNodes.addNode(node);
		childNodes.clearStatus();
		return node;
	}

	/**
	 * The current owner may always change the owner. The "0000"/"Administrator" identifier may do
	 * so when no owner is set, or when no DENY_SA_CHANGEOWNER right property exists. Everyone else
	 * is refused.
	 */
	boolean canChangeOwner() {
		boolean allowed = false;
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null) {
			return false;
		}
		boolean ownerDefined = true;
		if (ownerGuid.length() == 0) {
			ownerDefined = false;
		}
		else {
			if (connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
				allowed = true;
			}
		}
		if (!allowed && connInfo.isCurrentIdentifier("0000", "Administrator")) {
			allowed = true;
			if (ownerDefined) {
				IObjectRightProperty rightProp = rightProps.find(FMRightProperty.DENY_SA_CHANGEOWNER);
				if (rightProp != null) {
					allowed = false;
				}
			}
		}
		return allowed;
	}

	/**
	 * Only the current owner qualifies, so a node without an owner refuses everyone.
	 */
	boolean canChangeProperty() {
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null) {
			return false;
		}
		if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
			return true;
		}
		return false;
	}

	/**
	 * Same as canChangeOwner, except that no right property can block the "0000"/"Administrator"
	 * identifier.
	 */
	boolean canChangeUseDefaultRights() {
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null) {
			return false;
		}
		if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
			return true;
		}
		if (connInfo.isCurrentIdentifier("0000", "Administrator")) {
			return true;
		}
		return false;
	}

	/**
	 * With default rights the parent's mask is inherited with current=false, so the parent's own
	 * new-object and owner bits do not pass down. Otherwise deny wins over allow across all
	 * identifiers. Example: allowed 0x7, denied 0x2 gives 0x5. With current, this node's own
	 * new-object and owner bits are added either way, as checkRights waives them.
	 */
	long getAllowedRights(boolean current) {
		long result = 0;
		if (useDefaultRights && parent != null) {
			result = parent.getAllowedRights(false);
		}
		else {
			ConnectionInfo connInfo = getConnectionInfo();
			if (connInfo == null) {
				return 0L;
			}
			long allowed = 0;
			long denied = 0;
			Iterator it = connInfo.currentIdentifiers.values().iterator();
			while (it.hasNext()) {
				AccessIdentifier ident = (AccessIdentifier) it.next();
				allowed |= securityEntries.getCurrentEntryMask(FMEntryType.ALLOW, ident.getGUID(), ident.getType());
				denied |= securityEntries.getCurrentEntryMask(FMEntryType.DENY, ident.getGUID(), ident.getType());
			}
			result = allowed & ~denied;
		}
		if (current) {
			if (newObj) {
				result |= 0x3c7L;
			}
			if (ownerGuid.length() > 0) {
				ConnectionInfo connInfo = getConnectionInfo();
				if (connInfo != null && connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
					result |= FMNodeRights.NODE_SHOW;
				}
			}
		}
		return result;
	}

	/**
	 * Inheriting nodes delegate nothing. The owner gets all of Rights.USER_RIGHTS. The
	 * "0000"/"Administrator" identifier gets it minus the DENY_SA_DELEGATE mask. DELEGATE entries
	 * of every current identifier are then OR-ed in. Example: if that mask strips 0x4, a DELEGATE
	 * entry holding 0x4 adds it back.
	 */
	long getDelegableRights() {
		long result = 0;
		if (useDefaultRights) {
			return 0L;
		}
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null) {
			return 0L;
		}
		if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
			return Rights.USER_RIGHTS;
		}
		
		if (connInfo.isCurrentIdentifier("0000", "Administrator")) {
			result = Rights.USER_RIGHTS;
			IObjectRightProperty rightProp = rightProps.find(FMRightProperty.DENY_SA_DELEGATE);
			if (rightProp != null) {
				long mask = rightProp.getRightPropertyMask();
				result &= ~mask;
			}
		}
		Iterator it = connInfo.currentIdentifiers.values().iterator();
		while (it.hasNext()) {
			AccessIdentifier ident = (AccessIdentifier) it.next();
			result |= securityEntries.getCurrentEntryMask(FMEntryType.DELEGATE, ident.getGUID(), ident.getType());
		}
		return result;
	}

	/**
	 * Every requested bit must be allowed by some current identifier, and a DENY entry of any
	 * identifier that touches a requested bit fails at once. Example: asking 0x3 passes when one
	 * identifier allows 0x1 and another allows 0x2, but fails if either denies 0x2.
	 */
	boolean checkRights(long rights, boolean current) {
		ConnectionInfo connInfo = getConnectionInfo();
		if (connInfo == null) {
			return false;
		}

		// Only for the node asked directly: a new object has the 0x3c7 bits waived, and the owner
		// has the show right waived. Parents are queried with current=false, so these waivers never
		// reach the ancestors.
		if (current) {
			if (newObj) {
				rights &= ~0x3c7L;
			}
			if (ownerGuid.length() > 0 && connInfo.isCurrentIdentifier(ownerGuid, ownerType)) {
				rights &= ~FMNodeRights.NODE_SHOW;
			}
			if (rights == 0) {
				return true;
			}
		}
		if (useDefaultRights && parent != null) {
			return parent.checkRights(rights, false);
		}
		long allowed = 0;
		Iterator it = connInfo.currentIdentifiers.values().iterator();
		while (it.hasNext()) {
			AccessIdentifier ident = (AccessIdentifier) it.next();
			long mask = securityEntries.getCurrentEntryMask(FMEntryType.DENY, ident.getGUID(), ident.getType());
			if ((rights & mask) != 0) {
				return false;
			}
			mask = securityEntries.getCurrentEntryMask(FMEntryType.ALLOW, ident.getGUID(), ident.getType());
			// Once all requested bits are covered, later allow masks are not added, but every
			// identifier's deny mask is still checked.
			if ((rights & ~allowed) != 0) {
				allowed |= mask;
			}
		}
		// A request of 0 made through a parent call passes here.
		return (rights & ~allowed) == 0;
	}

}
