package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.INodeDefinitions;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

// --------------------------------------------------------------------
/**
 * Folder definition class
 * 
 */
// --------------------------------------------------------------------
class FolderDefinition implements IFolderDefinition {
	/** ID of this definition */
	private String id;
	/** Name of this definition */
	private String name;
	/** ID of the base definition */
	private String baseDefID;
	/** Version of this definition */
	private String version;
	/** Meta data type of this definition */
	private String metatype;

	/** Indicator if one of the embedded objects changed */
	private boolean dirty;
	/**
	 * Indicator if the object is already loaded, i.e. a server access can be
	 * performed when it is false.
	 */
	private boolean loaded;
	/** Root node of this definition */
	private NodeDefinition rootNode;
	/** Security classes of this definitions */
	private SecurityObjectClasses securityClasses;
	/** Connection information for this object. */
	protected ConnectionInfo connInfo;
	/** Backup variable to implement reset functionality */
	private String backupName;
	/** Backup variable to implement reset functionality */
	private String backupBaseDefID;

	// ---------------------------------------------------------------------
	/** Default constructor */
	public FolderDefinition() {
		// A new definition starts dirty with an empty ID. init() clears dirty once a non-empty ID
		// is given.
		version = "0.0";
		id = "";
		name = "New_Definition";
		dirty = true;
		loaded = false;
		securityClasses = new SecurityObjectClasses();
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFullyQualifiedName() {
		return name; // TODO: compute fully qualified name
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public boolean isDirty() {
		// Side effect: when only the root node reports changes, backup() snapshots name and base
		// ID and sets the own flag, so later calls report dirty until restore().
		boolean dirty = this.dirty;
		if (!dirty && rootNode != null) {
			dirty = rootNode.isDirty();
		}
		if (dirty) {
			backup();
		}
		return dirty;
	}

	@Override
	public String getBaseDefinitionID() {
		return baseDefID;
	}

	@Override
	public IPresentation getPresentation() {
		return rootNode.presentation;
	}

	@Override
	public INodeDefinitions getNodes() {
		return (INodeDefinitions) rootNode.getChildNodes();
	}

	@Override
	public ISecurityObjectClasses getSecurityObjectClasses() {
		return securityClasses;
	}

	@Override
	public ISecurityObject getDefaultNodeSecurityObject() {
		return rootNode;
	}

	@Override
	public void exportFile(String filePath) {
		// create DOM tree first
		DomManager domMgr = createDOMTree();
		// then extract the content of the document
		String xmlData = domMgr.saveDOMTree();
		// write to file system
		FMGlobal.writeFile(xmlData, filePath);
	}

	// ---------------------------------------------------------------------
	/** Backup will only be done if the definition is not dirty yet. */
	void backup() {
		// A second backup would overwrite the state from before the first change. Only name and
		// base definition ID are saved; version, metatype and the root node are not restored.
		if (dirty) {
			return;
		}
		backupName = name;
		backupBaseDefID = baseDefID;
		dirty = true;
	}

	/** Restore will only be done if dirty, i.e. changes have been set. */
	void restore() {
		if (!dirty) {
			return;
		}
		name = backupName;
		baseDefID = backupBaseDefID;
		dirty = false;
	}

	/** @return the root node */
	NodeDefinition getRootNode() {
		return rootNode;
	}

	/** Initialize a new folder definition. @param connInfo connection info.
	 * @param id ID of the definition to be created. @param newObj indicator
	 * if a existing or a new object is to be created. */
	void init(ConnectionInfo connInfo, String id, boolean newObj) {
		this.connInfo = connInfo;
		this.id = id;
		// An empty ID keeps the definition dirty, as a not yet saved object.
		if (!"".equals(id)) {
			this.dirty = false;
		}
		// A new object is marked loaded, so load() never contacts the server for it.
		if (newObj) {
			this.loaded = true;
		}
	}

	/** Load an existing folder definition from the server. @param id ID of
	 * the definition, used if this definition has no ID yet. */
	void load(String id) {
		if (loaded) {
			return;
		}
		try {
			ItaXMLServerWsIf xmlServer = connInfo.getServerProxy();
			// The argument is used only when this definition has no ID of its own.
			if (!"".equals(this.id)) {
				id = this.id;
			}
			String docXML = xmlServer.IXSLoadDocument2(connInfo.sessionID, id);
			// parseDocXML replaces the ID with the one in the server document before the content
			// is parsed.
			loadDOMTree(parseDocXML(docXML));
			// The flags are set only after a successful load, so a failed load is retried on the
			// next call.
			this.loaded = true;
			this.dirty = false;
		} catch (Exception e) {
			throw new FMException(e);
		}
	}

	/** Create the root node. This method is used when a new definition is to be
	 * created. */
	void createRootNode() {
		rootNode = new NodeDefinition();
		rootNode.setParentFolder(this);
		rootNode.init("NODE0000", "Root Node", "nodes_only", 0,
				null);
		// root node requires default rights
		rootNode.securityEntries.addEveryoneAllowedEntry();
		// The entry map is refreshed after the entry is added so that it includes it.
		rootNode.securityEntries.updateCurrentEntryMap();
		rootNode.useDefaultRights = false;
	}

	/**
	 * Create a DOM tree of the definition. @return DOM manager with created DOM
	 * tree.
	 */
	DomManager createDOMTree() {
		// rootNode must already exist, from createRootNode() or loadDOMTree(), or this fails.
		DomManager domMgr = new DomManager();
		// fd tag
		Element eDef = domMgr.newXMLDocument("folder_def");
		domMgr.addAttribute(eDef, "id", id);
		domMgr.addAttribute(eDef, "name", name);
		domMgr.addAttribute(eDef, "version", version);
		domMgr.addAttribute(eDef, "metatype", metatype);
		domMgr.addElement(eDef, "extends", baseDefID);
		// node tags
		Element eRootNode = rootNode.createDOMElement(domMgr);
		rootNode.createDOMTree(eRootNode);
		eDef.appendChild(eRootNode);
		return domMgr;
	}

	/**
	 * Load a DOM tree of the definition. @param contentXML XML Document of the
	 * server as a string.
	 */
	void loadDOMTree(String contentXML) {
		DomManager domMgr = new DomManager();
		Element eDef = domMgr.loadDOMTree(contentXML);
		if (eDef == null) {
			throw new FMException(FMException.ERR_INVALID_FOLDERDEF);
		}
		// Backups start equal to the loaded values, so restore() returns to the server state.
		backupName = name = domMgr.getAttributeText(eDef, "name");
		version = domMgr.getAttributeText(eDef, "version");
		metatype = domMgr.getAttributeText(eDef, "metatype");
		backupBaseDefID = baseDefID = domMgr.getElementText(eDef, "extends");
		// read nodes
		Element eNode = domMgr.findElement(eDef, "node");
		rootNode = new NodeDefinition();
		rootNode.setParentFolder(this);
		rootNode.loadDOMTree(eNode);
	}

	/**
	 * Build document XML. @param content Content XML. @return document XML.
	 */
	String buildDocXML(DomManager content) {
		DomManager domMgr = new DomManager();
		// document tag
		org.w3c.dom.Element eDoc = domMgr.newXMLDocument("doc");
		domMgr.addAttribute(eDoc, "id", id);
		domMgr.addAttribute(eDoc, "type", "folder_def");
		domMgr.addAttribute(eDoc, "version", "3.0");
		Element eMetadata = domMgr.addElement(eDoc, "doc", null);
		domMgr.addElement(eMetadata, "database", "");
		domMgr.addElement(eMetadata, "fview_id", "");
		domMgr.addElement(eMetadata, "descriptors", null);
		// content tag
		String contentXML = content.saveDOMTree();
		// The content is embedded as the serialized XML string of the definition.
		Element eContent = domMgr.addElement(eDoc, "content", contentXML);
		domMgr.addAttribute(eContent, "rep", "0");
		domMgr.addAttribute(eContent, "part", "0");
		domMgr.addAttribute(eContent, "encoding", "xml");
		return domMgr.saveDOMTree();
	}

	/**
	 * Load document XML. @param docXML document XML. @return content XML.
	 */
	String parseDocXML(String docXML) {
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eDoc = domMgr.loadDOMTree(docXML);
		// Side effect: this definition's ID is overwritten with the one in the document.
		id = domMgr.getAttributeText(eDoc, "id");
		return domMgr.getElementText(eDoc, "content");
	}

	/**
	 * Provides an VersionIdentifier for reading and writing static Links in the ITA format.
	 * @return The version identifier.
	 */
	@Override
	public VersionIdentifier getStaticLinksVersionIdentifier() {
		return VersionIdentifier.CURRENT_VERSION;
	}

}
