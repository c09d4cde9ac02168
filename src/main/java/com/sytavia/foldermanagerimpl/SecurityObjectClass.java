/*
 * Describes one named class of securable objects: its name, the rights that apply to it and the
 * objects it covers. Each class gets its own Rights list. The objects come from the owning
 * SecurityObjectClasses, whose parentType decides whether a folder's or a folder definition's
 * top-level nodes are listed.
 */
package com.sytavia.foldermanagerimpl;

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
		// Stays null until SecurityObjectClasses.addSecurityClass attaches the class.
		name = "";
		parent = null;
		rights = new Rights();
		securityObjects = new SecurityObjects();
	}

	public String getName()
	{
		return name;
	}

	public IRights getRights()
	{
		return rights;
	}

	/**
	 * Returns null until attached to a SecurityObjectClasses. Each call builds the list anew from
	 * the parent's top-level nodes. A parentType of -1 matches no case, so the list is empty.
	 */
	public ISecurityObjects getSecurityObjects()
	{
		if(parent == null){
			return null;
		}
		// Each call replaces the field, so a list returned earlier doesn't change on later calls.
		securityObjects = new SecurityObjects();
		
		switch(parent.parentType){
			case SecurityObjectClasses.PARENT_FOLDER:
				// Lists the root node's direct children only, not deeper levels.
				Nodes nodes = parent.parentFolder.getRootNode().childNodes;
				for(int i=0; i<nodes.getCount(); i++){
					AbstractNode node = nodes.getNode(i);
					securityObjects.addNode(node);
				}
				break;
			case SecurityObjectClasses.PARENT_FOLDERDEFINITION:
				// Reads the root's child node definitions the same way.
				NodeDefinitions nodeDefs = parent.parentFolderDef.getRootNode().childNodeDefs;
				for(int i=0; i<nodeDefs.getCount(); i++){
					AbstractNode nodeDef = nodeDefs.getNode(i);
					securityObjects.addNode(nodeDef);
				}
				break;
		}
		
		return securityObjects;
	}
	
	void setName(String name)
	{
		this.name = name;
	}
	
	void setParent(SecurityObjectClasses parent)
	{
		this.parent = parent;
	}
}
