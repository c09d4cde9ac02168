/*
 * Holds nodes as securable objects, filled by SecurityObjectClass through addNode and searched by
 * position, id or name.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjects;

import java.util.Iterator;
import java.util.Vector;

class SecurityObjects implements ISecurityObjects {
	private Vector objList;

	public SecurityObjects() {
		objList = new Vector();
	}

	public ISecurityObject getItem(int index) {
		return (ISecurityObject) objList.get(index);
	}

	public int getCount() {
		return objList.size();
	}

	public ISecurityObject getItemByGUID(String GUID) {
		Iterator it = objList.iterator();
		while (it.hasNext()) {
			AbstractNode obj = (AbstractNode) it.next();
			// Compares the node's id field exactly; the first node with that id is returned, or
			// null if none.
			if (obj.id.equals(GUID)) {
				return (ISecurityObject) obj;
			}
		}
		return null;
	}

	public ISecurityObject getItemByName(String name) {
		Iterator it = objList.iterator();
		while (it.hasNext()) {
			AbstractNode obj = (AbstractNode) it.next();
			if (obj.name.equals(name)) {
				return (ISecurityObject) obj;
			}
		}
		return null;
	}

	int addNode(AbstractNode node) {
		objList.add(node);
		// Returns the index the node now has, for use with getItem.
		return objList.size() - 1;
	}

}
