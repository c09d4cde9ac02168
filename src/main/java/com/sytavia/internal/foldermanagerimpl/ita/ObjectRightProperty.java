/*
 * Holds one right-property mask for a node, keeps an undo copy taken on the first change, and
 * writes the mask as a decimal mask attribute. The parent must be set before any change, because
 * it decides whether properties may change.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.security.FMRightProperty;
import com.sytavia.foldermanager.security.IObjectRightProperty;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

class ObjectRightProperty implements IObjectRightProperty{

	private long rightPropertyMask = 0;
	private boolean dirty;
	private long backupRightPropertyMask;
	private AbstractNode parent;

	public ObjectRightProperty() {
		dirty = false;
		rightPropertyMask = 0;
	}

	@Override
	public long getRightPropertyMask() {
		return rightPropertyMask;
	}
	
	@Override
	public void setRightPropertyMask(long rpm){
		long mask = FMRightProperty.DENY_SA_CHANGEOWNER.ord();
		long rpm_maj = rpm & Rights.VALID_OBJECT_PROPS;
		//check change status
		if (!parent.canChangeProperty())
			throw new FMException(FMException.ERR_ACCESS_DENIED);
		//check for transition of the main id
		if (rpm_maj == 0)
			throw new FMException(FMException.ERR_INVALIDRIGHTPROP);
		while ((rpm_maj & mask) != mask && (mask & Rights.VALID_OBJECT_PROPS) != 0)
			mask <<= 1;
		if ((mask & ~Rights.VALID_OBJECT_PROPS) == 1)
			throw new FMException(FMException.ERR_INVALIDRIGHTPROP);
		// A zero mask accepts any value. Otherwise the new value must share a bit within
		// Rights.VALID_OBJECT_PROPS with the current one, so the kind cannot change once set.
		if ((rightPropertyMask == 0) || ((rightPropertyMask & rpm_maj) != 0)) {
			backup(); 
			rightPropertyMask = rpm;
		} else
			throw new FMException(FMException.ERR_INVALIDRIGHTPROP);
	}

	void backup(){
		if (dirty)
			return;
		backupRightPropertyMask =  rightPropertyMask;
		dirty = true;
	}

	void restore() {
		if (!dirty)
			return;
		rightPropertyMask = backupRightPropertyMask;
		dirty = false;
	}

	void setParent(AbstractNode parent) {
		this.parent = parent;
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

	org.w3c.dom.Element createDOMElement(DomManager domMgr) {
		org.w3c.dom.Element eRight = domMgr.createElement("right_prop");
		domMgr.addAttribute(eRight, "mask", Long.toString(rightPropertyMask));
		clearStatus();
		return eRight;
	}

	void loadDOMElement(org.w3c.dom.Element eRight) {
		DomManager domMgr = new DomManager(eRight.getOwnerDocument());
		// Long.parseLong throws NumberFormatException on non-numeric text. backup then clearStatus
		// leave the loaded value as both the current mask and the undo copy, with the entry clean.
		rightPropertyMask = Long.parseLong(domMgr.getAttributeText(eRight, "mask"));
		backup();
		clearStatus();
	}
}
