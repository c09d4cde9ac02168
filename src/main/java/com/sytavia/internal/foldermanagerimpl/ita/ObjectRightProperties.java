/*
 * Keeps a node's right properties and reads and writes them as a right_props XML element. An
 * entry's kind lives in the mask bits outside Rights.VALID_MASK_RIGHTS, so setObjectRightProperty
 * and find match entries on those bits alone. Adding an entry snapshots the list, each entry keeps
 * its own mask snapshot, and rollback undoes both. Writing or loading XML clears the dirty flags.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperties;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NodeList;

class ObjectRightProperties implements IObjectRightProperties{
	
	private Vector<ObjectRightProperty> rightPropList = new Vector<ObjectRightProperty>();
	private Vector<ObjectRightProperty> backupRightPropList = new Vector<ObjectRightProperty>();
	private AbstractNode parent;
	private boolean dirty;

	public ObjectRightProperties() {
		dirty = false;
	}

	//IRights
	public IObjectRightProperty getItem(int index){
		return rightPropList.get(index);
	}

	public int getCount(){
		return rightPropList.size();
	}
	
	/**
	 * An entry already holding the kind is updated in place under its own checks. A new entry
	 * needs the parent to allow property changes, and the list is snapshotted before the entry is
	 * added.
	 */
	public void setObjectRightProperty(FMRightProperty property, long rights){
		if (parent == null)
			throw new FMException(FMException.ERR_NOOWNER);
		// Only the low 24 bits carry rights; the kind from property.ord() is ORed above them.
		// Example: rights 0x1234567 keeps 0x234567.
		rights &= Rights.VALID_MASK_RIGHTS;
		rights |= (long) property.ord();
		IObjectRightProperty rightProp = find(property);
		if (rightProp != null) {
			rightProp.setRightPropertyMask(rights);
		} else {
			if (!parent.canChangeProperty())
				throw new FMException(FMException.ERR_ACCESS_DENIED);
			backup();
			ObjectRightProperty newRightProp = addNewObject();
			newRightProp.setRightPropertyMask(rights);
		}
	}
	
	/**
	 * The rights bits are cleared and the rest compared with the kind; null means no entry has
	 * that kind.
	 */
	public IObjectRightProperty find(FMRightProperty property){
		for (ObjectRightProperty rightProp: rightPropList)
			if (property.ord() == (rightProp.getRightPropertyMask() & ~Rights.VALID_MASK_RIGHTS))
				return rightProp;
		return null;
	}

	void backup(){
		if (dirty)
			return;
		backupRightPropList =  new Vector<ObjectRightProperty>(rightPropList);
		dirty = true;
	}

	void restore() {
		if (!dirty)
			return;
		rightPropList =  new Vector<ObjectRightProperty>(backupRightPropList);
		dirty = false;
	}

	void setParent(AbstractNode parent) {
		for (ObjectRightProperty right: rightPropList)
			right.setParent(parent);
		this.parent = parent;
	}
	
	/**
	 * It appends without a snapshot or checks, so callers take backup first when the addition must
	 * be undoable.
	 */
	ObjectRightProperty addNewObject() {
		ObjectRightProperty o = new ObjectRightProperty();
		o.setParent(parent);
		rightPropList.add(o);
		return o;
	}

	boolean isDirty() {
		boolean bdirty = dirty;
		for (Iterator<ObjectRightProperty> it=rightPropList.iterator();it.hasNext() && !bdirty;){
			ObjectRightProperty o = it.next();
			bdirty = o.isDirty();
		}
		return bdirty;
	}

	void clearStatus() {
		dirty = false;
	}

	void rollback() {
		// Entries roll back before the list, so entries added since the snapshot revert and
		// restore then drops them.
		for (Iterator<ObjectRightProperty> it=rightPropList.iterator();it.hasNext();){
			ObjectRightProperty o = it.next();
			o.rollback();
		}
		//local rollback
		restore();
	}
		
	org.w3c.dom.Element createDOMElement(DomManager domMgr) {

		// Nothing is written for an empty list, so callers must accept null.
		if (rightPropList.isEmpty())
			return null;
		
		org.w3c.dom.Element eRights = domMgr.createElement("right_props");

		for (Iterator<ObjectRightProperty> it=rightPropList.iterator();it.hasNext();){
			ObjectRightProperty o = it.next();
			org.w3c.dom.Element eRight = o.createDOMElement(domMgr);
			eRights.appendChild(eRight);
		}
		clearStatus();
		return eRights;
	}

	void loadDOMElement(org.w3c.dom.Element eSecurity) {

		DomManager domMgr = new DomManager(eSecurity.getOwnerDocument());
		org.w3c.dom.Element eRights = domMgr.findElement(eSecurity, "right_props");
		if (eRights == null)
			return;
		
		NodeList eList = eRights.getChildNodes();
		// Each child node is cast to Element, so right_props must hold only element children.
		// Loaded entries are appended to any already present.
		for (int i=0; i<eList.getLength(); i++){
			org.w3c.dom.Element eRight = (org.w3c.dom.Element)eList.item(i);
			ObjectRightProperty o = addNewObject();
			o.loadDOMElement(eRight);
		}
		clearStatus();
	}
}
