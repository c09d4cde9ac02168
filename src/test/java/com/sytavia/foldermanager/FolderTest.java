/*
 * Tests folders built from DEF0001 or without any definition, saved through ItaXMLServer and read
 * back. As in FolderDefinitionTest, each test gets its own server and a connection as jdoe with
 * role R-HR and client 42. The usual path is createFolder, init, edits, commit, and then a reload
 * through getFolder by the new ID to check what was stored. A folder that has been saved needs
 * lockObject before it can be edited, while weakLock admits only new elements; second connections
 * as other users check lock info and rights. rollback returns a folder, including the very objects
 * it holds, to its last committed state.
 */
package com.sytavia.foldermanager;

import static com.sytavia.foldermanager.FolderDefinitionTest.assertCode;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.Owner;
import com.sytavia.itaxmlserver.replacement.ItaXMLServer;

class FolderTest {
	/**
	 * Both fields are set up again for every test and released in stopServer, which logs out
	 * before it stops the server.
	 */
	private ItaXMLServer server;
	private IFolderConnection conn;

	@BeforeEach
	void connect() throws Exception {
		server = TestServer.start();
		conn = TestServer.connect(server, TestServer.session("jdoe", "R-HR", 42));
	}

	@AfterEach
	void stopServer() {
		conn.logout();
		server.stop();
	}

	/** A new folder from the definition DEF0001, named and committed, with no lock held. */
	private IFolder savedFolder(String name) throws FMException {
		// A new, uncommitted folder accepts edits without a lock; once it is committed, further
		// changes need lockObject, as rulesAndErrors checks.
		IFolder folder = conn.createFolder();
		folder.init(conn.getFolderDefinitions().getItemByID("DEF0001"));
		folder.setName(name);
		folder.commit();
		return folder;
	}

	/**
	 * Looks only among top-level nodes and returns null for an unknown ID, which the checks for
	 * removed nodes rely on.
	 */
	private static INode node(IFolder folder, String id) {
		return folder.getNodes().getItemByID(id);
	}

	/**
	 * getChildNodes returns a wider type, so it is cast to INodes before the lookup by ID.
	 */
	private static INode child(INode parent, String id) {
		return ((INodes) parent.getChildNodes()).getItemByID(id);
	}

	@Test
	void createFromDefinitionAndLoadBack() throws Exception {
		// A fixed instant, so the reloaded date can be compared with equals.
		Date created = new Date(1700000000000L);
		IFolder folder = conn.createFolder();
		folder.init(conn.getFolderDefinitions().getItemByID("DEF0001"));
		folder.setName("Miller, John");
		folder.setDatabase("HRDB");
		folder.setFilingView("FV-PERSONNEL");
		folder.setDate(created);
		IAttribute attribute = folder.getAttributes().addNew();
		attribute.setName("Personnel no");
		attribute.setValue("4711");
		attribute.setData("#1");
		IFolderDescriptor descriptor = folder.getDescriptors().addNew();
		descriptor.setID("0017");
		descriptor.addValue("4711");
		// Descriptor values keep the order in which they were added, as the array check after
		// reload expects.
		descriptor.addValue("4712");
		folder.commit();
		// The ID is assigned on commit and is used from here on to load the folder back.
		assertNotEquals("", folder.getID());

		IFolder loaded = conn.getFolder(folder.getID());
		assertEquals("Miller, John", loaded.getName());
		assertEquals("DEF0001", loaded.getDefinitionID());
		assertEquals("HRDB", loaded.getDatabase());
		assertEquals("FV-PERSONNEL", loaded.getFilingView());
		assertEquals(created, loaded.getDate());
		assertEquals("4711", loaded.getAttributes().getItemByName("Personnel no").getValue());
		assertEquals("#1", loaded.getAttributes().getItemByName("Personnel no").getData());
		assertArrayEquals(new String[] { "4711", "4712" }, loaded.getDescriptors().getItemByID("0017").getValues());
		// The folder takes over DEF0001's tree: five top-level nodes, N-OLD below N-CONTRACTS and
		// N-VIEWER's window ID.
		assertEquals(5, loaded.getNodes().getCount());
		assertEquals("Old contracts", child(node(loaded, "N-CONTRACTS"), "N-OLD").getName());
		assertEquals("WND-VIEWER", node(loaded, "N-VIEWER").getActiveXWindowDefinitionID());
		// A folder freshly loaded from the server is not dirty.
		assertFalse(loaded.isDirty());
	}

