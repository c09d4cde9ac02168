/*
 * Holds the object classes of the security model and records which owner, a folder or a folder
 * definition, they belong to. The constructor registers one class, "FolderNodes". Each class reads
 * parentType and the matching owner field back through its parent link when listing objects.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.ISecurityObjectClass;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;

import java.util.Iterator;
import java.util.Vector;

class SecurityObjectClasses implements ISecurityObjectClasses
{
	static final int PARENT_FOLDER = 0;
	static final int PARENT_FOLDERDEFINITION = 1;
	
	private Vector objClassList;
	int parentType;
	Folder parentFolder;
	FolderDefinition parentFolderDef;
	
	public SecurityObjectClasses()
	{
		objClassList = new Vector();
		// -1 means no owner is set yet; SecurityObjectClass then returns an empty object list.
		parentType = -1;
		addSecurityClass("FolderNodes");
	}

	public ISecurityObjectClass getItem(int index)
	{
		return (ISecurityObjectClass) objClassList.get(index);
	}

	public int getCount()
	{
		return objClassList.size(); 
	}

	public ISecurityObjectClass getItemByName(String name)
	{
		Iterator it = objClassList.iterator();
		while(it.hasNext()){
			SecurityObjectClass objClass = (SecurityObjectClass) it.next();
			// The match is case-sensitive; the first match wins and null means none.
			if(objClass.getName().equals(name)){
				return objClass;
			}
		}
		return null;
	}
	
	void setParentFolder(Folder parent)
	{
		// Only the type and this field change; the definition field keeps any earlier value, and
		// parentType decides which field is read.
		parentType = PARENT_FOLDER;
		parentFolder = parent;
	}
	
	void setParentFolderDefinition(FolderDefinition parent)
	{
		parentType = PARENT_FOLDERDEFINITION;
		parentFolderDef = parent;
	}
	
	void addSecurityClass(String name)
	{
		SecurityObjectClass objClass = new SecurityObjectClass();
		objClass.setName(name);
		objClass.setParent(this);
		objClassList.add(objClass);
	}
	
}
