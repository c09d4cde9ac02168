/*
 * Models a folder record kept as an XML document on a server reached through the connection info's
 * server proxy, and exposes it through the document and information-object interfaces. Edits go
 * through setters that call backup(), which snapshots the scalar fields once per clean state and
 * marks the folder dirty; rollback() later restores that snapshot. commit() serializes the node
 * tree and attributes with createDOMTree, wraps them with the metadata and descriptors in
 * buildDocXML, and then creates, queues or updates the server document. Loading runs the same path
 * in reverse: load fetches the document XML, parseDocXML fills the metadata and returns the
 * content, and loadDOMTree rebuilds the name, definition, attributes and relations. A lock counter
 * nests lockObject/unlockObject calls so that only the outermost pair reaches the server.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.AdditionalItemType;
import com.sytavia.blueline.BlueLineException;
import com.sytavia.blueline.ContentLinkType;
import com.sytavia.blueline.ContentValidationStatus;
import com.sytavia.blueline.FeedEntryType;
import com.sytavia.blueline.FulltextExtractType;
import com.sytavia.blueline.IAdditionalItems;
import com.sytavia.blueline.ICommentItem;
import com.sytavia.blueline.ICreationContext;
import com.sytavia.blueline.ICreator;
import com.sytavia.blueline.IDataStore;
import com.sytavia.blueline.IDatabase;
import com.sytavia.blueline.IDescriptor;
import com.sytavia.blueline.IDocument;
import com.sytavia.blueline.IDocumentID;
import com.sytavia.blueline.IDocumentPart;
import com.sytavia.blueline.IFeedEntry;
import com.sytavia.blueline.IInformationObject;
import com.sytavia.blueline.ILikeItem;
import com.sytavia.blueline.IOverlay;
import com.sytavia.blueline.IPositionItem;
import com.sytavia.blueline.IQueryParameter;
import com.sytavia.blueline.IRatingItem;
import com.sytavia.blueline.IRepresentation;
import com.sytavia.blueline.ISession;
import com.sytavia.blueline.ISynchronousReplicationInfo;
import com.sytavia.blueline.IThumbnailItem;
import com.sytavia.blueline.IUserDefinedItem;
import com.sytavia.blueline.IValueDescriptor;
import com.sytavia.blueline.InformationObjectType;
import com.sytavia.blueline.MetaDataException;
import com.sytavia.blueline.NotImplementedException;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.blueline.audittrail.IAuditQuery;
import com.sytavia.blueline.bpm.IDmnDefinition;
import com.sytavia.blueline.metaDataComponents.IArchiveClass;
import com.sytavia.blueline.metaDataComponents.IArchiveFolderClass;
import com.sytavia.blueline.metaDataComponents.IObjectClass;
import com.sytavia.blueline.notification.INotificationSubscription;
import com.sytavia.blueline.notification.SubscriptionType;
import com.sytavia.blueline.security.IExtSecurityEntries;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLockState;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.ICopyRecordConfiguration;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanager.IFolderDescriptors;
import com.sytavia.foldermanager.IInternalFolderDescriptors;
import com.sytavia.foldermanager.ILockInfo;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodes;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanager.IUpdateMutabilityConfiguration;
import com.sytavia.foldermanager.retention.FMDisposalStatus;
import com.sytavia.foldermanager.retention.FMExpiryStatus;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.AdditionalItems;
import de.serac.bluelineimpl.Session;
import de.serac.bluelineimpl.interfaces.IInternalDocument;
import de.serac.bluelineimpl.interfaces.IInternalFolder;
import de.serac.shared.archiv.DocumentID;
import de.sst.tools.ItaCreationContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class Folder.
 */
public class Folder implements IInternalFolder, IInternalDocument {
	/**
	 * An empty string marks a folder that has not been stored yet (hasEmptyID, isNew); getID falls
	 * back to the attached document's ID while it is empty, and commit fills it from the server's
	 * create call.
	 */
	private String id = "";
	private String name = "New_Folder";
	private String database = "";
	private String filingView = "";
	private Date date;
	private String defID = "";
	private String retentionRule = "";
	private Date retentionBaseDate = null;
	private boolean retentionHold = false;
	/**
	 * Set by backup(true) and by setDate and cleared by commit, load and restore; isChanged
	 * reports it together with the children's dirty state, while isDirty starts from the separate
	 * dirty flag.
	 */
	private boolean changed;
	/**
	 * Starts true, so a fresh folder counts as dirty and backup() takes no snapshot until a commit
	 * or load has cleared it; while true, later backups keep the values captured at the first
	 * change.
	 */
	private boolean dirty = true;

	/**
	 * Replaced as a whole by initDefNodes (a DynamicNode without a definition, a Node with one);
	 * getNodes, getPresentation and getDefaultNodeSecurityObject all read through whatever node is
	 * current.
	 */
	private AbstractNode rootNode;
	private Attributes attributes;
	private FolderDescriptors descriptors;
	private SecurityObjectClasses securityClasses;

	/**
	 * True when the node tree is defined inside the folder, so createDOMTree writes the full root
	 * node; false after a definition is loaded, so only node refinements are written.
	 */
	private boolean useLocalDef;
	/**
	 * Only a flag; it reaches the server indirectly, because commit sends the operation queue
	 * instead of the whole document when this is set and lockCount is zero.
	 */
	private boolean weakLock;
	/**
	 * Nesting counter for lockObject/unlockObject: only the step from 0 to 1 and back to 0 calls
	 * the server; new folders start at 1 through init(ConnectionInfo, true).
	 */
	private int lockCount;
	/**
	 * Set when the folder was loaded through the removed-document call; lockObject and weakLock
	 * then refuse with ERR_LOCKDOCUMENT_REMOVEDFOLDER.
	 */
	private boolean removed;
	/**
	 * Written by buildDocXML as the retention element's "changed" attribute and cleared again by
	 * commit and restore.
	 */
	private boolean retentionDirty;

	/**
	 * Must be set through init(ConnectionInfo, boolean) before any server call; supplies the
	 * session ID, the server proxy, the session and the document server used throughout.
	 */
	protected ConnectionInfo connInfo;
	/**
	 * Filled elsewhere and sent to the server only by commit's weak-lock branch, which then
	 * empties it.
	 */
	protected OperationQueue queue;
	/**
	 * Cached document interface, set by setInternalDocument or lazily by getDocumentInterface;
	 * getID also takes its ID when the own ID is empty.
	 */
	private IDocument document;

	/**
	 * Snapshot written by backup() and copied back by restore(); date and ID are not part of it.
	 */
	private String backupName;
	private String backupDatabase;
	private String backupFilingView;
	private String backupDefID;
	private String backupRetentionRule;
	private Date backupRetentionBaseDate;
	private boolean backupRetentionHold;

	private static Log log = LogFactory.getLog(Folder.class);

	/**
	 * Instantiates a new folder.
	 */
	public Folder() {
		super();
		changed = false;
		useLocalDef = true;
		weakLock = false;
		lockCount = 0;
		removed = false;
		retentionDirty = false;

		// The default root is a refined DynamicNode with ID NODE0000; initDefNodes later swaps in
		// a node with the same ID and name, so callers must not keep a reference to the old root.
		this.rootNode = new DynamicNode();
		this.rootNode.setParentFolder(this);
		this.rootNode.init("NODE0000", "Root Node", "nodes_only", 0, null);
		this.rootNode.refined = true;
		this.rootNode.useDefaultRights = false;

		this.attributes = new Attributes();
		this.attributes.setParentFolder(this);

		// The descriptors receive the folder in their constructor, whereas attributes and security
		// classes get it through setParentFolder.
		this.descriptors = new FolderDescriptors(this);
		this.queue = new OperationQueue();

		this.securityClasses = new SecurityObjectClasses();
		this.securityClasses.setParentFolder(this);
	}

	/**
	 * Retrieve the FMN document id of the folder.
	 *
	 * @return String representation of the folder ID.
	 */
	@Override
	public String getID() {

		// sometimes the ID-Field does not seem to be set properly, but the
		// IInformationObject is set. Then use this as an alternative
		if ((this.id == null || this.id.length()==0) && this.document != null) {
			// Caching the document's ID means hasEmptyID and isNew treat the folder as stored from
			// this call on.
			this.id = this.document.getID();
		}
		return this.id;
	}

	/**
	 * Get the Name of the folder.
	 *
	 * @return String
	 */
	@Override
	public String getName() {
		return name;
	}