	@Test
	void createWithoutDefinitionAndLoadBack() throws Exception {
		IFolder folder = conn.createFolder();
		// With a null definition the folder starts with no nodes, and its definition ID reads back
		// as an empty string.
		folder.init(null);
		folder.setName("Local folder");
		// A node added to the folder can be cast to INodeDefinition, which is what allows it to be
		// named.
		INodeDefinition inbox = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		inbox.setName("Inbox");
		INodeDefinition outbox = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		outbox.setName("Outbox");
		assertEquals(1, outbox.getIndex());
		// Indexes follow insertion order, 0 then 1; moving Outbox to 0 pushes Inbox to 1, and that
		// order survives the reload.
		outbox.setIndex(0);
		folder.commit();

		IFolder loaded = conn.getFolder(folder.getID());
		assertEquals("", loaded.getDefinitionID());
		assertEquals(2, loaded.getNodes().getCount());
		assertEquals("Outbox", loaded.getNodes().getItem(0).getName());
		assertEquals("Inbox", loaded.getNodes().getItem(1).getName());
		// A node added in the folder itself, rather than taken from a definition, reports isLocal
		// as true.
		assertTrue(loaded.getNodes().getItem(0).isLocal());
	}

	@Test
	void lockUnlockAndLockInfo() throws Exception {
		IFolder folder = savedFolder("Locked");
		// A second user, asmith with client 7, gets its own connection and its own folder object
		// for the same ID.
		IFolderConnection other = TestServer.connect(server, TestServer.session("asmith", "R-HR", 7));
		IFolder seen = other.getFolder(folder.getID());
		assertEquals(FMLockState.NOLOCK, folder.getLockInfo().getLockState());

		folder.lockObject();
		assertEquals(FMLockState.LOCKBYSELF, folder.getLockInfo().getLockState());
		ILockInfo info = seen.getLockInfo();
		assertEquals(FMLockState.LOCKBYOTHER, info.getLockState());
		assertEquals("jdoe", info.getUser());
		// The lock holder is reported by user name and by client number, the latter as a string.
		assertEquals("42", info.getClient());
		// A lock held by jdoe makes asmith's lockObject throw.
		assertThrows(FMException.class, seen::lockObject);

		folder.unlockObject();
		assertEquals(FMLockState.NOLOCK, seen.getLockInfo().getLockState());
		seen.lockObject();
		// Lock state is read fresh from the server, so jdoe's object now sees asmith's lock.
		assertEquals(FMLockState.LOCKBYOTHER, folder.getLockInfo().getLockState());
		assertThrows(FMException.class, folder::lockObject);
		other.logout();
		// asmith's logout released its lock, so jdoe can lock the folder again.
		folder.lockObject();
		folder.setName("Mine");
		folder.commit();
		assertEquals("Mine", conn.getFolder(folder.getID()).getName());
	}

