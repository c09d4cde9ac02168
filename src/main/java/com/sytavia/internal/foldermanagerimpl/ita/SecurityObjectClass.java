package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.IRights;
import com.sytavia.foldermanager.security.ISecurityObjectClass;
import com.sytavia.foldermanager.security.ISecurityObjects;

class SecurityObjectClass implements ISecurityObjectClass 
{
	private String name;
	private SecurityObjectClasses parent;
	
	private Rights rights;
	private SecurityObjects securityObjects;
	
	public SecurityObjectClass()
	{
		this.name = "";
		this.rights = new Rights();
		this.securityObjects = new SecurityObjects();
	}
	
	public String getName() 
	{
		return this.name;
	}

	public IRights getRights() 
	{
		return this.rights;
	}

	/**
	 * Returns null without a parent. Each call builds the collection anew from the root's direct
	 * child nodes of the parent folder or folder definition. With parent type -1, it is empty.
	 */
	public ISecurityObjects getSecurityObjects() 
	{
		AbstractNode tmpNode;
		NodeDefinitions nodeDefs;
		Nodes nodes;
		
		if (this.parent == null)
			return null;
		this.securityObjects = new SecurityObjects();
		
		switch (this.parent.parentType) 
		{
		// Elternobjekt ist ein Folder
		case 0:
			nodes = this.parent.parentFolder.getRootNode().childNodes;
			for (int i = 0; i < nodes.getCount(); i++) {
				tmpNode = nodes.getNode(i);
				this.securityObjects.addNode(tmpNode);
			}
			break;
			
		// Elternobjekt ist eine FolderDefinition
		case 1:
			nodeDefs = this.parent.parentFolderDef.getRootNode().childNodeDefs;
			for (int i = 0; i < nodeDefs.getCount(); i++) {
				tmpNode = nodeDefs.getNode(i);
				this.securityObjects.addNode(tmpNode);
			}
			break;
		}
				
		return this.securityObjects;
	}
	
	// *** Package scope ***
	
	void setName(String name)
	{
		this.name = name;
	}
	
	void setParent(SecurityObjectClasses parent)
	{
		this.parent = parent;
	}
}