	 @Override
	public void setName(String name) {
		// Renaming needs a counted lock; a weak lock alone is not enough, while a new folder
		// passes because init(ConnectionInfo, true) gave it a lock count of 1.
		if (!this.isLocked()) {
			throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
		}
		// An unchanged name returns before backup(), so it marks the folder neither dirty nor
		// changed.
		if (this.name.equals(name)) {
			return;
		}

		backup();
		this.name = name;
	}

	/**
	 * Check if one or more objects are changed but not committed.
	 *
	 * @return true: it is changed. false: it is not changed.
	 */
	@Override
	public boolean isDirty() {
		// Checks the own flag, then attributes, descriptors and root node, and stops at the first
		// one that reports dirty.
		boolean isDirty = dirty;
		if (!isDirty && attributes != null) {
			isDirty = attributes.isDirty();
		}

		if (!isDirty && descriptors != null) {
			isDirty = descriptors.isDirty();
		}

		if (!isDirty && rootNode != null) {
			isDirty = rootNode.isDirty();
		}

		// When only a child is dirty, backup(false) snapshots the scalar fields and sets the own
		// dirty flag without setting changed, so the folder's flag then agrees with the combined
		// result.
		if (isDirty) {
			this.backup(false);
		}
		return isDirty;
	}

	/**
	 * Check if the folder is changed but not committed.
	 */
	@Override
	public boolean isChanged() {
		// Same chain as isDirty but started from changed, and without isDirty's side effect of
		// taking a snapshot.
		boolean isDirty = changed;
		if (!isDirty && attributes != null) {
			isDirty = attributes.isDirty();
		}

		if (!isDirty && descriptors != null) {
			isDirty = descriptors.isDirty();
		}

		if (!isDirty && rootNode != null) {
			isDirty = rootNode.isDirty();
		}
		return isDirty;
	}

	/**
	 * Retrieves the document ID of the folder definition.
	 *
	 * @return String
	 */
	@Override
	public String getDefinitionID() {
		return defID;
	}

	 @Override
	public IPresentation getPresentation() {
		return rootNode.presentation;
	}

	@Override
	public IAttributes getAttributes() {
		return this.attributes;
	}

	/**
	 * Get the base nodes of the document tree.
	 * 
	 * @return INodes
	 */
	@Override
	public INodes getNodes() {
		return rootNode.childNodes;
	}

	/**
	 * Get the Descriptors of the folder.
	 * 
	 * @return IFolderDescriptors
	 */
	@Override
	public IFolderDescriptors getDescriptors() {
		return descriptors;
	}

	/**
	 * Gets the internal type-safe list of Descriptors for the current folder
	 *
	 * @return internal type-safe interface IInternalFolderDescriptors
	 */
	@Override
	public IInternalFolderDescriptors getInternalDescriptors() {
		return null;
	}

	 @Override
	public String getDatabaseName() {
		return database;
	}

	/**
	 * Retrieve all FeedEntries of the current document within the given {@link FeedEntryType}s and timeframe.
	 * Not supported for ITA.
	 * @param feedEntryTypes List of {@link FeedEntryType} which should be returned by this method.
	 * @param auditStartDate Filter Feed Entries by starting date.
	 * @param auditEndDate Filter Feed Entries by end date.
	 * @return List of FeedEntries
	 */
	@Override
	public List<IFeedEntry> getFeedEntries(List<FeedEntryType> feedEntryTypes, Date auditStartDate, Date auditEndDate) {
		throw new BlueLineException("getFeedEntries is not supported for ITA");
	}

	@Override
	public void setDatabaseName(String database) {
		// An equal name returns early; any different name on a stored folder is rejected, so only
		// new folders can move to another database.
		if (this.database.equals(database)) {
			return;
		}

		if (!this.isNew()) {
			throw new FMException(FMException.ERR_NOTSUPPORTED,
					"Changing the database is not supported for ITA");
		}

		// backup() sets changed; for a new folder that was unchanged before, the flag is put back
		// to false, so choosing the database counts as dirty but not as changed.
		boolean oldChanged = changed;
		backup();

		if (this.isNew() && !oldChanged) {
			changed = false;
		}
		this.database = database;
	}

	 /**
	  * Same as setDatabaseName.
	  * @param databaseName of the database.
	  */
	@Override
	public void setDatabase(String databaseName) {
		setDatabaseName(databaseName);
	}

	private boolean isNew() {
		return hasEmptyID();
	}

	 @Override
	public String getFilingView() {
		return filingView;
	}

	 @Override
	public void setFilingView(String filingView) {
		// Unlike the database, the filing view may change on stored folders, where changed stays
		// true after backup(); new folders get the same reset of changed as in setDatabaseName.
		if (this.filingView.equals(filingView)) {
			return;
		}

		boolean oldChanged = changed;
		backup();

		if (this.isNew() && !oldChanged) {
			changed = false;
		}
		this.filingView = filingView;
	}

	 @Override
	public Date getDate() {
		return date;
	}

	 @Override
	public void setDate(Date date) {
		// Only a folder without an ID may take a date; if it is still null at the first commit,
		// commit derives one from the new document ID.
		if (!hasEmptyID()) {
			throw new FMException(FMException.ERR_DATE_SETFAIL);
		}

		// check, if the 2 dates are different and set
		if ((this.date == null && date == null)
				|| (this.date != null && this.date.equals(date))) {
			return;
		}
		// The flags are set directly and no backup snapshot is taken, so rollback does not revert
		// the date.
		dirty = true;
		changed = true;
		this.date = date;
	}

	/**
	 * Gets the security object classes.
	 * 
	 * @see com.sytavia.foldermanager.IFolder#getSecurityObjectClasses()
	 */
	 @Override
	public ISecurityObjectClasses getSecurityObjectClasses() {
		return securityClasses;
	}

	 @Override
	public ISecurityObject getDefaultNodeSecurityObject() {
		return (ISecurityObject) rootNode;
	}

	/**
	 * Initialize the folder with the specified definition or without it.
	 *
	 * @param folderDef Folder definition object.
	 */
	 @Override
	public void init(IFolderDefinition folderDef) {
		// Same changed reset as the setters: initializing a new, unchanged folder marks it dirty
		// but not changed.
		String defXML = null;
		boolean oldChanged = changed;
		backup();
		if (this.isNew() && !oldChanged) {
			changed = false;
		}

		// Without a definition, initDefNodes receives null, which leaves an empty non-refined Node
		// as root and does not touch useLocalDef.
		if (folderDef == null) {
			defID = "";
		} else {
			// Only FolderDefinition instances are accepted; any other implementation fails this
			// cast with a ClassCastException.
			FolderDefinition folderDefObj = (FolderDefinition)folderDef;
			DomManager domMgr = folderDefObj.createDOMTree();
			defID = folderDef.getID();
			// The definition is serialized to XML and loaded back into a new root node by
			// initDefNodes, so the folder works on its own copy of the definition tree.
			defXML = domMgr.saveDOMTree();
		}
		initDefNodes(defXML);
	}

	 @Override
	public void init(String databaseName, String filingViewID, IFolderDefinition folderDef) {
		// The database is set first; on a stored folder a different database name throws before
		// the filing view or definition is touched.
		setDatabaseName(databaseName);
		setFilingView(filingViewID);
		if (folderDef != null) {
			init(folderDef);
		}
	}

	 @Override
	public void init(IArchiveFolderClass archiveFolderClass) {
	     try {
            // The database name comes from the class's default database ID looked up in the
            // session, and the class ID becomes the filing view.
            setDatabaseName(this.connInfo.blSession.getDatabase(archiveFolderClass.getDefaultDatabaseID()).getDatabaseName());
            setFilingView(archiveFolderClass.getID());

            // The definition is loaded from the server only when the class names a non-empty one;
            // otherwise the current node tree stays in place.
            String defId = archiveFolderClass.getFolderDefinitionID();
            if (defId!=null && !"".equals(defId))
                setDefID(defId);
        }
        catch (Exception e) {
            throw new FMException(e);
        }
	}

	 @Override
	public void init(IArchiveFolderClass archiveFolderClass, IFolderDefinition folderDef) {
         try {
            setDatabaseName(this.connInfo.blSession.getDatabase(archiveFolderClass.getDefaultDatabaseID()).getDatabaseName());
            setFilingView(archiveFolderClass.getID());
            // A null definition leaves defID and the node tree as they are.
            if (folderDef!=null)
                setDefID(folderDef.getID());
        }
        catch (Exception e) {
            throw new FMException(e);
        }
	}

	 @Override
	public void importFile(String document) {
		// A null ID passes load's empty-ID check and a non-null path selects the file branch, so
		// the file supplies the folder content while ID and metadata stay as they are.
		this.load(null, document, false);
	}

