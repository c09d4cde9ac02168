/*
 * Describes which attribute names the elements of one link type carry, as an XML link-type keyword
 * and an ordered list of names. backup copies both the first time after a clear and restore, which
 * rollback calls, puts the copies back. createDOMElement writes an elem_def element with one name
 * child per name, and loadDOMElement reads those children back and appends them to the list.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.NodeList;

class ElementDefinition implements IElementDefinition {

	private String linkType;
	private ArrayList<String> attributeNames;
	private boolean readOnly;
	private boolean dirty;
	private String backupLinkType;
	private ArrayList<String> backupAttributeNames;

	public ElementDefinition() {
		linkType = "none";
		attributeNames = new ArrayList<String>();

		readOnly = false;
		dirty = false;
		backupAttributeNames = new ArrayList<String>();
		
	}

	@Override
	public FMLinkType getLinkType() {
		return FMGlobal.Xml2FM( linkType );
	}

	/**
	 * Returns a new array, so a caller that changes it does not alter the stored names.
	 */
	@Override
	public String[] getAttributeNames() {
		int size = this.attributeNames.size();
		String attNamesCopy[] = new String[size];
		System.arraycopy(this.attributeNames.toArray(), 0, attNamesCopy, 0, size);
		
		return attNamesCopy;
	}

	@Override
	public void addAttributeName( final String attribName ) {
		// Names are appended in call order, and duplicates and null are not rejected here.
		try {
			this.attributeNames.add(attribName);
		}catch (Exception e) {
			throw new FMException(e);
		}

		
	}

	void backup() {
		if (dirty) {
			return;
		}
		backupLinkType = linkType;
		// The list is copied, not shared, so later additions to attributeNames do not reach the
		// backup; the strings themselves are shared.
		backupAttributeNames = new ArrayList<String>(Arrays.asList(attributeNames.toArray(new String[0])));
		dirty = true;
	}

	void restore() {
		if (dirty == false) {
			return;
		}
		linkType = backupLinkType;		
		// Copies the backup again so the live list and the backup stay separate objects after the
		// restore.
		attributeNames = new ArrayList<String>(Arrays.asList(backupAttributeNames.toArray(new String[0])));
		dirty = false;
	}

	void setLinkType(FMLinkType linkType) {
		this.linkType = FMGlobal.FM2Xml( linkType );
	}

	boolean getReadOnly() {
		return this.readOnly;
	}

	void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	boolean isDirty() {
		return dirty;
	}

	void clearStatus() {
		dirty = false;
	}

	void rollback() {
		restore();
	}

	org.w3c.dom.Element createDOMElement( DomManager domMgr ) {
		// With no names nothing is written and null is returned; dirty is left as it was in this
		// case.
		if (attributeNames.isEmpty()) {
			return null;
		}
		org.w3c.dom.Element eElemDef = domMgr.createElement( "elem_def" );
		domMgr.addAttribute( eElemDef, "link_type", linkType );
		for (int i=0; i<attributeNames.size(); i++) {
			String name = attributeNames.get( i );
			domMgr.addElement( eElemDef, "name", name );
		}
		clearStatus();
		return eElemDef;
	}

	void loadDOMElement( org.w3c.dom.Element eElemDef ) {
		DomManager domMgr = new DomManager( eElemDef.getOwnerDocument() );
		// The link_type text is stored as read and is converted only when getLinkType is called.
		linkType = domMgr.getAttributeText( eElemDef, "link_type" );

		// Every "name" child is read as one name from its first child's value; an empty one is "".
		// Other child nodes, such as white space, are skipped. Names are appended to the current
		// list.
		NodeList eNameList = eElemDef.getChildNodes();
		for (int i=0; i<eNameList.getLength(); i++) {
			org.w3c.dom.Node eName = eNameList.item( i );
			if ( "name".equals( eName.getNodeName() ) )
				attributeNames.add( eName.getFirstChild() == null ? "" : eName.getFirstChild().getNodeValue() );
		}
		
	}
}
