/*
 * Keeps one folder in memory with its metadata, retention settings, node tree, attributes and
 * descriptors, and saves it to or loads it from the XML document server. Changes to plain fields
 * go through backup(), which snapshots the values once per clean-to-dirty transition, so
 * rollback() can restore them through restore(). commit() wraps createDOMTree() output in
 * buildDocXML() and then creates the document, sends the queued operations, or updates the
 * document, depending on the id and lock state. load() reverses this: parseDocXML() fills the
 * metadata and returns the content, and loadDOMTree() rebuilds the nodes, attributes and
 * relations. lockCount nests lock calls so that only the outermost lock and unlock reach the
 * server.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.IFolderDescriptors;
import com.sytavia.foldermanager.ILockInfo;
import com.sytavia.foldermanager.INodes;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;
import com.sytavia.foldermanagerimpl.xml.DomManager;
import com.sytavia.itaxmlserver.ItaXMLServerIF;

import java.text.SimpleDateFormat;
import java.util.Date;

class Folder implements IFolder {

	private String id = "";
	private String name = "New_Folder";
	private String database = "";
	private String filingView = "";
	/**
	 * Set through setDate only while the folder has no id, and written to the metadata only when
	 * not null.
	 */
	private Date date;
	private String defID = "";
	private String retentionRule = "";
	private Date retentionBaseDate = null;
	private boolean retentionHold = false;
	
	/**
	 * Starts true so that a folder that was never loaded counts as changed; load() and a
	 * successful commit() clear it.
	 */
	private boolean dirty = true;
	/**
	 * The constructor, initDefNodes and setDefID replace this, so callers that keep a reference
	 * may hold a stale root.
	 */
	private AbstractNode rootNode;
	private Attributes attributes;
	private FolderDescriptors descriptors;
	private SecurityObjectClasses securityClasses;
	/**
	 * True when the node tree is stored in the folder itself, false when it comes from an extended
	 * definition; createDOMTree serializes the tree differently for each case.
	 */
	private boolean useLocalDef = true;
	private boolean weakLock = false;
	/**
	 * Nesting depth of lockObject calls; a new folder starts at 1 through init(connInfo, true).
	 */
	private int lockCount = 0;
	private boolean removed = false;
	/**
	 * Sent as the "changed" attribute of the retention metadata and cleared on commit or restore.
	 */
	private boolean retentionDirty = false;
	protected ConnectionInfo connInfo;
	protected OperationQueue queue;
	private String backupName;
	private String backupDatabase;
	private String backupFilingView;
	private String backupDefID;
	private String backupRetentionRule;
	private Date backupRetentionBaseDate;
	private boolean backupRetentionHold;
	
	public Folder(){
		// A refined DynamicNode root without the everyone-allowed entry; init(connInfo, true) adds
		// that entry for new folders.
		rootNode = new DynamicNode();
		rootNode.setParentFolder(this);
		rootNode.init("NODE0000", "Root Node", "nodes_only", 0, null);
		rootNode.refined = true;
		rootNode.useDefaultRights = false;
		attributes = new Attributes();
		attributes.setParentFolder(this);
		descriptors = new FolderDescriptors();
		queue = new OperationQueue();
		securityClasses = new SecurityObjectClasses();
		securityClasses.setParentFolder(this);
		
		
		
	}
	
	/////////////////////////////////////////////////
	//  interface methods
	/////////////////////////////////////////////////
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getID()
	 */
	@Override
	public String getID() {
		return id;
	}
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getName()
	 */
	@Override
	public String getName() {
		return name;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) throws FMException {
		// Renaming needs a regular lock, while the other setters do not check lockCount.
		if(!this.isLocked())
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		if(this.name.equals(name))
			return;
		this.backup();
		this.name = name;
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#isDirty()
	 */
	@Override
	public boolean isDirty() {
		// Checks the folder's own flag and then the attributes, descriptors and node tree,
		// stopping at the first dirty one. If only a child is dirty, backup() snapshots the plain
		// fields and sets the folder flag, so later calls return true even after the child is
		// reverted.
		boolean dirty = this.dirty;
		
		if(!dirty && attributes != null)
			dirty = attributes.isDirty();
		
		if(!dirty && descriptors != null)
			dirty = descriptors.isDirty();
		
		if(!dirty && rootNode != null)
			dirty = rootNode.isDirty();
		
		if(dirty){
			backup();
		}
		
		return dirty;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getDefinitionID()
	 */
	@Override
	public String getDefinitionID() {
		return defID;
	}
	
	@Override
	public IPresentation getPresentation(){
		return rootNode.presentation;
	}
				
	@Override
	public IAttributes getAttributes() {
		return attributes;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getNodes()
	 */
	@Override
	public INodes getNodes() {
		return rootNode.childNodes;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getDescriptors()
	 */
	@Override
	public IFolderDescriptors getDescriptors() {
		return descriptors;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getDatabase()
	 */
	@Override
	public String getDatabase() {
		return database;
	}
	
	@Override
	public void setDatabase(String database) throws FMException {
		if(this.database.equals(database))
			return;
		backup();
		this.database = database;
	}
	

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getFilingView()
	 */
	@Override
	public String getFilingView() {
		return filingView;
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setFilingView(java.lang.String)
	 */
	@Override
	public void setFilingView(String filingView) throws FMException {
		if(this.filingView.equals(filingView))
			return;
		backup();
		this.filingView = filingView;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getDate()
	 */
	@Override
	public Date getDate() {
		return date;
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setDate(java.util.Date)
	 */
	@Override
	public void setDate(Date date) throws FMException {
		// An id is only assigned by the server, so a non-empty id means the folder was already
		// saved.
		if(!this.id.equals(""))	// das Datum der Akte darf nur bei neu angelegten Akten gesetzt werden
			throw new FMException(FMException.ERR_DATE_SETFAIL);
		if(this.date == date)
			return;
		dirty = true;
		this.date = date;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionRule()
	 */
	@Override
	public String getRetentionRule() {
		return retentionRule;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setRetentionRule(java.lang.String)
	 */
	@Override
	public void setRetentionRule(String rule) throws FMException {
		// Null-aware comparison, because parseDocXML can set the rule from an attribute value.
		if(retentionRule == null ? rule == null : retentionRule.equals(rule))
			return;
		backup();
		retentionRule = rule;
		retentionDirty = true;
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionBaseDate()
	 */
	@Override
	public Date getRetentionBaseDate() {
		return retentionBaseDate;
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setRetentionBaseDate(java.util.Date)
	 */
	@Override
	public void setRetentionBaseDate(Date date) throws FMException {
		if(retentionBaseDate == date)
			return;
		// das Retention-Basisdatum darf nur bei neu angelegten Akten NICHT gesetzt werden oder um Tage, Stunden und Minuten erhöht werden
		if(!this.id.equals("")){
			// For saved folders, clearing the base date or moving it earlier than the current one
			// is refused; the same date or a later one is accepted.
			if(date == null || (date != null && retentionBaseDate != null && date.before(retentionBaseDate)))
				throw new FMException(FMException.ERR_INVALID_RETENTION_BASEDATE);
		}
		backup();
		retentionBaseDate = date;
		retentionDirty = true;
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionHold()
	 */
	@Override
	public boolean getRetentionHold() {
		return retentionHold;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setRetentionHold(boolean)
	 */
	@Override
	public void setRetentionHold(boolean hold) throws FMException {
		if(retentionHold == hold)
			return;
		backup();
		retentionHold = hold;
		retentionDirty = true;
	}
	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getSecurityObjectClasses()
	 */
	@Override
	public ISecurityObjectClasses getSecurityObjectClasses() {
		return securityClasses;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getDefaultNodeSecurityObject()
	 */
	@Override
	public ISecurityObject getDefaultNodeSecurityObject() {
		return (ISecurityObject) rootNode;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#init(com.sytavia.foldermanager.IFolderDefinition)
	 */
	@Override
	public void init(IFolderDefinition folderDef) throws FMException {
		String defXML = "";
		backup();
		if(folderDef != null){
			// Only FolderDefinition instances are accepted; any other IFolderDefinition
			// implementation fails the cast.
			FolderDefinition folderDefObj = (FolderDefinition) folderDef;
			DomManager domMgr = folderDefObj.createDOMTree();
			defID = folderDefObj.getID();
			// The definition's serialized XML becomes the node source; with a null definition the
			// empty string selects a dynamic root in initDefNodes.
			defXML = domMgr.saveDOMTree();
		}
		else
			defID = "";
		
		initDefNodes(defXML);
	}
	
	
	@Override
	public void importFile(String filePath) throws FMException {
		// A null id together with a file path reads the folder content from the file instead of
		// the server.
		load(null, filePath, false);
	}


	@Override
	public void exportFile(String filePath) throws FMException {
		// Writes only the folder content element, without the document wrapper, which is the form
		// importFile reads back.
		DomManager domMgr = this.createDOMTree();
		String xmlData = domMgr.saveDOMTree();
		FMGlobal.writeFile(xmlData, filePath);
	}

	
	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getLockInfo()
	 */
	@Override
	public ILockInfo getLockInfo() throws FMException {
		LockInfo lockInfo = new LockInfo();
		try{
			lockInfo.init(id, connInfo);
		}
		catch(Exception e){
			throw new FMException(e);
		}
		return lockInfo;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#lockObject()
	 */
	@Override
	public void lockObject() throws FMException {
		// Only the first lock of a saved folder reaches the server; nested calls and unsaved
		// folders only count. If the server call fails, the count is decremented again, and a
		// message starting with "IXS0106" is reported as the old-version error.
		lockCount++;
		if(lockCount <= 1 && !id.equals("")){
			try{
				if(removed)
					throw new FMException(FMException.ERR_LOCKDOCUMENT_REMOVEDFOLDER);
				ItaXMLServerIF xmlServer = connInfo.getServerProxy();
				xmlServer.IXSLockDocument(connInfo.sessionID, id);
				connInfo.incrementLockCount();
			}
			catch(Exception e){
				lockCount--;
				if(e.getMessage() != null && e.getMessage().startsWith("IXS0106"))
					throw new FMException(FMException.ERR_FOLDER_OLDVERSION);
				throw new FMException(e);
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#unlockObject()
	 */
	@Override
	public void unlockObject() throws FMException {
		// The server unlock happens only when the count drops to zero or below and the folder has
		// an id; if it fails, the count is restored so the lock is still held.
		lockCount--;
		if(lockCount <= 0 && !id.equals("")){
			try{
				ItaXMLServerIF xmlServer = connInfo.getServerProxy();
				xmlServer.IXSUnlockDocument(connInfo.sessionID, id);
				connInfo.decrementLockCount();
			}
			catch(Exception e){
				lockCount++;
				throw new FMException(e);
			}
		}
	}



	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#weakLock()
	 */
	@Override
	public void weakLock() throws FMException{
		try{
			
			// No server call is made; the flag only makes commit() send queued operations instead
			// of the full document.
			if(removed)
				throw new FMException(FMException.ERR_LOCKDOCUMENT_REMOVEDFOLDER);
			
			weakLock = true;
			
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#weakUnlock()
	 */
	@Override
	public void weakUnlock(){
		weakLock = false;
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#commit()
	 */
	@Override
	public void commit() throws FMException {
		boolean dirty = this.isDirty();
		if(!dirty)
			return;
		
		try{
			// Building the XML first means a serialization failure leaves the server and the dirty
			// flags untouched.
			String docXML = buildDocXML(this.createDOMTree());
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			
			if(id.equals("")){
				// Trace for a new folder: init sets lockCount to 1, and an extra lockObject call
				// makes it 2 with no server call because there is no id yet. After creation the
				// count drops to 1, so it is reset to 0 and lockObject takes a real server lock,
				// leaving 1. Without the extra lock the count ends at 0 and no server lock is
				// taken.
				id = xmlServer.IXSCreateDocument(connInfo.sessionID, docXML);
				lockCount--;
				if(lockCount > 0){
					lockCount = 0;
					this.lockObject();
				}
			}
			else if(this.weakLock && lockCount == 0){
				xmlServer.IXSAddOperationQueue(connInfo.sessionID, id, queue.getXML(id));
				queue.removeAll();
			}
			else
				xmlServer.IXSUpdateDocument(connInfo.sessionID, id, docXML);
			
			this.dirty = false;
			retentionDirty = false;
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}


	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#rollback()
	 */
	@Override
	public void rollback(){
		// Children are rolled back first, and restore() then puts the plain fields back to their
		// values from before the first change.
		rootNode.internalRollback();
		if(attributes != null)
			attributes.rollback();
		if(descriptors != null)
			descriptors.rollback();
		restore();
	}

	void backup(){
		// Only the first change after a clean state takes a snapshot, so restore() returns to the
		// last clean values instead of an intermediate edit.
		if(dirty)
			return;
		backupName = name;
		backupDatabase = database;
		backupFilingView = filingView;
		backupDefID = defID;
		backupRetentionRule = retentionRule;
		backupRetentionBaseDate = retentionBaseDate;
		backupRetentionHold = retentionHold;
		dirty = true;
	}
	
	void restore(){
		// A clean folder has no valid snapshot, so restore does nothing.
		if(!dirty)
			return;
		name = backupName;
		database = backupDatabase;
		filingView = backupFilingView;
		defID = backupDefID;
		retentionRule = backupRetentionRule;
		retentionBaseDate = backupRetentionBaseDate;
		retentionHold = backupRetentionHold;
		dirty = false;
		retentionDirty = false;

	}

	AbstractNode getRootNode(){
		return rootNode;
	}

	
	void setDefID(String defID) throws FMException {
		try{
			ItaXMLServerIF xmlServer = connInfo.getServerProxy();
			// Loads the definition document and reads only its content, so the folder's own id and
			// metadata are not overwritten by the definition's.
			String docXML = xmlServer.IXSLoadDocument2(connInfo.sessionID, defID);
			this.defID = defID;
			// The backup is also set so that a later rollback keeps the new definition.
			backupDefID = defID;
			initDefNodes(parseDocXML(docXML, true));
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}
	
	
	boolean isLocked(){
		if(lockCount > 0)
			return true;
		return false;
	}
	
	boolean isWeakLocked(){
		return weakLock;
	}
	
	void init(ConnectionInfo connInfo, boolean newFolder){
		this.connInfo = connInfo;
		rootNode.setOwner();
		if(newFolder){
			lockCount++;
			rootNode.securityEntries.addEveryoneAllowedEntry();
			rootNode.securityEntries.updateCurrentEntryMap();
		}
	}
	

	/**
	 * Non-empty XML builds a fixed Node root from the definition's first "node" element and marks
	 * the definition as external. An empty string builds a refined DynamicNode root with an
	 * everyone-allowed entry and keeps the definition local.
	 */
	void initDefNodes(String defXML) throws FMException {
		DomManager domMgr = null; 
		if(!defXML.equals("")){
			Node node = new Node();
			node.setParentFolder(this);
			node.init("NODE0000", "Root Node", "nodes_only", 0, null);
			node.refined = false;
			node.useDefaultRights = false;
			rootNode = node;
			domMgr = new DomManager();
			org.w3c.dom.Element eNode = null;
			if(defXML != null){
				org.w3c.dom.Element eDef = domMgr.loadDOMTree(defXML);
				eNode = domMgr.findElement(eDef, "node");
				rootNode.loadDOMTree(eNode);
				useLocalDef = false;
			}
		}
		else {
			DynamicNode node = new DynamicNode();
			node.setParentFolder(this);
			node.init("NODE0000", "Root Node", "nodes_only", 0, null);
			node.refined = true;
			node.useDefaultRights = false;
			node.securityEntries.addEveryoneAllowedEntry();
			node.securityEntries.updateCurrentEntryMap();
			rootNode = node;
			useLocalDef = true;
		}
	}

	void load(String id, String xmlFilePath, boolean bRemoved) throws FMException {
		
		// The id may be null only for file import, but it may never be empty.
		if(id != null && id.equals(""))
			throw new FMException(FMException.ERR_INVALID_PARAMETER);
		try{
			if(xmlFilePath == null){
				String docXML = null;
				ItaXMLServerIF xmlServer = connInfo.getServerProxy();
				if(!bRemoved)
					docXML = xmlServer.IXSLoadDocument2(connInfo.sessionID, id);
				else{
					docXML = xmlServer.IXSLoadRemovedDocument(connInfo.sessionID, id);
					// Marks the folder removed so that lockObject and weakLock refuse it
					// afterwards.
					removed = true;
				}
				loadDOMTree(parseDocXML(docXML, false));
			}
			else{
				DomManager domMgr = new DomManager();
				domMgr.loadDOMTreeFromFile(xmlFilePath);
				String contentXML = domMgr.saveDOMTree();
				// File content is re-serialized and passed straight to loadDOMTree, because
				// exported files hold no document wrapper or metadata.
				loadDOMTree(contentXML);
			}
			// Cleared last, because parsing goes through setters and backup, which set the dirty
			// flags.
			this.dirty = false;
		}
		catch(Exception e){
			throw new FMException(e);
		}
	}

	
	DomManager createDOMTree() throws FMException{
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eFolder = domMgr.newXMLDocument("folder");
		domMgr.addAttribute(eFolder, "id", id);
		domMgr.addAttribute(eFolder, "name", name);
		
		org.w3c.dom.Element eDef = domMgr.addElement(eFolder, "definition", null);
		// The "extends" element is written only when a definition id exists; loadDOMTree uses its
		// presence to choose the loading path.
		if(!defID.equals("")){
			domMgr.addElement(eDef, "extends", defID);
		}
		if(useLocalDef){
			org.w3c.dom.Element eRootNode = rootNode.createDOMElement(domMgr);
			rootNode.createDOMTree(eRootNode);
			eDef.appendChild(eRootNode);
		}
		else
			rootNode.createDOMTree(eDef);
		
		eFolder.appendChild(attributes.createDOMElement(domMgr));		
			    
		org.w3c.dom.Element eRelations = domMgr.addElement(eFolder, "relations", null);
	    rootNode.createRelations(eRelations);
		
		return domMgr;
	}
	
	
	void loadDOMTree(String contentXML) throws FMException {
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eFolder = domMgr.loadDOMTree(contentXML);
		if(eFolder == null)
			throw new FMException(FMException.ERR_INVALID_FOLDER);
		backupName = name = domMgr.getAttributeText(eFolder, "name");
		
		org.w3c.dom.Element eDef = domMgr.findElement(eFolder, "definition");
		// For an extended definition, setDefID replaces the root node from the server definition
		// before the local refinements are applied on top of it.
		if(domMgr.isElementExists(eDef, "extends")){
			String defID = domMgr.getElementText(eDef, "extends");
			setDefID(defID);
			if(domMgr.isElementExists(eDef, "node"))
				rootNode.loadRefinedNodes(eDef);
		}
		else if(domMgr.isElementExists(eDef, "node"))
			rootNode.loadDOMTree(domMgr.findElement(eDef, "node"));
		else
			return;
		
		attributes.setParentFolder(this);
		attributes.loadDOMElement(eFolder);

		if(rootNode == null)
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		
		rootNode.loadRelations(eFolder);
	}
	
	
	/**
	 * Wraps the content in the document envelope: metadata with database, filing view, the
	 * optional date, retention settings and descriptors, plus the content XML marked with encoding
	 * "xml".
	 */
	String buildDocXML(DomManager content){
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eDoc = domMgr.newXMLDocument("doc");
		domMgr.addAttribute(eDoc, "id", id);
		domMgr.addAttribute(eDoc, "type", "folder");
		domMgr.addAttribute(eDoc, "version", "3.0");
		org.w3c.dom.Element eMetadata = domMgr.addElement(eDoc, "metadata", null);
		domMgr.addElement(eMetadata, "database", database);
		domMgr.addElement(eMetadata, "fview_id", filingView);

		if(date != null)
			domMgr.addElement(eMetadata, "date", Date2Xml(date));
		org.w3c.dom.Element eRetention = domMgr.addElement(eMetadata, "retention", null);
		domMgr.addAttribute(eRetention, "changed", Boolean.toString(retentionDirty));
		domMgr.addAttribute(eRetention, "rule", retentionRule);
		domMgr.addAttribute(eRetention, "basedate", Date2Xml(retentionBaseDate));
		domMgr.addAttribute(eRetention, "hold", Boolean.toString(retentionHold));
		
		eMetadata.appendChild(descriptors.createDOMElement(domMgr));
		
		String contentXML = content.saveDOMTree();
		org.w3c.dom.Element eContent = domMgr.addElement(eDoc, "content", contentXML);
		domMgr.addAttribute(eContent, "rep", "0");
		domMgr.addAttribute(eContent, "part", "0");
		domMgr.addAttribute(eContent, "encoding", "xml");
		String docXML = domMgr.saveDOMTree();

		return docXML;		
	}

	
	String parseDocXML(String docXML, boolean contentOnly){
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eDoc = domMgr.loadDOMTree(docXML);
		if(!contentOnly){
			// Reading the full document also takes the server-assigned id, which changes how
			// setDate, setRetentionBaseDate and commit behave.
			id = domMgr.getAttributeText(eDoc, "id");
			// Metadata errors are printed and ignored, so the fields read before the failure keep
			// their new values and the content is still returned.
			try {
				org.w3c.dom.Element eMetadata = domMgr.findElement(eDoc, "metadata");
				database = domMgr.getElementText(eMetadata, "database");
				filingView = domMgr.getElementText(eMetadata, "fview_id");
				
				date = Xml2Date(domMgr.getElementText(eMetadata, "date"));
				
				org.w3c.dom.Element eRetention = domMgr.findElement(eMetadata, "retention");
				if(eRetention!=null) {
					retentionRule = domMgr.getAttributeText(eRetention, "rule");
					retentionBaseDate = Xml2Date(domMgr.getAttributeText(eRetention, "basedate"));
					// Boolean.valueOf gives false for a missing attribute or any text other than
					// "true", ignoring case.
					retentionHold = Boolean.valueOf(domMgr.getAttributeText(eRetention, "hold")).booleanValue();
				}
				descriptors.loadDOMElement(eMetadata);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		String contentXML = domMgr.getElementText(eDoc, "content");
		
		return contentXML;		
	}


	
	/**
	 * Returns null for null, empty or unparsable text; parse errors are printed but not thrown.
	 */
	private Date Xml2Date(String strDate) {
		
		Date date = null;
		
		try {
			if(strDate !=null && strDate.length() != 0) {
				// The Z pattern expects a numeric offset without a colon, such as +0100, which is
				// the same form Date2Xml writes.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
				date = sdf.parse(strDate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return date;
		
	}

	/**
	 * A null date becomes the empty string, which Xml2Date turns back into null.
	 */
	private String Date2Xml(Date date) {
		
		String strDate = "";
		
		if(date!=null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			strDate = sdf.format(date);
		}

		return strDate;
		
	}
	
	
}
