/*
 * Runs the library's main calls once from the command line: server info, setServer, login, and
 * listing the folder definitions. It then creates a folder with an attribute and a descriptor and
 * commits it, locks it, adds a document element to its first static node and commits again.
 * Finally it reloads and prints the folder, exports it to a file, unlocks and logs out. Any
 * FMException ends the run with exit code 1.
 */
package com.sytavia.foldermanager.example;

import com.sytavia.blueline.Session;
import com.sytavia.blueline.security.AccessIdentifier;
import com.sytavia.foldermanager.ConnectionFactory;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMLockState;
import com.sytavia.foldermanager.FMNodeType;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.IElement;
import com.sytavia.foldermanager.IFolder;
import com.sytavia.foldermanager.IFolderConnection;
import com.sytavia.foldermanager.IFolderDefinitions;
import com.sytavia.foldermanager.IFolderDescriptor;
import com.sytavia.foldermanager.ILockInfo;
import com.sytavia.foldermanager.INode;
import com.sytavia.foldermanager.INodes;
import com.sytavia.foldermanager.IServerInfo;

import de.serac.bluelineimpl.DocumentServer;

/**
 * The library's short example: plays its caller, with the host stand-ins from stubs/ handed in.
 * Arguments: server URL, user, password, export file.
 */
public class FolderExample {

	/**
	 * The arguments are url, user, password and export file, in that order.
	 */
	public static void main(String[] args) {
		String url = args[0];
		IFolderConnection conn = ConnectionFactory.getInstance();
		try {
			// Server info is read by URL alone, before setServer and login.
			IServerInfo info = conn.getServerInfo(url);
			System.out.println("server " + info.getMajorVersion() + "." + info.getMinorVersion() + "." + info.getPatchLevel()
					+ " build " + info.getBuildNumber());
			conn.setServer(new DocumentServer("seratio.local", 4000, "archive.local", 4001, "SYSDB"), url);
			conn.login(new Session(args[1], "SYS1", "R-HR", 42, new AccessIdentifier("R-HR", "Role", "HR")), args[2]);
			System.out.println("logged in: " + conn.isLoggedIn());

			IFolderDefinitions defs = conn.getFolderDefinitions();
			for (int i = 0; i < defs.getCount(); i++)
				System.out.println("definition " + defs.getItem(i).getID() + ": " + defs.getItem(i).getName());

			IFolder folder = conn.createFolder();
			// The new folder takes its structure from the first definition the server lists.
			folder.init(defs.getItem(0));
			folder.setName("Miller, John");
			IAttribute attribute = folder.getAttributes().addNew();
			attribute.setName("Personnel no");
			attribute.setValue("4711");
			IFolderDescriptor descriptor = folder.getDescriptors().addNew();
			descriptor.setID("0017");
			descriptor.addValue("4711");
			// The first commit creates the folder on the server, which is where getID gets its
			// value.
			folder.commit();
			System.out.println("created folder " + folder.getID());

			// The lock is held from here until unlockObject, so the second commit and the export
			// run while this session holds it.
			folder.lockObject();
			INode node = firstStaticNode(folder.getNodes());
			IElement element = node.getElements().addNew(FMLinkType.DOCUMENT);
			element.setLink("DOC-1001");
			folder.commit();

			// The folder is loaded again so that the printout shows what the server stored, not
			// the local object.
			IFolder loaded = conn.getFolder(folder.getID());
			System.out.println("folder " + loaded.getID() + " \"" + loaded.getName() + "\"");
			printNodes(loaded.getNodes(), "  ");
			for (int i = 0; i < loaded.getAttributes().getCount(); i++)
				System.out.println("  attribute " + loaded.getAttributes().getItem(i).getName() + " = "
						+ loaded.getAttributes().getItem(i).getValue());
			for (int i = 0; i < loaded.getDescriptors().getCount(); i++)
				System.out.println("  descriptor " + loaded.getDescriptors().getItem(i).getID() + " = "
						+ String.join(", ", loaded.getDescriptors().getItem(i).getValues()));
			ILockInfo lock = loaded.getLockInfo();
			// The original folder is still locked here, so the expected output is "this session"
			// with the user's name.
			System.out.println("lock: " + (lock.getLockState() == FMLockState.NOLOCK ? "none"
					: (lock.getLockState() == FMLockState.LOCKBYSELF ? "this session, user " : "another session, user ") + lock.getUser()));

			loaded.exportFile(args[3]);
			System.out.println("exported to " + args[3]);
			folder.unlockObject();
			conn.logout();
			System.out.println("logged out");
		} catch (FMException e) {
			System.out.println("error: " + e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Checks only the nodes passed in, not their children, and returns the first node of type
	 * STATIC, or null if there is none.
	 */
	static INode firstStaticNode(INodes nodes) {
		for (int i = 0; i < nodes.getCount(); i++) {
			INode node = nodes.getItem(i);
			if (FMNodeType.STATIC.equals(node.getType()))
				return node;
		}
		return null;
	}

	/**
	 * Prints the tree depth-first, recursing into each node's children with two more spaces of
	 * indent per level.
	 */
	static void printNodes(INodes nodes, String indent) {
		for (int i = 0; i < nodes.getCount(); i++) {
			INode node = nodes.getItem(i);
			System.out.println(indent + "node " + node.getID() + " \"" + node.getName() + "\"");
			for (int j = 0; j < node.getElements().getCount(); j++)
				System.out.println(indent + "  element " + node.getElements().getItem(j).getLink());
			printNodes((INodes) node.getChildNodes(), indent + "  ");
		}
	}
}