	 @Override
	public void exportFile(String document) {
		// Only the folder content XML is written, without the doc wrapper and metadata, which is
		// the same form importFile reads back.
		DomManager domMgr = this.createDOMTree();
		String xmlData = domMgr.saveDOMTree();
		FMGlobal.writeFile(xmlData, document);
	}

	/**
	 * Retrieves information about the lock state of the folder.
	 * <p>
	 * Gives back the lock information in a new created {@link LockInfo} object.
	 *
	 * @return lock information from the FMN repository as lockInfo object.
	 */
	 @Override
	public ILockInfo getLockInfo() {
		// A new LockInfo is built and filled from the server on each call, so the result reflects
		// the server state at that moment.
		LockInfo lockInfo = new LockInfo();
		try {
			lockInfo.init(this.getID(), this.connInfo);
			return lockInfo;
		}
		catch (Exception exc) {
			throw new FMException(exc);
		}
	}

	 @Override
	public void lockObject() {
		// Counted first: a nested call (count above 1) or a folder without an ID returns without
		// contacting the server, e.g. two calls go 0 to 1 with a server lock, then 1 to 2 without
		// one.
		lockCount++;

		if (lockCount > 1 || this.hasEmptyID()) {
			return;
		}

		try {
			// This exception is raised inside the try, so the catch below also undoes the count
			// increment for removed folders before rethrowing.
			if (this.removed) {
				throw new FMException(FMException.ERR_LOCKDOCUMENT_REMOVEDFOLDER);
			}
			ItaXMLServerWsIf xmlServerPort = this.connInfo.getServerProxy();
			xmlServerPort.IXSLockDocument(this.connInfo.sessionID, this.getID());
			this.connInfo.incrementLockCount();
		}
		catch (Exception exc) {
			// Undoing the increment keeps a failed lock from leaving the folder looking locked.
			lockCount--;
			// A server message starting with IXS0106 is turned into ERR_FOLDER_OLDVERSION; every
			// other failure is wrapped unchanged.
			if (exc.getMessage() != null && exc.getMessage().startsWith("IXS0106")) {
				throw new FMException(FMException.ERR_FOLDER_OLDVERSION);
			}
			throw new FMException(exc);
		}
	}

	/**
	 * Detect whether the object has an empty ID
	 *
	 * @return Boolean
	 */
	private boolean hasEmptyID() {
		String thisId = this.getID();
		return thisId == null || thisId.length() == 0;
	}

	 @Override
	public void unlockObject() {
		// Only the call that brings the count down to zero unlocks on the server; folders without
		// an ID never do.
		lockCount--;

		if (lockCount > 0 || this.hasEmptyID()) {
			return;
		}

		try {
			ItaXMLServerWsIf xmlServerPort = this.connInfo.getServerProxy();
			xmlServerPort.IXSUnlockDocument(this.connInfo.sessionID, this.getID());
			this.connInfo.decrementLockCount();
		}
		catch (Exception exc) {
			// Undoing the decrement keeps the count in step with the server lock when the unlock
			// fails.
			lockCount++;
			throw new FMException(exc);
		}
	}

	 @Override
	public void weakLock() {
		try {
			// Removed folders are refused; the FMException thrown here is wrapped once more by the
			// catch.
			if (this.removed) {
				throw new FMException(FMException.ERR_LOCKDOCUMENT_REMOVEDFOLDER);
			}
			weakLock = true;
		}
		catch (Exception exc) {
			throw new FMException(exc);
		}
	}

	 @Override
	public void weakUnlock() {
		weakLock = false;
	}

	/**
	 * Store the changes of the folder in the repository.
	 */
	 @Override
	public void commit() {
		// A clean folder returns without contacting the server; the isDirty call may also take a
		// backup snapshot.
		if (!this.isDirty()) {
			return;
		}

		try {
			// check the nodes for empty elements
			for (int i = 0; i < getNodes().getCount(); i++) {
				INode node = getNodes().getItem(i);
				if (node instanceof AbstractNode) {
					((AbstractNode) node).checkForEmptyElements();
				}
			}

			// serialize the folder XML into the document XML
			String docXML = this.buildDocXML(this.createDOMTree());

			// store the new changes in the document
			ItaXMLServerWsIf xmlServerPort = this.connInfo.getServerProxy();
			if (this.hasEmptyID()) {
				// create a new folder
				this.id = xmlServerPort.IXSCreateDocument(this.connInfo.sessionID, docXML);

				// A folder created without a date gets the date encoded in its new document ID.
				if (this.date == null && this.id != null) {
					IDocumentID did = new DocumentID(this.id);
					this.date = did.getDocumentDate();
				}

				// Drops the implicit lock count a new folder got from init(ConnectionInfo, true).
				// If other lockObject calls were counted while the folder had no ID (and so made
				// no server call), the count is reset and one real server lock is taken, e.g. a
				// count of 2 becomes 1 and then 0, and lockObject brings it back to 1 with a
				// server lock; a count of 1 simply ends at 0 with no lock.
				lockCount--;
				// recover original lock count
				if (lockCount > 0) {
					lockCount = 0;
					this.lockObject();
				}
			}
			else if (weakLock && lockCount == 0) {
				// add the changes not to the document, but to the server
				// operation queue
				xmlServerPort.IXSAddOperationQueue(this.connInfo.sessionID, this.getID(), queue.getXML(this.getID()));
				queue.removeAll();
			}
			else {
				// store the changes in the document itself
				xmlServerPort.IXSUpdateDocument(this.connInfo.sessionID, this.getID(), docXML);
			}

			// The flags are cleared only after the server call succeeded; on failure they stay set
			// and the error is wrapped.
			dirty = false;
			changed = false;
			retentionDirty = false;
		}
		catch (Exception exc) {
			throw new FMException(exc);
		}
	}

	 @Override
	public void rollback() {
		// Children roll back first; restore() then resets the scalar fields and flags, and does
		// nothing if no snapshot was taken since the last clean state.
		rootNode.internalRollback();

		if (attributes != null) {
			attributes.rollback();
		}
		if (descriptors != null) {
			descriptors.rollback();
		}
		restore();
	}

	 @Override
	public String getRetentionRule() {
		return retentionRule;
	}

	 @Override
	public void setRetentionRule(String rule) {
		// Only null is accepted, so the rule can only be cleared, never set.
		if (rule != null) {
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}

		// Already null: nothing to clear, and no snapshot or flag change.
		if (retentionRule == null) {
			return;
		}

		backup();
		retentionRule = rule;
		retentionDirty = true;
	}

	 @Override
	public Date getRetentionBaseDate() {
		return retentionBaseDate;
	}

	 @Override
	public void setRetentionBaseDate(Date date) {
		// Only null is accepted here as well.
		if (date != null) {
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}

		// With null as the only possible input, a folder without a base date returns here.
		if ((retentionBaseDate == null && date == null)
				|| ((retentionBaseDate != null) && retentionBaseDate.equals(date))) {
			return;
		}

		// Because date is null at this point, the condition reduces to "folder has an ID": stored
		// folders fail with ERR_INVALID_RETENTION_BASEDATE and only new folders can clear an
		// existing base date.
		if (!hasEmptyID()
				&& (date == null || ((retentionBaseDate != null) && date
						.before(retentionBaseDate)))) {
			throw new FMException(FMException.ERR_INVALID_RETENTION_BASEDATE);
		}
		backup();
		retentionBaseDate = date;
		retentionDirty = true;
	}

	 @Override
	public boolean getRetentionHold() {
		return retentionHold;
	}

