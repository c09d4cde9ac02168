/*
 * Keeps a node's ordered list of elements in a Vector, where each element's index equals its
 * position; every add, remove, move and rollback renumbers the elements to keep that rule. Public
 * changes check the folder lock and a node right, then call backup, which copies the list of
 * element references once until clearStatus runs. rollback restores that list, reattaches and
 * renumbers its elements and rolls each one back. createRelation and loadRelation convert the list
 * to and from relation DOM elements. setParent must be called before any method that uses the
 * parent node.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.blueline.IDocumentHitList;
import com.sytavia.blueline.VersionIdentifier;
import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.IElement;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

class Elements implements IElements {

	private AbstractNode parent;
	private FMLinkType newLinkType;
	private boolean newObj;
	private boolean dirty;
	private Vector<Element> elemList;
	private Vector<Element> backupElemList;

	public Elements() {
		elemList = new Vector<Element>();
		backupElemList = new Vector<Element>();
		newObj = false;
		dirty = false;
	}
	
	public IElement getItem2(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to count minus
		// one.
		return elemList.get( index );
	}
	
	public IElement getItem(int index) {
		return getItem2 (index);
	}
	
	public int getCount2() {
		return elemList.size();
	}
	
	public int getCount() {
		return getCount2 ();
	}
	
	/**
	 * Returns the first element, in list order, whose link type and link text both match, or null
	 * if none does.
	 */
	public IElement getItemByLink2(FMLinkType linkType, String link) {
		Iterator<Element> it = elemList.iterator();
		Element elem;
		while (it.hasNext()) {
			elem = it.next();
			if (elem.getLinkType().equals( linkType)) {
				if (elem.getLink().equals( link)) {
					return elem;
				}
			}
		}
		return null;
	}
	
	public IElement getItemByLink(FMLinkType linkType, String link) {
		return getItemByLink2(linkType, link);
	}
	
	public IElement getItemByLinkVersionIndependent2(FMLinkType linkType, String link) {
		throw new FMException( "getItemByLinkVersionIndependent is not supported for ITA server / DOXiS RecordsManager" );
	}
	
	public IElement getItemByLinkVersionIndependent(FMLinkType linkType, String link) {
		return getItemByLinkVersionIndependent2(linkType, link);
	}
	
	public IElement addNew(FMLinkType linkType) {
		// Requires a full or weak folder lock, the add right, a node whose type is "static", and a
		// link type other than TASK.
		if (parent.getParentFolder().isLocked()==false) {
			if (parent.getParentFolder().isWeakLocked() == false) {
				throw new FMException( FMException.ERR_FOLDER_NOTLOCKED );
			}
		}
		if (parent.hasRight( FMNodeRights.NODE_ADD_ELEMENT ) == false) {
			throw new FMException( FMException.ERR_ACCESSDENIED_NODE_ADD_ELEMENT );
		}
		if (parent.type.equals( "static" ) == false) {
			throw new FMException( FMException.ERR_ELEMENT_CREATEFAIL );
		}
		
		if (FMLinkType.TASK.equals(linkType)) {
			throw new FMException( FMException.ERR_INVALID_REFERENCE );
		}
		
		// addNewObject reads newLinkType and newObj, so both must be set before it is called.
		this.newLinkType = linkType;
		this.newObj = true;
		backup();
		Element element = addNewObject();
		// Under a weak lock the new element is also put on the folder's queue.
		if (parent.getParentFolder().isWeakLocked()== true) {
			parent.getParentFolder().queue.add(element);
		}
		return element;
	}
	
	public void remove(int index) {
		// The element is fetched before any check, so an invalid index throws before the lock and
		// right tests.
		Element element = elemList.get( index );
		if (parent.getParentFolder().isLocked()==false) {
			if (parent.getParentFolder().isWeakLocked() == false) {
				throw new FMException( FMException.ERR_FOLDER_NOTLOCKED );
			}
		}
		if ((parent.getParentFolder().isWeakLocked()== true) && (element.isNew()==false)) {
			throw new FMException( FMException.ERR_FOLDER_WEAK_LOCKED );	
		}			
		if (parent.hasRight( FMNodeRights.NODE_REMOVE_ELEMENT ) == false) {
			throw new FMException( FMException.ERR_ACCESSDENIED_REMOVE_ELEMENT );
		}
		backup();
		// The removed element is detached and then the rest are renumbered; for example, removing
		// index 1 from three elements leaves two numbered 0 and 1.
		elemList.remove( element );
		element.setLocalParent( null );
		element.setIndex( -1 );
		int i = 0;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			element.setIndex( i++ );
		}
	}
	
	public void removeAll() {
		// Unlike remove, this needs a full lock; a weak lock alone fails.
		if (parent.getParentFolder().isLocked()==false) {
				throw new FMException( FMException.ERR_FOLDER_NOTLOCKED );
			}
		if (parent.hasRight( FMNodeRights.NODE_REMOVE_ELEMENT ) == false) {
			throw new FMException( FMException.ERR_ACCESSDENIED_REMOVE_ELEMENT );
		}
		backup();
		Element element;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			element.setLocalParent( null );
			element.setIndex( -1 );
		}
		elemList.clear();
	}
	
	public void changeAttributeName(FMLinkType linkType, String oldName, String newName) {
		// Equal names return at once, before the lock and right checks.
		if( (oldName != null) && (null != newName) && (oldName.equals( newName )) ) {
			return;
		}
		if (parent.getParentFolder().isLocked()==false) {
			throw new FMException( FMException.ERR_FOLDER_NOTLOCKED );
		}
		if (parent.hasRight( FMNodeRights.NODE_CHANGE_ATTRIBUTES ) == false) {
			throw new FMException( FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES );
		}
		Element element;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			// In each element of the given type, only the first attribute named oldName is
			// renamed; the duplicate check throws when that element already has newName, and
			// elements earlier in the list keep their rename.
			if (element.getLinkType().equals( linkType )) {
				Attributes attribs = (Attributes)element.getAttributes();
				if (attribs.nameExists( newName )) {
					throw new FMException( FMException.ERR_DUPLICATENAME );
				}
				for (int i=0;i<attribs.getCount();i++ ) {
					IAttribute attrib = attribs.getItem( i );
					if (attrib.getName().equals( oldName )) {
						attrib.setName(newName);						
						break;
					}
				}
			}
		}		
	}

	void backup() {
		if (dirty) {
			return;
		}
		// Copies only the references, so the Element objects are shared with the live list and
		// their own changes need their own rollback.
		backupElemList = new Vector<Element>(this.elemList);
		dirty = true;
	}

	void restore() {
		if (dirty == false) {
			return;
		}
		this.elemList = new Vector<Element>(this.backupElemList);
		dirty = false;
	}

	void setParent(AbstractNode parent) {
		Element element;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			element.setLocalParent( parent );
		}
		this.parent = parent;
	}

	/**
	 * Compares only the link text, so the same link under another link type still counts as
	 * present.
	 */
	boolean isLinkExists( String link ) { 
		Element element;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			if (link.equals( element.getLink() )) {
				return true;
			}
		}
		return false;
	}

	Element addNewObject() {
		Element element = new Element();
		element.setLocalParent( parent );
		// The new element's index is the list size before it is added, which keeps index equal to
		// position.
		element.setIndex( elemList.size() );
		element.setLinkType( newLinkType );
		element.setNew( newObj );
		elemList.add( element );
		return element;
	}

	boolean isDirty() {
		boolean dirty = this.dirty;
		Element element;
		Iterator<Element> it = elemList.iterator();
		// Stops at the first dirty element, so later elements are not asked.
		while ((it.hasNext()) && (dirty == false)) {
			element = it.next();
			dirty = element.isDirty();
		}
		return dirty;
	}

	void clearStatus() {
		this.newObj = false;
		this.dirty = false;
	}

	void rollback() {
		// The restored list can hold elements that remove or removeAll detached, so each one gets
		// its parent and position index back before its own rollback.
		int i = 0;
		restore();
		Element element;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			element = it.next();
			element.setLocalParent(parent);
			element.setIndex( i++ );
			element.rollback();
		}
	}

	void createRelation( org.w3c.dom.Element eRelations ) {
		DomManager domMgr = new DomManager( eRelations.getOwnerDocument() );
		Element element;
		Iterator<Element> it = elemList.iterator();
		// One relation per element is appended in list order, and each element clears its own
		// status as it is written.
		while (it.hasNext()) {
			element = it.next();
			eRelations.appendChild( element.createRelation( domMgr ));
		}
		clearStatus();
	}

	void loadRelation( org.w3c.dom.Element eRelation ) {
		// The new element takes newLinkType and newObj as they are now; loadRelation then
		// overwrites the link type and clears the element's flags.
		Element element = addNewObject();
		element.loadRelation( eRelation );
		clearStatus();
	}

	void addElement( Element element) {
		this.backup();
		element.setLocalParent( this.parent );
		element.setIndex( elemList.size());
		elemList.add( element );
	}

	void removeElement(int index) {
		// Removes by position and renumbers the rest; the removed element's own parent and index
		// are not changed here.
		backup();
		elemList.remove( index );
		int i = 0;
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			Element element = it.next();
			element.setIndex( i++ );
		}
	}

	@Override
	public int getCountByLinkType(FMLinkType linkType) {
		int count = 0;
		if (linkType == null) {
			throw new FMException( FMException.ERR_INVALID_ARGUMENT, ": linkType must not be null" );
		}
		Iterator<Element> it = elemList.iterator();
		while (it.hasNext()) {
			Element e = it.next();
			if (linkType.equals(e.getLinkType()) ) {
				count++;
			}
		}
		return count;
	}

	@Override
	public IDocumentHitList resolveInformationObjects(VersionIdentifier versionIdentifier, int retentionState, boolean rootTaskOnly) {
		ArrayList<String> ids = new ArrayList<>();
		// Only DOCUMENT and FOLDER links with non-blank text are collected, trimmed, in list
		// order, for example " 42 " becomes "42"; one call to the document server then resolves
		// them all with the node's session.
		for (int i = 0; i < getCount2(); i++) {
			IElement e = getItem2(i);
			if (null != e) {
				if (FMLinkType.DOCUMENT.equals(e.getLinkType()) || FMLinkType.FOLDER.equals(e.getLinkType())) {
					if (e.getLink() != null && e.getLink().trim().length() > 0) {
						ids.add(e.getLink().trim());
					}
				}
			}
		}
		return this.parent.getConnectionInfo().documentServer.getDocumentsByIds(ids, this.parent.getConnectionInfo().blSession, versionIdentifier, retentionState);
	}

	@Override
	public void refresh() {
		throw new FMException (FMException.ERR_NOTSUPPORTED, "refresh for IElements is not supported for ITA");
	}
}
