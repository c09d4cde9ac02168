/*
 * Folder template with identity, version, base definition ID, presentation, node definitions and
 * security objects. Unlike IFolder, it offers export only, with no import, lock or commit. Changes
 * go through its node definitions, and isDirty reports them.
 */
package com.sytavia.foldermanager;

import com.sytavia.foldermanager.security.ISecurityObject;
import com.sytavia.foldermanager.security.ISecurityObjectClasses;

public interface IFolderDefinition
{
	public String getID();
	
	public String getName();
	
	public String getVersion();
	
	public boolean isDirty();
	
    public String getBaseDefinitionID();
    
    public IPresentation getPresentation();
    
    public INodeDefinitions getNodes();
    
    // #### SECURITY ####
    public ISecurityObjectClasses getSecurityObjectClasses();
    public ISecurityObject getDefaultNodeSecurityObject();
	
	public void exportFile(final String fileName) throws FMException;
}