	 @Override
	public void setRetentionHold(boolean hold) {
		// Only false is accepted, so a hold can be released but not placed.
		if (hold) {
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}

		if (retentionHold == hold) {
			return;
		}

		backup();
		retentionHold = hold;
		retentionDirty = true;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionDisposalStatus()
	 */
	 @Override
	public FMDisposalStatus getRetentionDisposalStatus() {
		if (getRetentionHold()) {
			return FMDisposalStatus.SIMPLE_HOLD;
		} else{ 
			return FMDisposalStatus.NOT_ON_HOLD;
		}
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#setRetentionDisposalStatus(com.sytavia.foldermanager.retention.FMDisposalStatus)
	 */
	 @Override
	public void setRetentionDisposalStatus(FMDisposalStatus disposalStatus) {
		// Any status other than NOT_ON_HOLD maps to true, which setRetentionHold rejects with
		// ERR_NOTSUPPORTED; a null status fails at equals.
		if (disposalStatus.equals(FMDisposalStatus.NOT_ON_HOLD)){
			setRetentionHold(false);
		}
		else {
			setRetentionHold(true);
		}
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionExpiryDateCalculationDate()
	 */
	 @Override
	public Date getRetentionExpiryDateCalculationDate() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getMinExpiryDate()
	 */
	 @Override
	public Date getMinExpiryDate() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getMaxExpiryDate()
	 */
	 @Override
	public Date getMaxExpiryDate() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getRetentionExpiryStatus()
	 */
	 @Override
	public FMExpiryStatus getRetentionExpiryStatus() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getLogicalDeletedAt()
	 */
	 @Override
	public Date getLogicalDeletedAt() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sytavia.foldermanager.IFolder#getLogicalDeletedBy()
	 */
	 @Override
	public String getLogicalDeletedBy() {
		return null;
	}

	/**
	 * Snapshots only on the first change after a clean state: with name A, setName(B) then
	 * setName(C) stores A once, and rollback returns A. The changed flag is set even when no
	 * snapshot is taken.
	 */
	void backup(boolean setChanged) {
		if (setChanged) {
			changed = true;
		}

		if (dirty) {
			return;
		}
		backupName = name;
		backupDatabase = database;
		backupFilingView = filingView;
		backupDefID = defID;
		backupRetentionRule = retentionRule;
		backupRetentionBaseDate = retentionBaseDate;
		backupRetentionHold = retentionHold;
		dirty = true;
	}

	void backup() {
		backup(true);
	}

	void restore() {
		// Without a snapshot (dirty false) the backup fields may be stale or unset, so nothing is
		// copied.
		if (!dirty) {
			return;
		}

		name = backupName;
		database = backupDatabase;
		filingView = backupFilingView;
		defID = backupDefID;
		retentionRule = backupRetentionRule;
		retentionBaseDate = backupRetentionBaseDate;
		retentionHold = backupRetentionHold;
		dirty = false;
		changed = false;
		retentionDirty = false;
	}

	AbstractNode getRootNode() {
		return rootNode;
	}

	void setDefID(String id) {
		try {
			ItaXMLServerWsIf xmlServerPort = this.connInfo.getServerProxy();
			// Loads the definition document by ID; parseDocXML with contentOnly true returns only
			// its content, so the folder's own ID and metadata are not overwritten.
			String docXML = xmlServerPort.IXSLoadDocument2(
					this.connInfo.sessionID, id);
			// Both the value and its backup are set, so a later restore keeps the new definition;
			// no backup() is called, so the dirty and changed flags are untouched.
			this.defID = id;
			backupDefID = id;
			// The definition content replaces the root node tree through initDefNodes.
			this.initDefNodes(this.parseDocXML(docXML, true));
		}
		catch (Exception exc) {
			throw new FMException(exc);
		}
	}

	/**
	 * Check whether the folder is locked.
	 *
	 * @return true, if the lock count of the folder is greater than zero
	 */
	boolean isLocked() {
		return lockCount > 0;
	}

	/**
	 * Determine if the folder is weak locked.
	 *
	 * @return true in case of a weak lock, false otherwise
	 */
	boolean isWeakLocked() {
		return weakLock;
	}

	/**
	 * Configure the internal connection information by adding it to the folder.
	 *
	 * @param connInfo
	 * @param newFolder
	 */
	void init(ConnectionInfo connInfo, boolean newFolder) {
		// Must run before any server call, since all of them read connInfo.
		this.connInfo = connInfo;
		this.rootNode.setOwner();

		if (newFolder) {
			// New folders start with one counted lock so lock-guarded setters such as setName work
			// before the first commit, which removes this count again.
			this.lockCount++;

			// add everyone to the root node
			this.rootNode.securityEntries.addEveryoneAllowedEntry();
			this.rootNode.securityEntries.updateCurrentEntryMap();
		}
	}

	/**
	 * Initialize the definition first, then the nodes.
	 * @param defXML Definition XML
	 */
	void initDefNodes(String defXML) {
		DomManager domMgr = null;

		// Three cases: an empty string gives a DynamicNode with an everyone entry and useLocalDef
		// true; null gives an empty non-refined Node and leaves useLocalDef as it was; any other
		// XML gives a Node loaded from the definition's first node element and sets useLocalDef
		// false.
		if (!"".equals(defXML)) {
			Node node = new com.sytavia.internal.foldermanagerimpl.ita.Node();
			node.setParentFolder(this);
			node.init("NODE0000", "Root Node", "nodes_only", 0, null);
			node.refined = false;
			node.useDefaultRights = false;
			// The previous root and all its nodes are discarded; loadDOMTree layers refinements on
			// top only after setDefID has replaced the root.
			this.rootNode = node;

			domMgr = new DomManager();
			if (defXML != null) {
				org.w3c.dom.Element eDef = domMgr.loadDOMTree(defXML);
				org.w3c.dom.Element eNode = domMgr.findElement(eDef, "node");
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

			// add everyone to the root node
			node.securityEntries.addEveryoneAllowedEntry();
			node.securityEntries.updateCurrentEntryMap();

			this.rootNode = node;
			useLocalDef = true;
		}
	}

	void load(String id, String xmlFilePath, boolean removed) {
		// An empty ID is rejected, but null is allowed for the file import path.
		if ("".equals(id)) {
			throw new FMException(FMException.ERR_INVALID_PARAMETER);
		}

		try {
			if (xmlFilePath == null) {
				String docXML = null;
				ItaXMLServerWsIf xmlServerPort = this.connInfo.getServerProxy();

				// Removed documents are fetched with a separate server call and mark the folder
				// removed, so later lock requests fail.
				if (!removed) {
					docXML = xmlServerPort.IXSLoadDocument2(this.connInfo.sessionID, id);
				}
				else {
					// load removed documents in ITA
					docXML = xmlServerPort.IXSLoadRemovedDocument(this.connInfo.sessionID, id);
					this.removed = true;
				}
				// parseDocXML with contentOnly false also sets ID, database, filing view, date,
				// retention fields and descriptors from the document metadata.
				this.loadDOMTree(this.parseDocXML(docXML, false));
			}
			else {
				// The file holds folder content only, as exportFile writes it, so ID and metadata
				// are not changed on this path.
				DomManager domMgr = new DomManager();
				domMgr.loadDOMTreeFromFile(xmlFilePath);
				String contentXML = domMgr.saveDOMTree();
				this.loadDOMTree(contentXML);
			}

			// Clearing both flags makes the loaded state the clean baseline the next backup()
			// snapshots.
			dirty = false;
			changed = false;

		}
		catch (Exception exc) {
			throw new FMException(exc);
		}
	}

	/**
	 * Build the XML tree for the FMN document content.
	 *
	 * @return DomManager
	 */
	DomManager createDOMTree() {
		DomManager domMgr = new DomManager();
		// The root element carries the folder's ID and name; the order of definition, attributes
		// and relations matches what loadDOMTree reads.
		org.w3c.dom.Element eFolder = domMgr.newXMLDocument("folder");

		domMgr.addAttribute(eFolder, "id", this.getID());
		domMgr.addAttribute(eFolder, "name", name);

		org.w3c.dom.Element eDef = domMgr.addElement(eFolder, "definition", null);
		// The extends element is written only when a definition ID is set; loadDOMTree uses its
		// presence to reload that definition.
		if (!"".equals(defID)) {
			domMgr.addElement(eDef, "extends", defID);
		}
		// A local definition stores the full root node inside the definition element; a refined
		// folder writes only its refinements directly under it.
		if (useLocalDef) {
			// need to store full node information
			org.w3c.dom.Element eRootNode = rootNode.createDOMElement(domMgr);
			rootNode.createDOMTree(eRootNode);
			eDef.appendChild(eRootNode);
		}
		else {
			// need to store node-refinement information only
			rootNode.createDOMTree(eDef);
		}

		eFolder.appendChild(attributes.createDOMElement(domMgr));

		org.w3c.dom.Element eRelations = domMgr.addElement(eFolder, "relations", null);
		// Relations are collected from the root node tree into one relations element.
		rootNode.createRelations(eRelations);

		return domMgr;
	}

	/**
	 * Loads the folder content (name, definition, attributes and relations) from the given XML.
	 *
	 * @param contentXML string
	 */
	void loadDOMTree(String contentXML) {
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eFolder = domMgr.loadDOMTree(contentXML);
		// A missing folder element is reported as ERR_INVALID_FOLDER.
		if (eFolder == null) {
			throw new FMException(FMException.ERR_INVALID_FOLDER);
		}

		name = domMgr.getAttributeText(eFolder, "name");
		// The backup name is synchronized so a restore after loading does not bring back an older
		// name.
		backupName = name;
		org.w3c.dom.Element eDef = domMgr.findElement(eFolder, "definition");
		// With an extends element, setDefID reloads the definition from the server and replaces
		// the root, and only then are refined nodes from this XML applied on top, so this path
		// needs a server connection even for file imports.
		if (domMgr.isElementExists(eDef, "extends")) {
			// folder is refined from an existing folder def
			String defId = domMgr.getElementText(eDef, "extends");
			this.setDefID(defId);
			if (domMgr.isElementExists(eDef, "node")) {
				rootNode.loadRefinedNodes(eDef);
			}
		}
		else if (domMgr.isElementExists(eDef, "node")) {
			// folder is using a local definition
			rootNode.loadDOMTree(domMgr.findElement(eDef, "node"));
		}
		else {
			// Without any definition the name is kept but attributes and relations are not loaded.
			return; // no definition found
		}

		attributes.setParentFolder(this);
		attributes.loadDOMElement(eFolder);

		if (rootNode == null) {
			throw new FMException(FMException.ERR_OBJECT_NOTINIT);
		}

		rootNode.loadRelations(eFolder);
	}

	/**
	 * Build a FMN document from this folder instance.
	 *
	 * @param content DomManager holding the folder content XML.
	 * @return new XML String 
	 */
	String buildDocXML(DomManager content) {
		DomManager domMgr = new DomManager();

		// The wrapper element records the folder's ID, the type "folder" and the version "3.0".
		org.w3c.dom.Element eDoc = domMgr.newXMLDocument("doc");
		domMgr.addAttribute(eDoc, "id", this.getID());
		domMgr.addAttribute(eDoc, "type", "folder");
		domMgr.addAttribute(eDoc, "version", "3.0");

		org.w3c.dom.Element eMetadata = domMgr.addElement(eDoc, "metadata", null);
		domMgr.addElement(eMetadata, "database", database);
		domMgr.addElement(eMetadata, "fview_id", filingView);
		// The date element is written only when a date is set, while the retention basedate
		// attribute is written as an empty string when null, which Xml2Date reads back as null.
		if (date != null) {
			domMgr.addElement(eMetadata, "date", Date2Xml(date));
		}

		// store retention meta data
		org.w3c.dom.Element eRetention = domMgr.addElement(eMetadata, "retention", null);
		domMgr.addAttribute(eRetention, "changed", Boolean.toString(retentionDirty));
		domMgr.addAttribute(eRetention, "rule", retentionRule);
		domMgr.addAttribute(eRetention, "basedate", Date2Xml(retentionBaseDate));
		domMgr.addAttribute(eRetention, "hold", Boolean.toString(retentionHold));

		eMetadata.appendChild(descriptors.createDOMElement(domMgr));

		String contentXML = content.saveDOMTree();
		// The folder content XML is stored as the text of the content element, and parseDocXML
		// reads it back from there.
		org.w3c.dom.Element eContent = domMgr.addElement(eDoc, "content", contentXML);
		domMgr.addAttribute(eContent, "rep", "0");
		domMgr.addAttribute(eContent, "part", "0");
		domMgr.addAttribute(eContent, "encoding", "xml");

		return domMgr.saveDOMTree();
	}

	/**
	 * Parse out the content from a FMN document.
	 *
	 * @param docXML Document XML to parse.
	 * @param contentOnly If set, only the content of the XML will be parsed.
	 * @return Content XML
	 */
	String parseDocXML(String docXML, boolean contentOnly) {
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eDoc = domMgr.loadDOMTree(docXML);
		// contentOnly true is used when reading definitions, so the folder's own fields are left
		// alone.
		if (!contentOnly) {
			// the complete document information is loaded
			this.id = domMgr.getAttributeText(eDoc, "id");
			// Metadata errors are only logged: fields assigned before the failure keep their new
			// values, the rest keep the old ones, and the content is still returned.
			try {
				org.w3c.dom.Element eMetadata = domMgr.findElement(eDoc, "metadata");
				database = domMgr.getElementText(eMetadata, "database");
				filingView = domMgr.getElementText(eMetadata, "fview_id");
				date = Xml2Date(domMgr.getElementText(eMetadata, "date"));

				// retrieve retention information
				org.w3c.dom.Element eRetention = domMgr.findElement(eMetadata, "retention");
				// Without a retention element the previous retention values stay in place.
				if (eRetention != null) {
					retentionRule = domMgr.getAttributeText(eRetention, "rule");
					retentionBaseDate = Xml2Date(domMgr.getAttributeText(eRetention, "basedate"));
					retentionHold = Boolean.parseBoolean(domMgr.getAttributeText(eRetention, "hold"));
				}

				descriptors.loadDOMElement(eMetadata);
			}
			catch (Exception exp) {
				log.error("Parsing the XML stream failed", exp);
			}
		}
		return domMgr.getElementText(eDoc, "content");
	}

	/**
	 * Convert an ITA xml date string into an Java util Date.
	 *
	 * @param strDate String The ITA date String to convert.
	 * @return java.util.Date
	 */
	private Date Xml2Date(String strDate) {
		Date dateToReturn = null;
		try {
			// Null or empty strings yield null without logging; unparsable strings are logged and
			// also yield null. A new formatter per call avoids sharing a SimpleDateFormat, which
			// is not thread-safe.
			if (strDate != null && strDate.length() != 0) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ssZ");
				dateToReturn = sdf.parse(strDate);
			}
		}
		catch (Exception exp) {
			log.error("Parsing the XML Date " + strDate + " failed", exp);
		}
		return dateToReturn;
	}

	/**
	 * Transformation of a java util Date to a ITA date String.
	 *
	 * @param date
	 * @return String
	 */

	private String Date2Xml(Date date) {
		// A null date becomes an empty string; otherwise the date is formatted in the JVM's
		// default time zone with a numeric offset, in the same pattern Xml2Date parses.
		String strDate = "";
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			strDate = sdf.format(date);
		}

		return strDate;

	}

	 @Override
	public String getClassificationSchemeID() {
		return null;
	}

	 @Override
	public String getClassificationSchemeNodeID() {
		return null;
	}

	 @Override
	public void setClassificationSchemeNodeID(String id) {
		throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	 @Override
	public void checkEditDescriptorRight() {
		// new folders need no check
		if( isNew())
			return;
		
		// ask for rights via the server using the folder class
		if( this.connInfo.documentServer == null || this.connInfo.blSession == null)
			throw new FMException( FMException.ERR_ACCESSDENIED_EDIT_DESCRIPTORS);
		
		IArchiveFolderClass archiveFolderClass = null;
		try {
			// The class is looked up by getClassID, which is the filing view; a MetaDataException
			// leaves it null, which is then treated as access denied.
			archiveFolderClass = this.connInfo.documentServer.getArchiveFolderClass( this.getClassID(), this.connInfo.blSession);
		} catch (MetaDataException e) {}
		if( archiveFolderClass == null)
			throw new FMException( FMException.ERR_ACCESSDENIED_EDIT_DESCRIPTORS);
		
		// 8: the edit descriptors right
		if( !this.connInfo.documentServer.getSecurityManager().hasRight( this.connInfo.blSession, archiveFolderClass, 8L))
			throw new FMException( FMException.ERR_ACCESSDENIED_EDIT_DESCRIPTORS);
	}

	// recursive search for a node with the given id
	private INode getSubnodeByID(INode parent, String id) {
		// check the subs
		INode node = null;
		// Depth-first search that stops at the first match, so with duplicate IDs the first node
		// in pre-order wins.
		INodes nodes = (INodes) parent.getChildNodes();
		for (int i = 0; i < nodes.getCount() && node == null; i++) {
			INode n = nodes.getItem(i);
			if (id.equals(n.getID())) {
				node = n;
			}
			else {
				node = getSubnodeByID(n, id);
			}
		}
		return node;
	}

	/**
	 * Returns the Node with the given ID if it exists in the folder (searches
	 * all subtrees).
	 *
	 * @param id The ID which should be checked.
	 * @return INode
	 */
	 @Override
	public INode getNodeByID(String id) {
		// Null or empty IDs return null; the search starts at the root's children, so the root
		// node itself is never returned.
		if (id == null || id.length() == 0) {
			return null;
		}

		INode node = null;
		INodes nodes = this.getNodes();
		for (int i = 0; i < nodes.getCount() && node == null; i++) {
			INode n = nodes.getItem(i);
			if (id.equals(n.getID())) {
				node = n;
			}
			else {
				node = getSubnodeByID(n, id);
			}
		}
		return node;
	}

	 // recursive search for nodes with the same name
	private void getSubnodesByName(INode parent, String name, List<INode> list) {
		// Pre-order search that collects every match, including nodes nested under an earlier
		// match; a null name matches nodes whose name is null.
		INodes nodes = (INodes) parent.getChildNodes();
		for (int i = 0; i < nodes.getCount(); i++) {
			INode n = nodes.getItem(i);
			if ((name == null && n.getName() == null) || (name != null && name.equals(n.getName()))) {
				list.add(n);
			}
			getSubnodesByName(n, name, list);
		}
	}

	/**
	 * Returns a List object with nodes, which titles match the searching
	 * criteria (the method searches the entire folder including all subnodes).
	 *
	 * @param name The name which should be searched for.
	 * @return List<INode>
	 */
	 @Override
	public List<INode> getNodesByName(String name) {
		// Results are in pre-order: each top-level match comes before the matches below it.
		ArrayList<INode> list = new ArrayList<INode>();
		INodes nodes = this.getNodes();
		for (int i = 0; i < nodes.getCount(); i++) {
			INode n = nodes.getItem(i);
			if ((name == null && n.getName() == null) || (name != null && name.equals(n.getName()))) {
				list.add(n);
			}
			Folder.this.getSubnodesByName(n, name, list);
		}
		return list;
	}

	 @Override
	public void prepareDocumentQuery(IQueryParameter property) {
		throw new FMException(FMException.ERR_NOTSUPPORTED);
	}

	 @Override
	public IAdditionalItems<ICommentItem> getCommentItems() {
		// Each call returns a new, empty collection through a raw cast, so items added to it are
		// not kept by the folder; the other item getters below work the same way.
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public IAdditionalItems<ILikeItem> getLikeItems() {
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public IAdditionalItems<IRatingItem> getRatingItems() {
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public IAdditionalItems<IPositionItem> getPositionItems() {
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public IAdditionalItems<IThumbnailItem> getThumbnailItems() {
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public IAdditionalItems<IUserDefinedItem> getUserDefinedItems() {
		return (IAdditionalItems) new AdditionalItems();
	}

	 @Override
	public double getAverageRating() {
		return 0;
	}

	 @Override
	public IAdditionalItems getAdditionalItems(String additionalItemType) {
		return (IAdditionalItems) new AdditionalItems();
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getTextExtract(com.sytavia.blueline.
	 * FulltextExtractType, java.lang.String, boolean)
	 */
	 @Override
	public String getTextExtract(FulltextExtractType typeOfExtract, String fulltextDescriptorID,
			boolean removeTrailingWhitespaces) {
		return null;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDocument()
	 */
	 @Override
	public IDocument getDocument() {
		throw new BlueLineException("Not supported for ITA");
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#isArchived()
	 */
	 @Override
	public boolean isArchived() {
		// A folder counts as archived as soon as it has an ID.
		return !hasEmptyID();
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getType()
	 */
	 @Override
	public int getType() {
		return 2;
	}

	/**
	 * Alias for {@link #getID()}
	 */
	public String getId() {
		return getID();
	}

	public IValueDescriptor[] getDescriptorList() {
		return new IValueDescriptor[]{};
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#addDescriptor(com.sytavia.blueline.IValueDescriptor)
	 */
	 @Override
	public void addDescriptor(IValueDescriptor aDescriptor) {
		throw new BlueLineException("addDescriptor is not supported for ITA");
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDescriptor(com.sytavia.blueline.IDescriptor)
	 */
	 @Override
	public IValueDescriptor getDescriptor(IDescriptor aDescriptor) {
		throw new BlueLineException("getDescriptor is not supported for ITA");
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDocumentID()
	 */
	 @Override
	public IDocumentID getDocumentID() {
		try {
			// An ID the DocumentID constructor rejects is logged and gives null; getVersionKey
			// relies on that null.
			return new DocumentID(this.getID());
		} catch (BlueLineException blex) {
			log.warn("Error in getDocumentID", blex);
		}
		return null;
	}

	/**
	 * Alias for {@link #getFilingView()}
	 * @see com.sytavia.blueline.IInformationObject#getClassID()
	 */
	 @Override
	public String getClassID() {
		// The filing view serves as the class ID, which checkEditDescriptorRight and
		// getObjectClassBase use for class lookups.
		return getFilingView();
	}

	private IDocument getDocumentInterface(){
		// The interface is cached once found; a failed lookup is logged and leaves it null, so the
		// next call tries again.
		if (document != null){
			return document;
		}
		String thisId = this.getID();
		// A lookup needs a non-blank ID plus a session and a document server; otherwise null is
		// returned.
		if(thisId != null && thisId.trim().length() > 0 && this.connInfo != null && this.connInfo.blSession != null && this.connInfo.documentServer != null){
			try {
				document = this.connInfo.documentServer.getDocument4ID(thisId, this.connInfo.blSession);
			} catch (BlueLineException e) {
				log.warn("Unable to load document interface for IFolder", e);
			}
		}

		return document;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDisplayName()
	 */
	 @Override
	public String getDisplayName() {
		String displayName = null;
		// Null when no document interface can be obtained, for example for a folder without an ID.
		IDocument documentInterface = this.getDocumentInterface();
		if (documentInterface != null){
			displayName = documentInterface.getDisplayName();
		}
		return displayName;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDisplayType()
	 */
	 @Override
	public String getDisplayType() {
		String displayType = null;
		IDocument documentInterface = this.getDocumentInterface();
		if (documentInterface != null){
			displayType = documentInterface.getDisplayType();
		}
		return displayType;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getInternalDescriptorList()
	 */
	 @Override
	public IValueDescriptor[] getInternalDescriptorList() {
		return new IValueDescriptor[]{};
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getInformationObjectType()
	 */

	 @Override
	public InformationObjectType getInformationObjectType() {
		return InformationObjectType.FOLDER;
	}

	 @Override
	public INotificationSubscription[] getNotificationSubscriptions() {
		return new INotificationSubscription[]{};
	}

	 @Override
	public INotificationSubscription createNotificationSubscription(SubscriptionType subscriptionType) {
		throw new BlueLineException("createNotificationSubscription is not supported for ITA");
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getObjectClassBase()
	 */
	 @Override
	public IArchiveFolderClass getObjectClassBase() {
		// Needs connInfo and its document server; lookup errors propagate here, while
		// getObjectClass turns a BlueLineException into null.
		return this.connInfo.documentServer.getArchiveFolderClass(this.getFilingView(), this.connInfo.blSession);
	}

	 @Override
	public boolean hasRight(ISession session, long right) {
		try {

			IArchiveFolderClass ac = getObjectClassBase();
			// The passed session is cast to Session and its own document server is used, not the
			// one in connInfo; a BlueLineException gives false.
			return ((Session)session).getDocumentServer().getSecurityManager().hasRight(session, ac, right);

		}catch (BlueLineException blex) {
			log.warn("Error in hasRight", blex);
		}
		return false;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#hasRightByObjectClass(com.sytavia.blueline.ISession, long)
	 */
	 @Override
	public boolean hasRightByObjectClass(ISession session, long right) {
		return hasRight(session, right);
	}

	 @Override
	public void refresh() {
		throw new BlueLineException("refresh is not supported for ITA");

	}

	 @Override
	public void refresh(boolean reloadLockStates) {
		throw new BlueLineException("refresh is not supported for ITA");

	}

	 @Override
	public IValueDescriptor removeDescriptor(IDescriptor aDescriptor) {
		throw new BlueLineException("removeDescriptor is not supported for ITA");

	}

	/**
	 * Same as getNodes().
	 */
	 @Override
	public INodes getNodes2() {
		return this.getNodes();
	}

	 @Override
	public boolean hasInstanceRights() {
		return false;
	}

	 @Override
	public void setDescriptorValue(String descriptorIDorAlias, String value) {
		throw new BlueLineException("setDescriptorValue is not supported for ITA");
	}

	/**
	 * {@link com.sytavia.blueline.IInformationObject#hasRight(Object)}
	 *
	 * @return always false
	 */
	 @Override
	public boolean hasRight(Object rightType) {
		return false;
	}


	/**
	 * @see com.sytavia.blueline.IDocument#isUseParentRights()
	 */
	 @Override
	public boolean isUseParentRights() {
		return false;
	}

	/**
	 * @see com.sytavia.blueline.IDocument#setUseParentRights(boolean)
	 */
	 @Override
	public void setUseParentRights(boolean useParentRights) {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public IExtSecurityEntries getSecurityEntries() {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public void denyRight(Object right) {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public void removeRightDenial(Object right) {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public boolean hasDelegateRight(Object right) {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public void copyRightsFromClass() {
		throw new BlueLineException("Not supported for ITA");
	}

	 @Override
	public IRepresentation[] getRepresentationList() {
		return new IRepresentation[]{};
	}

	 @Override
	public void setDefaultRepresentation(int index) {
		throw new BlueLineException("Cannot fetch a representation from a folder");
	}

	 @Override
	public int getDefaultRepresentation() {
		return 0;
	}

	 @Override
	public void addPartDocument(IDocumentPart partDocument, int representationNumber) {
		throw new BlueLineException("Cannot add a part document to a folder.");
	}

	 @Override
	public IDocumentPart addPartDocument(String filePath, int representationNumber) {
		throw new BlueLineException("Cannot add a part document to a folder.");
	}

	 @Override
	public IRepresentation addRepresentation(String label, String comment) {
		throw new BlueLineException("Cannot add a representation to a folder.");
	}

	 @Override
	public IRepresentation addRepresentation(IRepresentation representation) {
		throw new BlueLineException("Cannot add a representation to a folder.");
	}

	 @Override
	public void addOverlay(int representationNumber, int partNumber, IOverlay overlay) {
		throw new BlueLineException("Cannot add an annotation to a folder.");
	}

	 @Override
	public IRepresentation getRepresentation(int repNumber) {
		throw new BlueLineException("Cannot fetch a representation from a folder");
	}

	 @Override
	public ICreator getCreator() {
		ICreator creator = null;
		IDocument documentInterface = this.getDocumentInterface();
		if (documentInterface != null){
			creator = documentInterface.getCreator();
		}
		return creator;
	}

	 @Override
	public ICreator getDocumentCreator() {
		ICreator creator = null;
		IDocument documentInterface = this.getDocumentInterface();
		if (documentInterface != null){
			creator = documentInterface.getDocumentCreator();
		}
		return creator;
	}

	 @Override
	public IDocumentPart getPartDocument(int representationNumber, int partDocumentNumber) {
		throw new BlueLineException("Cannot fetch a representation from a folder");
	}

	 @Override
	public int getRepresentationCount() {
		return 0;
	}

	 @Override
	public int getPartDocumentCount(int representationNumber) {
		return 0;
	}

	 @Override
	public int getVersionNumber() {
		// Zero when no document interface can be obtained; getVersionNo returns the same number as
		// a string.
		int vNr = 0;
		IDocument documentInterface = this.getDocumentInterface();
		if (documentInterface != null){
			vNr = documentInterface.getVersionNumber();
		}
		return vNr;
	}

	 @Override
	public String getVersionNo() {
		return Integer.toString(getVersionNumber());
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getArchiveClass()
	 */
	 @Override
	public IArchiveClass getArchiveClass() {
		return null;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getObjectClass()
	 */
	 @Override
	public IObjectClass getObjectClass() {
		try {
			return getObjectClassBase();
		} catch (BlueLineException e) {
			// no object class available
		}
		return null;
	}

	 @Override
	public void setClassID(String classId) {
		throw new FMException("setClassID is not supported for ITA");
	}

	 @Override
	public String getVersionKey() {
		// A folder without a valid ID has no document ID and so no version key.
		IDocumentID documentID = this.getDocumentID();
		// Depends on getDocumentID returning null for an ID it cannot parse.
		return documentID != null ? documentID.getUniqueKey() : null;
	}

	 @Override
	public void setDocumentDate(Date date) {
		throw new FMException("setDocumentDate is not supported for ITA");
	}

	 @Override
	public String getRetentionRuleId(){
		return null;
	}

	 @Override
	public void setRetentionRuleId(String retentionRuleId){
		if (retentionRuleId == null){
			return;
		}
		throw new BlueLineException("setRetentionRuleId is not supported for ITA");
	}

	 @Override
	public boolean isRetentionHold(){
		return false;
	}

	 @Override
	public boolean isRemoved(){
		return false;
	}

	 @Override
	public boolean isVerifyRetentionBaseDate() {
		return false;
	}

	 @Override
	public void setVerifyRetentionBaseDate(boolean verifyRetentionBaseDate) {
		//Not supported for ITA
		return;
	}


	 @Override
	public com.sytavia.blueline.lock.ILockInfo getCheckOutInfo() {
		return null;
	}

	 @Override
	public void setIndexOnly(boolean isIndexOnly) {
		throw new BlueLineException("setIndesOnly is not supported for ITA");
	}

	 @Override
	public boolean isIndexOnly() {
		return false;
	}


	 @Override
	public int getMutability() {
		return 4;
	}

	 @Override
	public int getReleaseStatus() {
		return 0;
	}

	 @Override
	public boolean isCurrentVersion() {
		return true;
	}

	 @Override
	public void denyRight(ISession session, long right) {
		throw new BlueLineException("denyRight is not supported for ITA");
	}

	 @Override
	public void removeRightDenial(ISession session, long right) {
		throw new BlueLineException("removeRightDenial is not supported for ITA");
	}

	 @Override
	public void setVersionComment(String comment) {
		throw new BlueLineException("setVersionComment is not supported for ITA");
	}

	 @Override
	public String getVersionComment() {
		return null;
	}

	 @Override
	public void setCurrentVersion(boolean setAsCurrentVersion) {
		throw new BlueLineException("setCurrentVersion is not supported for ITA");
	}

	 @Override
	public void setSynchronousReplication(int mode, String synchronousReplicationGroupID, boolean tryOthersOnError) {
		throw new BlueLineException("setSynchronousReplication is not supported for ITA");
	}

	 @Override
	public boolean isSynchronousReplicationFailed() {
		return false;
	}

	 @Override
	public List<ISynchronousReplicationInfo> getSynchronousReplicationInfo() {
		return new ArrayList<ISynchronousReplicationInfo>();
	}

	 @Override
	public boolean isExternal() {
		return false;
	}

	 @Override
	public boolean hasAnnotatedParts() {
		return false;
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#setDatabase(com.sytavia.blueline.IDatabase)
	 */
	 @Override
	public void setDatabase(IDatabase database) {
		// Delegates to setDatabaseName, with the same rule that stored folders cannot change
		// database; null is rejected.
		if(database != null) {
			this.setDatabaseName(database.getDatabaseName());
		} else {
			throw new BlueLineException("Setting database to null is not supported");
		}
	}

	/**
	 * @see com.sytavia.blueline.IInformationObject#getDescriptionAsXML()
	 */
	 @Override
	public String getDescriptionAsXML() {
		return null;
	}

	 @Override
	public void markAsExternal() {
		throw new BlueLineException("markAsExternal is not supported for ITA");
	}

	 @Override
	public void refresh(boolean reloadLockStates, boolean includedContentParts) {
		throw new BlueLineException("refresh is not supported for ITA");
	}

	 @Override
	public void setInternalDocument(IDocument document) {
		this.document = document;
	}

	 @Override
	public int deleteReplicas(Set<IDataStore> dataStorePool, int keepNumberOfReplicas, boolean keepSynchronousReplicas) {
		throw new BlueLineException("deleteReplicas is not supported for ITA");
	}

	 @Override
	public IAuditQuery prepareAuditTrailQuery() {
		throw new BlueLineException("prepareAuditTrailQuery is not supported for ITA");
	}

	 @Override
	public String getOwnerID() {
		return null;
	}

	 @Override
	public void setOwnerID(String ownerID) {
		throw new BlueLineException("setOwnerID is not supported for ITA");
	}

	 @Override
	public void removeRepresentation(int repNumber) {
		throw new BlueLineException("Cannot remove a representation from a folder.");
	}

	 @Override
	public IInformationObject getPrimaryParent() {
		return null;
	}

	 @Override
	public boolean hasPrimaryParent() {
		return false;
	}

	 @Override
	public void updatePrimaryParent(IInformationObject primaryParent) {
		if (primaryParent != null) {
			throw new BlueLineException(
					"The primary parent feature is not supported for ITA.");
		}
	}

	 @Override
	public String getRowFootnoteText(String entryFormat) {
		return null;
	}

	 @Override
	public String getDatabaseID(){
		// Resolves the name through the session; null when there is no session or the name is
		// unknown.
		String dbName = this.getDatabaseName();
		if (dbName != null && this.connInfo != null && this.connInfo.blSession != null){
			IDatabase db = this.connInfo.blSession.getDatabaseByName(dbName);
			if (db != null){
				return db.getDatabaseID();
			}
		}
		return null;
	}

	 @Override
	public String getDatabase() {
		return getDatabaseName();
	}

	 @Override
	 public void setReleaseStatus(int newReleaseStatus) {
		  // Only 0, the value getReleaseStatus returns, is accepted.
		  if (newReleaseStatus != 0) {
				throw new BlueLineException("ReleaseStatus " + newReleaseStatus + " is not valid For ITA.");
		  }
	 }


	 @Override
	public ISession getSession() {
		// Needs connInfo to be set; getDescriptorValue depends on this as well.
		return this.connInfo.blSession;
	}

	 @Override
	public ICreationContext getCreationContext() {
		return ItaCreationContext.getInstance();
	}

	 @Override
	public IDocumentPart addContentLinkPartDocument(int repNo, ContentLinkType linkType, String link) {
		throw new BlueLineException("Adding content links is not supported for ITA");
	}

	 @Override
	public boolean hasLinkedContent() {
		return false;
	}

	 @Override
	public IUpdateMutabilityConfiguration getUpdateMutabilityConfiguration(int mutability, Set<String> representationPartKeys){
		throw new FMException(FMException.ERR_NOTSUPPORTED, "Updating the mutability of a record is not supported for ITA");
	}

	 @Override
	public ICopyRecordConfiguration getCopyRecordConfiguration() {
		throw new FMException(FMException.ERR_NOTSUPPORTED, "Copying a record is not supported for ITA");
	}

	 @Override
	public Map<String, ContentValidationStatus> validateContent(IDataStore dataStore, boolean downloadContent) {
		throw new FMException(FMException.ERR_NOTSUPPORTED, "Content validation is not supported for records");
	}

	 @Override
	public VersionIdentifier getStaticLinksVersionIdentifier() {
		return VersionIdentifier.CURRENT_VERSION;
	}

	 @Override
	public void setStaticLinksVersionIdentifier(VersionIdentifier versionIdentifier) {
		// Only CURRENT_VERSION, the value the getter returns, is accepted.
		if(!VersionIdentifier.CURRENT_VERSION.equals(versionIdentifier)){
			throw new FMException(FMException.ERR_NOTSUPPORTED, "setStaticLinksVersionIdentifier is not supported for ITA");
		}
	}

	 @Override
	public ILockInfo tryLock() {
		try{
			// A server lock is taken only when the folder has no lock at all; a lock held
			// elsewhere is returned unchanged. After locking, the lock info is read again and
			// marked as created now.
			ILockInfo lock = this.getLockInfo();
			if (FMLockState.NOLOCK.equals(lock.getLockState())){
				this.lockObject();
				lock = this.getLockInfo();
				((LockInfo)lock).setCreatedNow();
			}
			return lock;
		}catch (FMException e){
			// An FMException whose message contains IXS0108 is swallowed and the current lock info
			// returned; any other FMException is rethrown.
			if(!e.getMessage().contains("IXS0108")){
				throw e;
			}
		}
		return this.getLockInfo();
	}

	 @Override
	public void revokeLock() {
		throw new FMException(FMException.ERR_NOTSUPPORTED, "revokeLock is not supported for ITA");
	}

	 @Override
	public ILockInfo findLockInfo() {
		return this.getLockInfo();
	}

	 @Override
	public boolean isLockedObject(){
		// Asks the server on each call and is true only for a lock held by the current session.
		return FMLockState.LOCKBYSELF.equals(this.getLockInfo().getLockState());
	}

	 @Override
	public void refreshAdditionalItems(List<AdditionalItemType> additionalItemTypes, boolean includeDeletedItems){
		throw new BlueLineException("refreshAdditionalItems is not supported for ITA");
	}

	 @Override
	 public String findAdaptiveCard(String templateID, Locale locale, Map<String, String> parameters) {
	 	throw new NotImplementedException("findAdaptiveCard()");
	 }
	 

	 /**
	  * {@inheritDoc}
	  */
	@Override
	public List<INode> refreshNodes(boolean reloadLockStates) {
		throw new BlueLineException("refresh nodes is not supported for ITA");
	}
  
	@Override
	 public boolean addInformationObjectToNode(String connectedIoID, String nodeID) throws BlueLineException {
		throw new BlueLineException("addInformationObjectToNode is not supported for ITA");
	 }
	
	/**
	 * {@inheritDoc}
	 */
	 @Override
  public void reindexFulltext() {
			throw new BlueLineException("Reindexing fulltext is not supported for ITA.");
		}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean executeDmnDefinition(IDmnDefinition dmnDefinition)
			throws BlueLineException {
		throw new BlueLineException("Executing a DMN definition is not supported for ITA.");
	}
	
	@Override
  public boolean areDescriptorsCompletelyFetched(){
    /*
     *  There is no such problem in ITA.
     */
    return true;
  }
	
	@Override
	public void ensureDescriptorsCompletelyFetched(){
	  /* There is no such problem in ITA */
	}
	
  
  @Override
  public String getDescriptorValue(String descriptorIDorAlias) {
	String descid;
    // The identifier is first resolved as a descriptor name or alias; if that finds nothing it is
    // used as a descriptor ID directly.
    IDescriptor desc = this.connInfo.documentServer.getDescriptorForName(getSession(), descriptorIDorAlias);
    // if we got a desc, use its id otherwise assume id
    if(desc != null) {
      descid = desc.getId();
    } else {
      descid = descriptorIDorAlias;
    }
    IFolderDescriptors descs = this.getDescriptors();
    IFolderDescriptor current = null;
    // Linear scan that stops at the first descriptor with that ID.
    for(int i=0; current == null && i < descs.getCount(); ++i){
      IFolderDescriptor fd = descs.getItem(i);
      if(fd.getID().equals(descid)) {
        current = fd;
      }
    }  
    if(current == null) {
      return null;
    }
    // No descriptor, or null values, give null; otherwise the values are joined by
    // getStringForValues.
    String[] values = current.getValues();
    if(values != null) {
      return getStringForValues(values);
    } else {
      return null;
    }
  }

  @Override
  public <S> S getDescriptorValue(String descriptorIdentifier, Class<S> type) {
	// All the typed descriptor accessors and bulk descriptor operations from here on throw
	// NotImplementedException.
	throw new NotImplementedException("Method: getDescriptorValue");
	// No Implementation in ITA
  }

  @Override
  public <S> List<S> getDescriptorValues(String descriptorIdentifier, Class<S> type) {
	throw new NotImplementedException("Method: getDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void setDescriptorValueTyped(String descriptorIDorAlias, Object value) throws BlueLineException {
	throw new NotImplementedException("Method: setDescriptorValueTyped");
	// No Implementation in ITA
  }
  
  @Override
  public void setDescriptorValues(String descriptorIdentifier, List values) throws BlueLineException {
	throw new NotImplementedException("Method: setDescriptorValues");
	// No Implementation in ITA
  }


  @Override
  public void setMultipleDescriptorValues(Map<String,Object> descriptorValueMapping) throws BlueLineException {
	throw new NotImplementedException("Method: setMultipleDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void addValueToMultivalueDescriptor(String descriptorIdentifier, Object value) throws BlueLineException {
	throw new NotImplementedException("Method: addValueToMultivalueDescriptor");
	// No Implementation in ITA
  }

  @Override
  public void addValuesToMultivalueDescriptor(String descriptorIdentifier, List values) throws BlueLineException {
	throw new NotImplementedException("Method: addValuesToMultivalueDescriptor");
	// No Implementation in ITA
  }

  @Override
  public void mergeDescriptorValues(List<String> descriptorIdentifiers, IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: mergeDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void mergeDescriptorValues(IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: mergeDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void cloneDescriptorValues(List<String> descriptorIdentifiers, IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: cloneDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void cloneDescriptorValues(IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: cloneDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void synchronizeDescriptorValues(IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: synchronizeDescriptorValues");
	// No Implementation in ITA
  }

  @Override
  public void synchronizeDescriptorValues(List<String> descriptorIdentifiers, IInformationObject sourceInformationObject) throws BlueLineException {
	throw new NotImplementedException("Method: synchronizeDescriptorValues");
	// No Implementation in ITA
  }

  private String getStringForValues(String[] values){
    // One value is returned as is, several are joined as "[a,b]" with commas and no spaces, and an
    // empty array gives null.
    if(values.length == 1) {
      return values[0];
    } else if(values.length > 1) {
      StringBuilder sb = new StringBuilder("[");
      for(int i=0; i< values.length;++i){
        sb.append(values[i]);
        if(i != values.length-1){
          sb.append(',');
        }
      }
      sb.append("]");
      return sb.toString();
    } else {
      return null;
    }
  }

	@Override
	public void verifyInheritedPrimaryParentDescriptors() {
	}

}
