/*
 * Tests folder definitions as ItaXMLServer serves them through an IFolderConnection. Before each
 * test a server is started through TestServer and a connection opened as jdoe with role R-HR and
 * client 42; after each test the connection logs out and the server stops, so no state carries
 * over between tests. The reading tests check the two definitions DEF0001 and DEF0002, DEF0001's
 * node tree, its query definitions and its security data. The edit test changes DEF0001 in memory,
 * exports both definitions into a temporary directory and starts a second server on that directory
 * to read them back. The last test checks the error code each illegal edit raises.
 */
package com.sytavia.foldermanager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import com.sytavia.foldermanager.security.FMEntryType;
import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClass;
import com.sytavia.itaxmlserver.replacement.ItaXMLServer;

class FolderDefinitionTest {
	/**
	 * Both fields are replaced before every test and released in stopServer.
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

	/**
	 * Fetches DEF0001, the definition named Personnel file, by ID through the connection each time
	 * it is called.
	 */
	private IFolderDefinition personnelFile() throws FMException {
		return conn.getFolderDefinitions().getItemByID("DEF0001");
	}

	/**
	 * Compares only error codes: the expected FMException constant supplies the code, and nothing
	 * else about the thrown exception is checked. It is static and package-visible so that
	 * FolderTest can import it.
	 */
	static void assertCode(FMException expected, Executable call) {
		assertEquals(expected.getCode(), assertThrows(FMException.class, call).getCode());
	}

	@Test
	void listDefinitions() throws Exception {
		IFolderDefinitions defs = conn.getFolderDefinitions();
		// The server offers exactly two definitions, DEF0001 and DEF0002.
		assertEquals(2, defs.getCount());
		assertEquals("Related file", defs.getItemByID("DEF0002").getName());
		assertEquals("DEF0001", defs.getItemByName("Personnel file").getID());
		// No list order is assumed: the index is chosen by checking which ID sits at 0, and
		// assertSame requires lookup by ID and by index to return the very same object, not an
		// equal one.
		assertSame(defs.getItemByID("DEF0001"), defs.getItem(defs.getItem(0).getID().equals("DEF0001") ? 0 : 1));
		// An unknown ID or name yields null, not an exception.
		assertNull(defs.getItemByID("DEF9999"));
		assertNull(defs.getItemByName("No such file"));
	}

	@Test
	void readDefinitionNodes() throws Exception {
		IFolderDefinition def = personnelFile();
		assertEquals("Personnel file", def.getName());
		assertEquals("1.0", def.getVersion());
		// A definition with no base reports an empty string; DEF0002, by contrast, names DEF0001
		// as its base.
		assertEquals("", def.getBaseDefinitionID());
		assertEquals("DLG-DOCS", def.getPresentation().getResultDlgDefinition(FMLinkType.DOCUMENT));

		INodeDefinitions nodes = def.getNodes();
		// Only top-level nodes are counted: N-CONTRACTS, N-INVOICES, N-TASKS, N-REF and N-VIEWER,
		// while N-OLD sits below N-CONTRACTS.
		assertEquals(5, nodes.getCount());
		INodeDefinition contracts = nodes.getItemByID("N-CONTRACTS");
		assertTrue(FMNodeType.STATIC.equals(contracts.getType()));
		assertFalse(contracts.isFinal());
		// A top-level node has a null parent; N-CONTRACTS comes first among them.
		assertEquals(0, contracts.getIndex());
		assertNull(contracts.getParent());
		assertEquals("DOCTYPE=CONTRACT", contracts.getDocFilter());
		assertEquals("blue", contracts.getAttributes().getItemByName("colour").getValue());
		assertArrayEquals(new String[] { "Contract no", "Signed on" },
				contracts.getElementDefinition(FMLinkType.DOCUMENT).getAttributeNames());
		// getChildNodes returns a wider type, so the result is cast to INodeDefinitions before it
		// is indexed.
		INodeDefinition old = ((INodeDefinitions) contracts.getChildNodes()).getItem(0);
		assertTrue(old.isFinal());
		assertSame(contracts, old.getParent());

		// The concrete type of a query definition depends on the node: N-INVOICES holds an ITA
		// query and N-TASKS a workflow query, so each is cast to its own interface.
		IItaQueryDefinition ita = (IItaQueryDefinition) nodes.getItemByID("N-INVOICES").getQueryDefinition();
		// The statement is returned verbatim, with its ## and $$ markers left unreplaced.
		assertEquals("select * where ##0017## = '$$0017$$'", ita.getSQLStatement());
		assertEquals(50, ita.getHitLimit());
		assertArrayEquals(new String[] { "INVOICES" }, ita.getDatabases());
		assertTrue(FMSearchUnit.MONTH.equals(ita.getSearchRangeUnit()));
		assertEquals(6, ita.getSearchRangeCount());
		IWFQueryDefinition wf = (IWFQueryDefinition) nodes.getItemByID("N-TASKS").getQueryDefinition();
		assertTrue(FMWFDocumentType.WORKITEM.equals(wf.getDocumentType()));
		// The start of the search range is held as an eight-digit string, not as a Date.
		assertEquals("20240101", wf.getSearchRangeStart());
		assertEquals("DEF0002", nodes.getItemByID("N-REF").getFolderDefinitionRef());
		assertEquals("WND-VIEWER", nodes.getItemByID("N-VIEWER").getActiveXWindowDefinitionID());
	}