	@Test
	void editLockedFolderAndReload() throws Exception {
		IFolder folder = savedFolder("Edited");
		// A saved folder takes no edits until it is locked.
		folder.lockObject();
		INodes nodes = folder.getNodes();

		INodeDefinition letters = (INodeDefinition) nodes.addNew(FMNodeType.STATIC);
		letters.setName("Letters");
		IAttribute nodeAttribute = letters.getAttributes().addNew();
		nodeAttribute.setName("colour");
		nodeAttribute.setValue("red");
		letters.getPresentation().setResultDlgDefinition(FMLinkType.URL, "DLG-URL");
		// getElements belongs to INode, so the node that was created as an INodeDefinition is cast
		// back to reach it.
		IElement letter = ((INode) letters).getElements().addNew(FMLinkType.URL);
		letter.setLink("https://example.org/letter");
		IAttribute elementAttribute = letter.getAttributes().addNew();
		elementAttribute.setName("Sender");
		elementAttribute.setValue("Bank");
		// The node is also its own security object.
		ISecurityObject security = (ISecurityObject) letters;
		security.setUseDefaultRights(false);
		security.getSecurityEntries().setSecurityEntry(1023L, FMEntryType.ALLOW, "0000", "Generic");
		security.getSecurityEntries().setSecurityEntry(FMNodeRights.NODE_REMOVE_ELEMENT, FMEntryType.DENY, "R-TEMP", "Role");
		security.getObjectRightProperties().setObjectRightProperty(FMRightProperty.DENY_SA_CHANGEOWNER, FMNodeRights.NODE_EDIT);
		// the owner, here R-HR, alone may change the properties: hand it over last
		security.setOwner(new Owner("P-JDOE", "Person"));

		INodeDefinition invoices = (INodeDefinition) nodes.addNew(FMNodeType.DYNAMIC);
		invoices.setName("Invoices");
		// The query type has to be set before getQueryDefinition returns an ITA query to cast.
		invoices.setQueryDefinitionType(FMQueryType.ITA);
		IItaQueryDefinition ita = (IItaQueryDefinition) invoices.getQueryDefinition();
		ita.setSQLStatement("select * where ##0017## = '4711'");
		ita.setDatabases(new String[] { "INVOICES", "ARCHIVE" });
		ita.setSearchRangeUnit(FMSearchUnit.YEAR);
		ita.setSearchRangeCount(2);
		INodeDefinition tasks = (INodeDefinition) nodes.addNew(FMNodeType.DYNAMIC);
		tasks.setName("Tasks");
		tasks.setQueryDefinitionType(FMQueryType.WF);
		IWFQueryDefinition wf = (IWFQueryDefinition) tasks.getQueryDefinition();
		wf.setDocumentType(FMWFDocumentType.PROCESS_INSTANCE);
		wf.setSQLStatement("STATUS = 'OPEN'");
		INodeDefinition ref = (INodeDefinition) nodes.addNew(FMNodeType.FOLDERDEFREF);
		ref.setFolderDefinitionRef("DEF0002");
		INodeDefinition viewer = (INodeDefinition) nodes.addNew(FMNodeType.ACTIVEX);
		viewer.setActiveXWindowDefinitionID("WND-2");
		INodeDefinition dropped = (INodeDefinition) nodes.addNew(FMNodeType.STATIC);
		// This node is added and removed before the commit, so it is never stored; the null check
		// after reload confirms it.
		nodes.removeByID(dropped.getID());

		IElement contract = node(folder, "N-CONTRACTS").getElements().addNew(FMLinkType.DOCUMENT);
		contract.setLink("DOC-1001");
		IAttribute contractNo = contract.getAttributes().addNew();
		contractNo.setName("Contract no");
		contractNo.setValue("C-77");
		IElement droppedElement = node(folder, "N-CONTRACTS").getElements().addNew(FMLinkType.DOCUMENT);
		droppedElement.setLink("DOC-1002");
		// The element is removed by its index before commit, so only DOC-1001 is saved.
		node(folder, "N-CONTRACTS").getElements().remove(droppedElement.getIndex());
		IAttribute folderAttribute = folder.getAttributes().addNew();
		folderAttribute.setName("Status");
		folderAttribute.setValue("active");
		folder.getDescriptors().addNew().setID("0020");
		folder.getDescriptors().getItemByID("0020").addValue("X");
		folder.commit();
		// Unlocking after the commit lets the reloaded object lock the folder further down.
		folder.unlockObject();

		IFolder loaded = conn.getFolder(folder.getID());
		// Worked count: five nodes from DEF0001 plus Letters, Invoices, Tasks, the reference node
		// and the viewer node gives 10; the dropped node is not counted.
		assertEquals(10, loaded.getNodes().getCount());
		INode readLetters = node(loaded, letters.getID());
		assertEquals("Letters", readLetters.getName());
		assertEquals("red", readLetters.getAttributes().getItemByName("colour").getValue());
		assertEquals("DLG-URL", readLetters.getPresentation().getResultDlgDefinition(FMLinkType.URL));
		// An element is found by link type and link together.
		IElement readLetter = readLetters.getElements().getItemByLink(FMLinkType.URL, "https://example.org/letter");
		assertEquals("Bank", readLetter.getAttributes().getItemByName("Sender").getValue());
		ISecurityObject readSecurity = (ISecurityObject) readLetters;
		assertEquals("P-JDOE", readSecurity.getOwner().getGUID());
		assertFalse(readSecurity.getUseDefaultRights());
		assertEquals(FMNodeRights.NODE_REMOVE_ELEMENT, readSecurity.getSecurityEntries().find(FMEntryType.DENY, "R-TEMP", "Role").getRightMask());
		assertEquals(0x40000004L, readSecurity.getObjectRightProperties().find(FMRightProperty.DENY_SA_CHANGEOWNER).getRightPropertyMask());

		IItaQueryDefinition readIta = (IItaQueryDefinition) node(loaded, invoices.getID()).getQueryDefinition();
		assertEquals("select * where ##0017## = '4711'", readIta.getSQLStatement());
		assertArrayEquals(new String[] { "INVOICES", "ARCHIVE" }, readIta.getDatabases());
		assertTrue(FMSearchUnit.YEAR.equals(readIta.getSearchRangeUnit()));
		assertEquals(2, readIta.getSearchRangeCount());
		IWFQueryDefinition readWf = (IWFQueryDefinition) node(loaded, tasks.getID()).getQueryDefinition();
		assertTrue(FMWFDocumentType.PROCESS_INSTANCE.equals(readWf.getDocumentType()));
		assertEquals("DEF0002", node(loaded, ref.getID()).getFolderDefinitionRef());
		assertEquals("WND-2", node(loaded, viewer.getID()).getActiveXWindowDefinitionID());
		assertNull(node(loaded, dropped.getID()));

		// contracts belongs to the loaded folder, so the removal further down is part of that
		// folder's commit.
		IElements contracts = node(loaded, "N-CONTRACTS").getElements();
		assertEquals(1, contracts.getCount());
		assertEquals("C-77", contracts.getItemByLink(FMLinkType.DOCUMENT, "DOC-1001").getAttributes().getItemByName("Contract no").getValue());
		assertEquals("active", loaded.getAttributes().getItemByName("Status").getValue());
		assertArrayEquals(new String[] { "X" }, loaded.getDescriptors().getItemByID("0020").getValues());

		// removing what was saved
		loaded.lockObject();
		loaded.getNodes().removeByID(letters.getID());
		contracts.remove(0);
		loaded.commit();
		IFolder reloaded = conn.getFolder(folder.getID());
		assertNull(node(reloaded, letters.getID()));
		assertEquals(0, node(reloaded, "N-CONTRACTS").getElements().getCount());
	}

