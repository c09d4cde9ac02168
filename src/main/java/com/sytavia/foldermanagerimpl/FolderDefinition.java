/*
 * Holds one folder definition: its name, version, base definition ID and a tree of NodeDefinition
 * objects under rootNode, plus its security object classes. Definitions start unloaded. load
 * fetches the stored document from the XML server, unwraps the content with parseDocXML and builds
 * the tree with loadDOMTree. createDOMTree and buildDocXML go the other way, for export and
 * storage. Changes to name and base ID are tracked with backup and restore, and the dirty flag
 * also marks whether a snapshot exists.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.INodeDefinitions;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;
import com.sytavia.foldermanagerimpl.xml.DomManager;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import org.w3c.dom.Element;

class FolderDefinition implements IFolderDefinition
{	
	private String id = "";
	private String name = "New_Definition";
	private String baseDefID;
	private String version = "0.0";
	private String metatype;
	/**
	 * Starts true so a definition without an ID counts as changed; init clears it once a non-empty
	 * ID is given.
	 */
	private boolean dirty = true;
	/**
	 * Guards load so the server is read at most once per object; new objects are marked loaded up
	 * front and never read.
	 */
	private boolean loaded = false;
	private NodeDefinition rootNode; 
	private SecurityObjectClasses securityClasses = new SecurityObjectClasses();

	protected ConnectionInfo connInfo;

	// Backup data
	private String backupName;
	private String backupBaseDefID;

	public FolderDefinition()
	{
		// Gives the security classes a link back to this definition.
		securityClasses.setParentFolderDefinition(this);
	}

	public String getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}

	public boolean isDirty()
	{
		// Asks the node tree only when the definition's own fields are unchanged.
		boolean dirty = this.dirty;
		if (!dirty && rootNode != null)
			dirty = rootNode.isDirty();
		// When only the tree reports changes, backup snapshots name and base ID and sets the
		// definition's own flag, so later calls report dirty without asking the tree.
		if (dirty)
			backup();
		return dirty;
	}

	public String getBaseDefinitionID()
	{
		return baseDefID;
	}

	public IPresentation getPresentation()
	{
		// Needs rootNode, which only createRootNode or loadDOMTree sets.
		return rootNode.presentation;
	}

	public INodeDefinitions getNodes()
	{
		return (INodeDefinitions) rootNode.getChildNodes();
	}

	public ISecurityObjectClasses getSecurityObjectClasses()
	{
		return securityClasses;
	}

	public ISecurityObject getDefaultNodeSecurityObject()
	{
		return rootNode;
	}

	public void exportFile(String filePath) throws FMException
	{
		DomManager domMgr;
		String xmlData;

		domMgr = createDOMTree();
		xmlData = domMgr.saveDOMTree();
		FMGlobal.writeFile(xmlData, filePath);
	}

	// Save current data
	void backup()
	{
		// A set dirty flag means a snapshot already exists, so only the first change after a load
		// is captured.
		if (dirty)
			return;

		backupName = name;
		backupBaseDefID = baseDefID;

		dirty = true;
	}

	// Restore current data
	void restore()
	{
		// Nothing to undo when no snapshot was taken.
		if (!dirty)
			return;

		name = backupName;
		baseDefID = backupBaseDefID;

		dirty = false;
	}

	NodeDefinition getRootNode()
	{
		return rootNode;
	}

	void init(ConnectionInfo connInfo, String id, boolean newObj)
	{
		this.connInfo = connInfo;
		this.id = id;
		// An empty ID keeps the object dirty, as an unsaved definition.
		if (!id.equals(""))
			dirty = false;

		// Set loaded flag for new object
		if (newObj)
			loaded = true;
	}

	void load(String id) throws FMException
	{		
		if (loaded)
			return;
		try
		{
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			String docXML, contentXML;

			// The stored ID wins over the argument, so callers such as FolderDefinitions pass
			// null; the argument is used only for an object without an ID.
			if (!this.id.equals(""))
				id = this.id;
			docXML = xmlServer.IXSLoadDocument2(connInfo.sessionID, id);		
			// parseDocXML also overwrites id with the one found in the stored document.
			contentXML = parseDocXML(docXML);
			loadDOMTree(contentXML);

			loaded = true;
			dirty = false;
		}
		catch (Exception e)
		{
			// Wrapping any failure leaves loaded false, so a later call tries again.
			throw new FMException(e);
		}
	}

	void createRootNode()
	{
		rootNode = new NodeDefinition();
		rootNode.setParentFolder(this);
		rootNode.init("NODE0000", "Root Node", "nodes_only", 0, null);

		// Set security entries 
		rootNode.securityEntries.addEveryoneAllowedEntry();
		rootNode.securityEntries.updateCurrentEntryMap();
		// Gives the root node an explicit everyone-allowed entry instead of default rights.
		rootNode.useDefaultRights = false;
	}

	DomManager createDOMTree() throws FMException
	{
		DomManager domMgr = new DomManager();
		Element eDef, eRootNode;

		eDef = domMgr.newXMLDocument("folder_def");
		domMgr.addAttribute(eDef, "id", id);
		domMgr.addAttribute(eDef, "name", name);
		domMgr.addAttribute(eDef, "version", version);
		domMgr.addAttribute(eDef, "metatype", metatype);
		// The base definition ID goes in a child element rather than an attribute; loadDOMTree
		// reads it back the same way.
		domMgr.addElement(eDef, "extends", baseDefID);

		eRootNode = rootNode.createDOMElement(domMgr);
		rootNode.createDOMTree(eRootNode);
		eDef.appendChild(eRootNode);

		return domMgr;
	}

	void loadDOMTree(String contentXML) throws FMException
	{
		DomManager domMgr = new DomManager();
		Element eDef, eNode;

		eDef = domMgr.loadDOMTree(contentXML);
		if (eDef == null)
			throw new FMException(FMException.ERR_INVALID_FOLDERDEF);

		// Seeding the backup fields means a restore returns to the values just loaded.
		backupName = name = domMgr.getAttributeText(eDef, "name");
		version = domMgr.getAttributeText(eDef, "version");
		metatype = domMgr.getAttributeText(eDef, "metatype");
		backupBaseDefID = baseDefID = domMgr.getElementText(eDef, "extends");
		// Only the first node element under the definition root becomes the root node; its own
		// loadDOMTree builds the rest of the tree.
		eNode = domMgr.findElement(eDef, "node");

		rootNode = new NodeDefinition();
		rootNode.setParentFolder(this);
		rootNode.loadDOMTree(eNode);
	}

	// Build the IXS-Server document structure 
	String buildDocXML(DomManager content)
	{		
		DomManager domMgr = new DomManager();
		Element eDoc, eMetadata, eContent;
		String docXML, contentXML;

		eDoc = domMgr.newXMLDocument("doc");
		domMgr.addAttribute(eDoc, "id", id);
		domMgr.addAttribute(eDoc, "type", "folder_def");
		domMgr.addAttribute(eDoc, "version", "3.0");

		// A nested doc element holds empty metadata entries next to the content.
		eMetadata = domMgr.addElement(eDoc, "doc", null);
		domMgr.addElement(eMetadata, "database", "");
		domMgr.addElement(eMetadata, "fview_id", "");
		domMgr.addElement(eMetadata, "descriptors", null);

		contentXML = content.saveDOMTree();
		// The serialized content becomes the text of the content element, and parseDocXML reads it
		// back as text.
		eContent = domMgr.addElement(eDoc, "content", contentXML);
		domMgr.addAttribute(eContent, "rep", "0");
		domMgr.addAttribute(eContent, "part", "0");
		domMgr.addAttribute(eContent, "encoding", "xml");

		docXML = domMgr.saveDOMTree();
		return docXML;
	}

	String parseDocXML(String docXML)
	{
		DomManager domMgr = new DomManager();
		Element eDoc;
		String contentXML;

		eDoc = domMgr.loadDOMTree(docXML);
		// The definition takes the ID stored in the document.
		id = domMgr.getAttributeText(eDoc, "id");
		contentXML = domMgr.getElementText(eDoc, "content");

		return contentXML;
	}	
}
