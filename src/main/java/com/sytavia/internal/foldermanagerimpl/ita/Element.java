/*
 * Models one link from a node to another object, held as a link string, an XML link-type keyword
 * and an attribute set. Changes to the link or to the owning node first pass the folder lock,
 * weak-lock and node-right checks, then call backup so the first change keeps the old link;
 * rollback resets the attributes and then restores that link. createRelation writes the element as
 * a relation DOM element and loadRelation reads one back, and both clear the new and dirty flags.
 * The parent must be set through setLocalParent before setLink or setParent, since both
 * dereference it at once.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.IElement;
import com.sytavia.foldermanager.INodeGeneric;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import de.serac.bluelineimpl.interfaces.IInternalElement;

import java.util.Date;

class Element implements IInternalElement  {

	/**
	 * Position in the parent's element list, kept in step by Elements; -1 while the element is not
	 * attached to any list.
	 */
	private int index;
	private String link;
	/**
	 * XML keyword such as "document" or "none", converted to and from FMLinkType through FMGlobal.
	 */
	private String linkType;
	private Attributes attributes;
	private boolean newObj = false;
	private boolean dirty = false;
	private AbstractNode parent;
	/**
	 * Link as it was before the first change since the last clear; restore only reads it while
	 * dirty is set.
	 */
	private String backupLink;
	protected static final int N_LINKTYPES = 7;

	public Element() {
	    index = -1;
	    link = "";
	    linkType = "none";
	    attributes = new Attributes();
	    attributes.setParentElement(this);
	}

	public String getId() {
		return null;		
	}

	public int getIndex() {
		return index;
	}

	public FMLinkType getLinkType() {
		return FMGlobal.Xml2FM(linkType);
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {	
		// Either a full or a weak folder lock is needed, and whenever the folder is weak-locked
		// only elements created since then may change.
		if (parent.getParentFolder().isLocked()==false) {
			if (parent.getParentFolder().isWeakLocked() == false) {
				throw new FMException( FMException.ERR_FOLDER_NOTLOCKED );
			}
		}
		if ((parent.getParentFolder().isWeakLocked()== true) && (this.isNew()==false)) {
			throw new FMException( FMException.ERR_FOLDER_WEAK_LOCKED );	
		}			
		if (hasRight( FMNodeRights.NODE_CHANGE_ELEMENT ) == false) {
			throw new FMException( FMException.ERR_ACCESSDENIED_NODE_CHANGE_ELEMENT );
		}

		// Setting the current link again returns early, before the duplicate check below, which
		// would otherwise find this element's own link and throw.
		if (this.link.equals( link )) {
			return;
		}
		
		// Links are unique within the parent node regardless of link type, as isLinkExists
		// compares only the link text.
		if (parent.elements.isLinkExists( link )) {
			throw new FMException( FMException.ERR_DUPLICATE_LINK );
		}
			
		// backup runs before the assignment so that the saved value is the old link.
		backup();		
		this.link = link;
	}

	public IAttributes getAttributes() {
		return attributes;
	}

	public INodeGeneric getParent() {
		return (INodeGeneric) parent;
	}
	
	@Override
	public void setSourceElement(IElement sourceElement) {
		
	}

	public void setParent(INodeGeneric destParent) {
		AbstractNode rootNode;
		AbstractNode newParent;
		// The tree is searched from the root of the owning folder, taken from defObject for
		// definition folders and from object otherwise; a null destination means that root itself.
		if (parent.parentFolder.object == null) {
			throw new FMException( FMException.ERR_NOOWNER );
		}
		if (parent.parentFolder.definition) {
			rootNode = parent.parentFolder.defObject.getRootNode();
		} else {
			rootNode = parent.parentFolder.object.getRootNode();
		}
		if (destParent != null) {
			String id = destParent.getID();
			newParent = rootNode.findNodeByID( id );
			if (newParent==null) {
				throw new FMException( FMException.ERR_INVALID_ARGUMENT );
			}
		} else {
			newParent = rootNode;
		}

		// Moving to the node that already holds the element does nothing.
		if (newParent.id.equals( parent.id )) {
			return;
		}

		if (newParent.elements.isLinkExists( getLink() )) {
			throw new FMException( FMException.ERR_DUPLICATE_LINK );
		}

		// removeElement uses this element's current index, so it must run before addElement, which
		// assigns the new parent and the next free index in the target list.
		backup();
		parent.elements.removeElement( index );
		newParent.elements.addElement( this );
	}

	/**
	 * Only the first call after a clear saves; for example, changing "a" to "b" and then to "c"
	 * and restoring gives "a" again.
	 */
	void backup() {
		if (dirty) {
			return;
		}
		backupLink = link;
		dirty = true;
	}

	void restore() {
		if (dirty == false) {
			return;
		}
		link = backupLink;
		dirty = false;
	}

	void setIndex( int index ) {
		this.index = index;
	}

	/**
	 * A null type leaves the current keyword unchanged.
	 */
	void setLinkType( FMLinkType linkType) {
		if (linkType != null) {
			this.linkType = FMGlobal.FM2Xml( linkType );
		}
	}

	void setLocalParent( AbstractNode parent ) {
		this.parent = parent; 
	}

	void setNew( boolean newObj ) {
		this.newObj = newObj;
	}

	boolean isNew() {
		return newObj;
	}

	boolean hasRight( long right) {
		// A new element passes every right check without asking the parent node.
		if (newObj) {
			return true;
		}
		if (parent.hasRight(right) == false) {
			return false;
		}
		return true;
	}
	
	boolean isDirty() {
		boolean dirty = this.dirty;
		// The element counts as changed if its link changed or its attributes report a change.
		if (dirty == false) {
			dirty = this.attributes.isDirty();
		}
		return dirty;
	}

	@Override
	public Date getCreationDate() {
		return null;
	}
	
	void clearStatus() {
		this.newObj = false;
		this.dirty = false;
	}

	void rollback() {
		attributes.rollback();
		restore();
	}

	org.w3c.dom.Element createRelation( DomManager domMgr ) {
		/* <relation id = "id_1207_77" type="link">
		 * <source from_id = "id_1205_63" metatype="node" />
		 * <target>
		 *   reference to_id = "id_1204_54" metatype="document" />
		 * </target>
		 * <att_list/>
		 * </relation>
		 */
		org.w3c.dom.Element eRelation = domMgr.createElement( "relation" );
		// The relation id is written as an empty string and from_id comes from the parent node's
		// id.
		domMgr.addAttribute( eRelation, "id", "" );
		domMgr.addAttribute( eRelation, "type", "link" );

		org.w3c.dom.Element eSource = domMgr.addElement( eRelation, "source", null );
		domMgr.addAttribute( eSource, "from_id", parent.id );
		domMgr.addAttribute( eSource, "metatype", "node" );

		org.w3c.dom.Element eTarget = domMgr.addElement( eRelation, "target", null );
		org.w3c.dom.Element eRef = domMgr.addElement( eTarget, "reference", null );
		domMgr.addAttribute( eRef, "to_id", link );
		domMgr.addAttribute( eRef, "metatype", linkType );

		eRelation.appendChild( attributes.createDOMElement( domMgr ) );

		// Writing marks the element as stored: it is no longer new and the next change starts a
		// fresh backup.
		clearStatus();
		return eRelation;
	}

	void loadRelation( org.w3c.dom.Element eRelation ) {
		DomManager domMgr = new DomManager( eRelation.getOwnerDocument() );
		// Only the target reference and the attribute list are read; the owning node is given by
		// setLocalParent, not by the source entry.
		org.w3c.dom.Element eTarget = domMgr.findElement( eRelation, "target" );
		org.w3c.dom.Element eRef = domMgr.findElement( eTarget, "reference" );
		link = domMgr.getAttributeText( eRef, "to_id" );
		backupLink = link;
		linkType = domMgr.getAttributeText( eRef, "metatype" );

		attributes.loadDOMElement( eRelation );
		clearStatus();
	}
}