	@Test
	void weakLockQueuesNewElements() throws Exception {
		IFolder folder = savedFolder("Queued");
		// A weak lock admits new elements but not other changes, as the failing setName below
		// shows.
		folder.weakLock();
		IElements elements = node(folder, "N-CONTRACTS").getElements();
		elements.addNew(FMLinkType.DOCUMENT).setLink("DOC-2002");
		elements.addNew(FMLinkType.DOCUMENT).setLink("DOC-2003");
		// Removing index 1 drops DOC-2003 before commit, so only DOC-2002 is stored.
		elements.remove(1);
		assertCode(FMException.ERR_FOLDER_NOTLOCKED, () -> folder.setName("Weak"));
		folder.commit();
		// weakUnlock releases the weak lock taken above.
		folder.weakUnlock();

		IElements loaded = node(conn.getFolder(folder.getID()), "N-CONTRACTS").getElements();
		assertEquals(1, loaded.getCount());
		assertEquals("DOC-2002", loaded.getItem(0).getLink());
	}

	@Test
	void rollbackAndDirty() throws Exception {
		IFolder folder = savedFolder("Original");
		assertFalse(folder.isDirty());
		folder.lockObject();
		folder.setName("Changed");
		folder.getNodes().addNew(FMNodeType.STATIC);
		folder.getAttributes().addNew();
		assertTrue(folder.isDirty());

		// rollback restores the committed name, the five nodes and the empty attribute list, and
		// clears dirty.
		folder.rollback();
		assertEquals("Original", folder.getName());
		assertEquals(5, folder.getNodes().getCount());
		assertEquals(0, folder.getAttributes().getCount());
		assertFalse(folder.isDirty());
		folder.unlockObject();
	}

