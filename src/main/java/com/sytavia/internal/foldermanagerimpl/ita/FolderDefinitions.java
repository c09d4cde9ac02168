/*
 * Holds one connection's folder definitions as placeholders that are filled from the server on
 * demand. init asks the server for the document IDs and creates one unloaded definition for each
 * ID. getItem and getItemByID load only the definition they return, while lookups by name first
 * load every definition because names only arrive with the server data. Each definition's own
 * loaded flag keeps it from being fetched twice.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IFolderDefinition;
import com.sytavia.foldermanager.IFolderDefinitions;

import java.util.Iterator;
import java.util.Vector;

// --------------------------------------------------------------------
/**
 * Folder definitions collection class
 * 
 */
// --------------------------------------------------------------------
class FolderDefinitions implements IFolderDefinitions {
  /** Vector of definitions */
  private Vector<FolderDefinition> defList;
  /** Indicator if all definitions are loaded */
  private boolean loaded;
  
  // ---------------------------------------------------------------------
  
  /** Default constructor */
  public FolderDefinitions() {
    defList = new Vector<FolderDefinition>();
    loaded = false;
  }
  
  // ---------------------------------------------------------------------
  
  @Override
  public IFolderDefinition getItem(int index) {
    FolderDefinition def = defList.get(index);
    // The null argument is not used, because init gave each definition its server ID, and load
    // prefers that ID.
    def.load(null);
    return def;
  }
  
  @Override
  public int getCount() {
    return defList.size();
  }
  
  @Override
  public IFolderDefinition getItemByID(String id) {
    Iterator<FolderDefinition> it = defList.iterator();
    while (it.hasNext()) {
      FolderDefinition def = it.next();
      // IDs are known without loading, so only the matching definition is fetched.
      if (def.getID().equals(id)) {
        def.load(null);
        return def;
      }
    }
    return null;
  }
  
  @Override
  public IFolderDefinition getItemByName(String name) {
    // Names are only read during load, so all definitions must be fetched before comparing.
    loadAllDefinitions();
    Iterator<FolderDefinition> it = defList.iterator();
    while (it.hasNext()) {
      FolderDefinition def = it.next();
      if (def.getName().equals(name)) {
        return def;
      }
    }
    return null;
  }
  
  @Override
  public IFolderDefinition getItemByFullyQualifiedName(String fqName) {
    // TODO: don't use name but full qualified name for lookup
    return getItemByName(fqName);
  }
  
  // ---------------------------------------------------------------------
  
  @Override
  public boolean isDirty() {
    boolean dirty = false;
    for (int i = 0; i < defList.size(); i++) {
      FolderDefinition def = defList.get(i);
      // Stops at the first dirty definition; FolderDefinition.isDirty also backs up that
      // definition's name and base ID when only its nodes changed.
      dirty = def.isDirty();
      if (dirty) {
        break;
      }
    }
    return dirty;
  }
  
  /**
   * Init folder definitions. @param connInfo connection information.
   */
  public void init(ConnectionInfo connInfo) {
    try {
      ItaXMLServerWsIf xmlServer = connInfo.getServerProxy();
      // Each returned string becomes the ID of an unloaded definition; no definition content is
      // fetched here.
      String[] docIDArray = xmlServer.IXSLoadDocuments(connInfo.sessionID, 1);
      for (int i = 0; i < docIDArray.length; i++) {
        // create folder definition, loaded on demand
        FolderDefinition def = new FolderDefinition();
        def.init(connInfo, docIDArray[i], false);
        defList.add(def);
      }
    } catch (Exception e) {
      throw new FMException(e);
    }
  }
  
  /** Load all folder definitions from the server once. */
  public void loadAllDefinitions() {
    if (loaded) {
      return;
    }
    try {
      Iterator<FolderDefinition> it = defList.iterator();
      while (it.hasNext()) {
        FolderDefinition def = it.next();
        def.load(null);
      }
      // If a load fails, loaded stays false, but definitions already loaded before the failure
      // skip the server on the next attempt.
      loaded = true;
    } catch (Exception e) {
      throw new FMException(e);
    }
  }
  
}