	@Test
	void readDefinitionSecurity() throws Exception {
		IFolderDefinition def = personnelFile();
		ISecurityObjectClass nodeClass = def.getSecurityObjectClasses().getItemByName("FolderNodes");
		assertEquals(10, nodeClass.getRights().getCount());
		assertEquals(5, nodeClass.getSecurityObjects().getCount());
		assertEquals(5, nodeClass.getSecurityObjects().getCount());
		// Objects of the FolderNodes class are the node definitions themselves, found by a GUID
		// equal to the node ID.
		assertSame(def.getNodes().getItemByID("N-INVOICES"), nodeClass.getSecurityObjects().getItemByGUID("N-INVOICES"));

		ISecurityObject root = def.getDefaultNodeSecurityObject();
		assertFalse(root.getUseDefaultRights());
		assertEquals(3, root.getSecurityEntries().getCount());
		// FolderTest relies on this DENY entry for R-TEMP when that role is refused node removal.
		assertEquals(2, root.getSecurityEntries().find(FMEntryType.DENY, "R-TEMP", "Role").getRightMask());
		assertEquals("R-HR", root.getOwner().getGUID());
		assertEquals(1, root.getObjectRightProperties().getCount());
	}

	@Test
	void editAndExportDefinition(@TempDir Path dir) throws Exception {
		IFolderDefinition def = personnelFile();
		INodeDefinitions nodes = def.getNodes();
		// A definition that has only been read starts out clean.
		assertFalse(def.isDirty());

		INodeDefinition archive = nodes.addNew(FMNodeType.STATIC);
		archive.setName("Archive");
		INodeDefinition year = ((INodeDefinitions) archive.getChildNodes()).addNew(FMNodeType.STATIC);
		year.setName("2024");
		// Clearing final is accepted even though archive already has a child; only setFinal(true)
		// on such a node fails.
		archive.setFinal(false);
		INodeDefinition query = nodes.addNew(FMNodeType.DYNAMIC);
		query.setName("Query");
		// The query type must be set before getQueryDefinition can be cast; a static node refuses
		// both steps, as editRulesAndErrors shows.
		query.setQueryDefinitionType(FMQueryType.ITA);
		((IItaQueryDefinition) query.getQueryDefinition()).setSQLStatement("select 1");
		((IItaQueryDefinition) query.getQueryDefinition()).setDatabases(new String[] { "HRDB" });
		INodeDefinition ref = nodes.addNew(FMNodeType.FOLDERDEFREF);
		ref.setName("Reference");
		ref.setFolderDefinitionRef("DEF0002");
		INodeDefinition viewer = nodes.getItemByID("N-VIEWER");
		viewer.setActiveXWindowDefinitionID("WND-2");
		nodes.getItemByID("N-CONTRACTS").setDocFilter("DOCTYPE=LETTER");
		INodeDefinition old = ((INodeDefinitions) nodes.getItemByID("N-CONTRACTS").getChildNodes()).getItemByID("N-OLD");
		// Moving N-OLD under archive leaves N-CONTRACTS with no children, which the check after
		// export confirms.
		old.setParent(archive);
		nodes.removeByID("N-TASKS");
		// One node is removed by ID and the other by its current index, so both removal paths are
		// covered.
		nodes.remove(nodes.getItemByID("N-REF").getIndex());
		assertTrue(def.isDirty());

		File dataDir = dir.toFile();
		def.exportFile(new File(dataDir, "DEF0001.xml").getPath());
		// DEF0002 is exported as well, because the second server has to serve it for the base-ID
		// check further down.
		conn.getFolderDefinitions().getItemByID("DEF0002").exportFile(new File(dataDir, "DEF0002.xml").getPath());
		// The second server reads its data from the temporary directory, so everything asserted
		// below comes from the exported files.
		ItaXMLServer exported = ItaXMLServer.start(0, dataDir);
		try {
			IFolderConnection reader = TestServer.connect(exported, TestServer.session("jdoe", "R-HR", 42));
			INodeDefinitions read = reader.getFolderDefinitions().getItemByID("DEF0001").getNodes();
			// Worked count: five top-level nodes, minus N-TASKS and N-REF, plus Archive, Query and
			// Reference gives 6; year and N-OLD sit below Archive and are not counted.
			assertEquals(6, read.getCount());
			// New nodes receive generated IDs, so they are looked up through the in-memory
			// objects' getID.
			INodeDefinition readArchive = read.getItemByID(archive.getID());
			assertEquals("Archive", readArchive.getName());
			INodeDefinitions archiveChildren = (INodeDefinitions) readArchive.getChildNodes();
			assertEquals("2024", archiveChildren.getItemByID(year.getID()).getName());
			assertEquals("Old contracts", archiveChildren.getItemByID("N-OLD").getName());
			assertEquals(0, read.getItemByID("N-CONTRACTS").getChildNodes().getCount());
			assertEquals("DOCTYPE=LETTER", read.getItemByID("N-CONTRACTS").getDocFilter());
			assertEquals("select 1", ((IItaQueryDefinition) read.getItemByID(query.getID()).getQueryDefinition()).getSQLStatement());
			assertEquals("DEF0002", read.getItemByID(ref.getID()).getFolderDefinitionRef());
			assertEquals("WND-2", read.getItemByID("N-VIEWER").getActiveXWindowDefinitionID());
			assertNull(read.getItemByID("N-TASKS"));
			assertNull(read.getItemByID("N-REF"));
			assertEquals("DEF0001", reader.getFolderDefinitions().getItemByID("DEF0002").getBaseDefinitionID());
			reader.logout();
		} finally {
			// The second server is stopped even when an assertion fails; stopServer only stops the
			// first one.
			exported.stop();
		}
	}