	@Test
	void rollbackBringsBackRemovedPartsAsTheyWere() throws Exception {
		IFolder folder = savedFolder("Removals");
		// The nodes, element, attribute, descriptor and security entry added here are committed as
		// the state that rollback returns to.
		folder.lockObject();
		INodeDefinition first = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		first.setName("First");
		INodeDefinition second = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		INodeDefinition third = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		ISecurityObject security = (ISecurityObject) second;
		security.setUseDefaultRights(false);
		security.getSecurityEntries().setSecurityEntry(FMNodeRights.NODE_REMOVE_ELEMENT, FMEntryType.DENY, "R-TEMP", "Role");
		IElements elements = node(folder, "N-CONTRACTS").getElements();
		IElement element = elements.addNew(FMLinkType.DOCUMENT);
		element.setLink("DOC-1");
		IAttribute contractNo = element.getAttributes().addNew();
		contractNo.setName("Contract no");
		contractNo.setValue("C-77");
		IAttribute attribute = folder.getAttributes().addNew();
		attribute.setName("Status");
		attribute.setValue("active");
		IFolderDescriptor descriptor = folder.getDescriptors().addNew();
		descriptor.setID("0017");
		descriptor.addValue("4711");
		// After this commit, First, second and third hold indexes 5, 6 and 7, following DEF0001's
		// five nodes.
		folder.commit();

		// Each part below is first changed and then removed or moved, so rollback has to undo both
		// steps.
		first.setName("Renamed");
		folder.getNodes().removeByID(first.getID());
		contractNo.setValue("C-78");
		elements.remove(0);
		attribute.setValue("closed");
		folder.getAttributes().removeByName("Status");
		descriptor.addValue("4712");
		folder.getDescriptors().removeByID("0017");
		security.getSecurityEntries().setSecurityEntry(0, FMEntryType.DENY, "R-TEMP", "Role");
		security.getObjectRightProperties().setObjectRightProperty(FMRightProperty.DENY_SA_CHANGEOWNER, FMNodeRights.NODE_EDIT);
		// Moving third under N-CONTRACTS changes both its parent and that node's child count.
		third.setParent(node(folder, "N-CONTRACTS"));
		// rollback restores the same objects the test still holds, not new copies, so the
		// references above read their committed values again.
		folder.rollback();

		assertEquals("First", first.getName());
		// Worked: First is back at index 5 and second at index 6, their places at commit.
		assertEquals(5, first.getIndex());
		assertEquals(6, second.getIndex());
		assertNull(third.getParent());
		// N-CONTRACTS is back to its single child, N-OLD.
		assertEquals(1, node(folder, "N-CONTRACTS").getChildNodes().getCount());
		assertEquals(0, element.getIndex());
		assertEquals("C-77", contractNo.getValue());
		assertEquals("active", folder.getAttributes().getItemByName("Status").getValue());
		assertArrayEquals(new String[] { "4711" }, folder.getDescriptors().getItemByID("0017").getValues());
		assertEquals(FMNodeRights.NODE_REMOVE_ELEMENT, security.getSecurityEntries().find(FMEntryType.DENY, "R-TEMP", "Role").getRightMask());
		// The right property was only set after the commit, so rollback discards it.
		assertEquals(0, security.getObjectRightProperties().getCount());
		// without its last entry the node saves clean
		security.getSecurityEntries().setSecurityEntry(0, FMEntryType.DENY, "R-TEMP", "Role");
		folder.commit();
		// The commit leaves the folder clean.
		assertFalse(folder.isDirty());
		folder.unlockObject();
	}

