/*
 * Lists the security object classes of a folder or folder definition; the constructor registers
 * the single class FolderNodes. The collection records which kind of parent it belongs to, so that
 * each class can build its security objects from the direct child nodes of that parent's root.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.ISecurityObjectClass;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;

import java.util.Iterator;
import java.util.Vector;

class SecurityObjectClasses implements ISecurityObjectClasses 
{
	// -1 = kein Elternobjekt, 0 = Folder, 1 = FolderDefinition
	int parentType;
	Folder parentFolder;
	FolderDefinition parentFolderDef;
	
	private Vector<SecurityObjectClass> objClassList = new Vector<SecurityObjectClass>();
	
	public SecurityObjectClasses()
	{
		this.parentType = -1;
		
		// Nur "FolderNodes" als unterstützte Objekt-Klasse
		addSecurityClass("FolderNodes");
	}
	
	public ISecurityObjectClass getItem(int index) 
	{
		return this.objClassList.get(index);
	}

	public int getCount() 
	{
		return this.objClassList.size();
	}

	public ISecurityObjectClass getItemByName(String name) 
	{
		Iterator<SecurityObjectClass> it = this.objClassList.iterator();
		while (it.hasNext()) {
			SecurityObjectClass objClass = it.next();
			if (objClass.getName().equals(name))
				return objClass;
		}
		return null;
	}
	
	// *** Package scope ***
	
	void setParentFolder(Folder parent)
	{
		// Sets the parent type that getSecurityObjects switches on; the field for the other kind
		// of parent is left as it was.
		this.parentType = 0;
		this.parentFolder = parent;
	}
	
	void setParentFolderDefinition(FolderDefinition parent)
	{
		this.parentType = 1;
		this.parentFolderDef = parent;
	}
	
	void addSecurityClass(String name)
	{
		SecurityObjectClass objClass = new SecurityObjectClass();
		objClass.setName(name);
		// Each class gets this collection as its parent, which it needs in order to reach the
		// folder or folder definition.
		objClass.setParent(this);
		this.objClassList.add(objClass);
	}
}