	@Test
	void editRulesAndErrors() throws Exception {
		IFolderDefinition def = personnelFile();
		INodeDefinitions nodes = def.getNodes();
		INodeDefinition contracts = nodes.getItemByID("N-CONTRACTS");
		INodeDefinition old = ((INodeDefinitions) contracts.getChildNodes()).getItemByID("N-OLD");

		// a parent outside this definition
		INodeDefinition foreign = conn.getFolderDefinitions().getItemByID("DEF0002").getNodes().getItemByID("N-NOTES");
		// N-NOTES belongs to DEF0002, so it cannot become a parent inside DEF0001.
		assertCode(FMException.ERR_INVALID_ARGUMENT, () -> old.setParent(foreign));
		// nor one below the node itself
		assertCode(FMException.ERR_INVALID_ARGUMENT, () -> contracts.setParent(old));
		// a final node takes no children, and a node with children can't become final
		assertCode(FMException.ERR_NODE_CREATEFAIL, () -> ((INodeDefinitions) old.getChildNodes()).addNew(FMNodeType.STATIC));
		assertCode(FMException.ERR_FINALPROP_SETFAIL, () -> contracts.setFinal(true));
		// VIRTUAL is rejected as the type of a new node definition.
		assertCode(FMException.ERR_INVALID_ARGUMENT, () -> nodes.addNew(FMNodeType.VIRTUAL));
		// type-specific properties
		assertCode(FMException.ERR_QUERYTYPE_SETFAIL, () -> contracts.setQueryDefinitionType(FMQueryType.ITA));
		assertCode(FMException.ERR_DEFREF_SETFAIL, () -> contracts.setFolderDefinitionRef("DEF0002"));
		assertCode(FMException.ERR_ACTIVEXID_SETFAIL, () -> contracts.setActiveXWindowDefinitionID("WND"));
		// On a static node, reading the query definition fails as well, not only setting its type.
		assertCode(FMException.ERR_INVALID_NODETYPE, contracts::getQueryDefinition);
		assertCode(FMException.ERR_NODE_NOTFOUND, () -> nodes.removeByID("N-NONE"));
		// Valid indexes run from 0 to count minus 1, so with five nodes an index of 5 is rejected.
		assertCode(FMException.ERR_INVALID_ARGUMENT, () -> contracts.setIndex(nodes.getCount()));

		// a change of presentation alone makes the definition dirty
		IFolderDefinition fresh = personnelFile();
		assertFalse(fresh.isDirty());
		// The change is made through a node's presentation, not the definition's own, and still
		// marks the whole definition dirty.
		fresh.getNodes().getItemByID("N-CONTRACTS").getPresentation().setResultDlgDefinition(FMLinkType.URL, "DLG-URL");
		assertTrue(fresh.isDirty());
	}
}