	@Test
	void exportAndImport(@TempDir Path dir) throws Exception {
		IFolder folder = savedFolder("Exported");
		// The lock allows the edits below; the export takes place without a commit.
		folder.lockObject();
		((INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC)).setName("Local");
		node(folder, "N-CONTRACTS").getElements().addNew(FMLinkType.DOCUMENT).setLink("DOC-1");
		folder.getAttributes().addNew().setName("Kind");
		String file = dir.resolve("folder.xml").toString();
		// The export writes the in-memory state, uncommitted changes included, as the import
		// checks show.
		folder.exportFile(file);

		IFolder imported = conn.createFolder();
		// The folder is filled from the file alone, with no call to init.
		imported.importFile(file);
		assertEquals("Exported", imported.getName());
		assertEquals("DEF0001", imported.getDefinitionID());
		// Worked count: DEF0001's five nodes plus the local node gives 6.
		assertEquals(6, imported.getNodes().getCount());
		assertEquals("DOC-1", node(imported, "N-CONTRACTS").getElements().getItem(0).getLink());
		assertEquals(1, imported.getAttributes().getCount());
		// an imported folder counts as clean: a change makes it commit as a new one
		imported.setName("Imported");
		imported.commit();
		assertNotEquals(folder.getID(), imported.getID());
		assertEquals(6, conn.getFolder(imported.getID()).getNodes().getCount());
	}

	@Test
	void retention() throws Exception {
		// A fixed base date, so the comparisons after reload are exact.
		Date base = new Date(1706745600000L);
		IFolder folder = conn.createFolder();
		folder.init(conn.getFolderDefinitions().getItemByID("DEF0001"));
		folder.setRetentionRule("R10");
		folder.setRetentionBaseDate(base);
		folder.setRetentionHold(true);
		folder.commit();

		IFolder loaded = conn.getFolder(folder.getID());
		assertEquals("R10", loaded.getRetentionRule());
		assertEquals(base, loaded.getRetentionBaseDate());
		assertTrue(loaded.getRetentionHold());

		// a saved folder's base date may only stay or move later
		loaded.lockObject();
		// a rule cleared once stays cleared
		loaded.setRetentionRule(null);
		loaded.setRetentionRule(null);
		// A base date one second earlier than the saved one is rejected.
		assertCode(FMException.ERR_INVALID_RETENTION_BASEDATE, () -> loaded.setRetentionBaseDate(new Date(base.getTime() - 1000)));
		// Clearing the base date is rejected as well.
		assertCode(FMException.ERR_INVALID_RETENTION_BASEDATE, () -> loaded.setRetentionBaseDate(null));
		// One day later, which the rule above allows.
		Date later = new Date(base.getTime() + 86400000L);
		loaded.setRetentionBaseDate(later);
		loaded.setRetentionHold(false);
		loaded.commit();
		assertEquals(later, conn.getFolder(folder.getID()).getRetentionBaseDate());
		assertFalse(conn.getFolder(folder.getID()).getRetentionHold());
	}

	@Test
	void rulesAndErrors() throws Exception {
		IFolder folder = savedFolder("Rules");
		// A committed folder that is not locked rejects changes.
		assertCode(FMException.ERR_FOLDER_NOTLOCKED, () -> folder.setName("Unlocked"));
		// setDate is rejected on this committed folder with its own error code.
		assertCode(FMException.ERR_DATE_SETFAIL, () -> folder.setDate(new Date()));
		folder.lockObject();
		IElements elements = node(folder, "N-CONTRACTS").getElements();
		elements.addNew(FMLinkType.DOCUMENT).setLink("DOC-1");
		IElement second = elements.addNew(FMLinkType.URL);
		// A link already used by the DOCUMENT element is rejected even for an element of type URL.
		assertCode(FMException.ERR_DUPLICATE_LINK, () -> second.setLink("DOC-1"));
		INode old = ((INodes) node(folder, "N-CONTRACTS").getChildNodes()).getItemByID("N-OLD");
		// N-OLD is final, so it takes no child nodes.
		assertCode(FMException.ERR_NODE_CREATEFAIL, () -> ((INodes) old.getChildNodes()).addNew(FMNodeType.STATIC));
		// N-INVOICES is a query node and takes no added elements.
		assertCode(FMException.ERR_ELEMENT_CREATEFAIL, () -> node(folder, "N-INVOICES").getElements().addNew(FMLinkType.URL));
		// A node that comes from the definition cannot be removed from the folder, whereas a local
		// one can.
		assertCode(FMException.ERR_NODE_REMOVEFAIL, () -> folder.getNodes().removeByID("N-CONTRACTS"));
		INodeDefinition localNode = (INodeDefinition) folder.getNodes().addNew(FMNodeType.STATIC);
		localNode.setName("Local");
		String local = localNode.getID();
		INode below = ((INodes) localNode.getChildNodes()).addNew(FMNodeType.STATIC);
		// A node cannot move below its own child.
		assertCode(FMException.ERR_INVALID_ARGUMENT, () -> localNode.setParent(below));
		folder.commit();
		folder.unlockObject();

		// Once the folder is unlocked, a node's security settings cannot be changed either.
		assertCode(FMException.ERR_FOLDER_NOTLOCKED, () -> ((ISecurityObject) folder.getNodes().getItemByID(local)).setUseDefaultRights(false));

		// DEF0001 denies R-TEMP the removal of nodes below its root
		IFolderConnection temp = TestServer.connect(server, TestServer.session("tmp", "R-TEMP", 9));
		IFolder seen = temp.getFolder(folder.getID());
		// The lock is needed for the removal and for addNew further down.
		seen.lockObject();
		assertFalse(seen.getNodes().getItemByID(local).checkRights(FMNodeRights.NODE_REMOVE));
		assertTrue(seen.getNodes().getItemByID(local).checkRights(FMNodeRights.NODE_ADD));
		// The rights check above and the refused removal agree.
		assertCode(FMException.ERR_ACCESSDENIED_NODE_REMOVE, () -> seen.getNodes().removeByID(local));
		// the node belongs to R-HR
		assertCode(FMException.ERR_ACCESSDENIED_NODE_CHANGE_USEDEFRIGHTS, () -> ((ISecurityObject) seen.getNodes().getItemByID(local)).setUseDefaultRights(false));
		// a new node, with default rights, reports the rights its creator is waived
		INode fresh = seen.getNodes().addNew(FMNodeType.STATIC);
		// The node tmp creates carries default rights, yet tmp may still remove it.
		assertTrue(fresh.checkRights(FMNodeRights.NODE_REMOVE));
		// Masking with NODE_REMOVE keeps only that bit, so equality shows the right is among the
		// allowed rights.
		assertEquals(FMNodeRights.NODE_REMOVE, ((ISecurityObject) fresh).getAllowedRights() & FMNodeRights.NODE_REMOVE);
		seen.unlockObject();
		temp.logout();
	}
}
