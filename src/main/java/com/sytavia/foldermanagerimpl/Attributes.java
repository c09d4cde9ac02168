package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.IAttributes;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NodeList;

/**
 * Ordered list of Attribute objects belonging to a Folder, node or Element. Rights come from that
 * parent. List membership has one backup here; each attribute keeps its own backup.
 */
class Attributes implements IAttributes {
    
    // *************************************************************************
    // * Eigenschaften                                                         *
    // *************************************************************************
    
    /**
     *  Liste mit den Attributen
     */
    private Vector attribList;
    
    // *************************************************************************
    // * Allgemeine Variablen                                                  *
    // *************************************************************************
    
    /**
     *  Schreibschutz-Eigenschaft
     */
    private boolean readOnly;
    
    /**
     *  ID des letzten verwendeten Attributs
     */
    private long maxID;
    
    /**
     *  Flag, ob sich das Objekt veraendert hat
     */
    private boolean dirty;
    
    /**
     *  Backup der enthaltenen Attribute
     */
    private Vector backupAttribList;
    
    /**
     *  Typ des uebergeordneten Objekts (Folder, Node, Element oder keines)
     */
    private int parentType;
    
    /**
     *  uebergeordnetes Folder-Objekt
     */
    private Folder parentFolder;
    
    /**
     *  uebergeordnetes Node-Objekt
     */
    private AbstractNode parentNode;

    /**
     *  uebergeordnetes Element-Objekt
     */
    private Element parentElement;
    
    // *************************************************************************
    // * Oeffentliche Methoden                                                 *
    // *************************************************************************

    /**
     *  Konstruktor
     */
    public Attributes() {
        // Attributliste anlegen
        attribList = new Vector();
        backupAttribList = new Vector();
        
        // Standardwerte setzen (-1 = kein uebergeordnetes Objekt)
        maxID = 0;
        dirty = false;
        // -1 means no parent, and hasRight then grants every mask.
        parentType = -1;
        readOnly = false;
    }
    
    /**
     *  Liefert ein Attribut anhand des uebergebenen Index
     */
    public IAttribute getItem(int index) {
        return((IAttribute)attribList.get(index));
    }

    /**
     *  Liefert die Anzahl der in dieser Auflistung enthaltenen Attribute
     */
    public int getCount() {
        return(attribList.size());
    }

    /**
     *  Liefert ein Attribut anhand des uebergebenen Namens
     */
    public IAttribute getItemByName(String name) {
        Iterator it;
        Attribute attrib;

        // Attribut suchen und Referenz zurueckgeben
        it = attribList.iterator();
        while(it.hasNext()) {
            // Attribut-Objekt holen
            attrib = (Attribute)it.next();
            
            // Wenn der Name uebereinstimmt, das Objekt zurueckgeben
            if(attrib.getName().equals(name))
                return(attrib);
        }
        
        // Returns null when no attribute has this name. If names repeat, the first in list order
        // wins.
        return(null);
    }

    /**
     *  Erstellt ein neues Attribut und gibt eine Referenz auf das erstellte
     *  Attribut zurueck
     */
    public IAttribute addNew() throws FMException {
        Attribute attrib;
        String name;
        
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
            throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // ID hochzaehlen, solange bis die ID eindeutig ist
        do {
            maxID++;
            // maxID keeps counting across calls and never resets. The loop repeats until
            // nameExists finds no clash, so names already loaded from XML are not reused.
            name = "Attribute" + maxID;
        } while(nameExists(name));
        
        // Backup anlegen
        backup();
        
        // Neues Attribut anlegen und ID setzen
        attrib = addNewObject();
        // backup() ran before addNewObject, so the backup list lacks the new attribute and a
        // rollback drops it. setLocalName skips the duplicate check; the loop above already made
        // the name unique.
        attrib.setLocalName(name);
        return(attrib);
    }

    /**
     *  Loescht das Attribut mit dem uebergebenen Index
     */
    public void remove(int index) throws FMException {
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
            throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // Backup anlegen
        backup();

        // Attribut aus der Liste entfernen
        attribList.remove(index);
    }

    /**
     *  Loescht das Attribut mit dem uebergebenen Namen
     */
    public void removeByName(String name) throws FMException {
        Iterator it;
        Attribute attrib;

        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
            throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // Backup anlegen
        backup();

        // Attribut suchen und aus Liste entfernen
        it = attribList.iterator();
        while(it.hasNext()) {
            // Attribut-Objekt holen
            attrib = (Attribute)it.next();
            
            // Wenn der Name uebereinstimmt, das Objekt loeschen
            if(attrib.getName().equals(name)) {
                // Only the first match is removed. backup() ran before the search, so the
                // collection counts as changed even when no name matches.
                it.remove();
                break;
            }
        }
    }

    /**
     *  loescht alle Attribute
     */
    public void removeAll() throws FMException {
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(!hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
            throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // Backup anlegen
        backup();

        // Alle Objekte aus der Liste loeschen
        attribList.clear();
    }
    
    
    // *************************************************************************
    // * Protected Methoden                                                    *
    // *************************************************************************
    
    /**
     *  Backup der enthaltenen Attribute anlegen
     */
    void backup() {
        // Wenn bereits ein Backup existiert, tue nichts
        if(dirty)
            return;
        
        // Backup der Attributliste anlegen
        this.backupAttribList = new Vector(this.attribList);
        
        // The backup is a shallow copy of the list. It restores which attributes belong here and
        // in what order. Each attribute's own fields come back through its own rollback.
        dirty = true;
    }
    
    /**
     *  Daten aus Backup zuruecksetzen
     */
    void restore() {
        // Wenn kein Backup existiert, tue nichts
        if(!dirty)
            return;
        
        // Backup der Attribute wiederherstellen
        this.attribList = new Vector(this.backupAttribList);
        
        // The backup is copied again, so backupAttribList stays intact for later use.
        dirty = false;
    }
    
    /**
     *  Setzt das uebergeordnete Folder-Objekt
     */
    void setParentFolder(Folder parent) {
        // With a Folder parent, hasRight returns true for any mask.
        parentType = 0;
        parentFolder = parent;
    }
    
    /**
     *  Setzt das uebergeordnete Node-Objekt
     */
    void setParentNode(AbstractNode node) {
        parentType = 1;
        parentNode = node;
    }

    /**
     *  Setzt das uebergeordnete Element-Objekt
     */
    void setParentElement(Element element) {
        parentType = 2;
        parentElement = element;
    }

    /**
     *  Setzt die Schreibschutz-Eigenschaft
     */
    void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    /**
     *  Prueft, ob das uebergebene Attribut auf dieser Gliederungsebene
     *  vorhanden ist
     */
    boolean nameExists(String name) {
        Iterator it;
        Attribute attrib;

        // Suche nach dem Namen in der Liste
        it = attribList.iterator();
        while(it.hasNext()) {
            // Attribut-Objekt holen
            attrib = (Attribute)it.next();
            
            // Wenn der Name uebereinstimmt, true zurueckgeben
            if(attrib.getName().equals(name))
                return(true);
        }
        
        // Falls kein Objekt gefunden wurde, false zurueckgeben
        return(false);
    }

    /**
     *  Prueft, ob das eingesetzte Rechte-Maske fuer die enthaltenen Attribute
     *  gesetzt ist
     */
    boolean hasRight(long right) {
        // Pruefen je nach uebergeordnetem Objekt
        // Wenn der Parent ein Folder ist, Rechte ignorieren
        if(parentType == 0)
            return(true);
        
        // Wenn das der Parent ein Node ist, Rechte vom Parent uebernehmen
        if((parentType == 1) && (!parentNode.hasRight(right)))
            return(false);

        // Wenn das der Parent ein Element ist, Rechte vom Parent uebernehmen
        if((parentType == 2) && (!parentElement.hasRight(right)))
            return(false);
        
        // Reached when parentType is -1 or 0, or when the node or element grants the mask.
        return(true);           
    }
    
    /**
     *  Fuegt ein neues Attribut in die Liste ein und gibt das Attribut zurueck. 
     *  Als Parent wird das aktuelle Attribute Objekt gesetzt
     */
    Attribute addNewObject() {
        Attribute attrib;
        
        attrib = new Attribute();
        attrib.setParent(this);
        // No read-only, rights or backup handling here; the callers addNew and loadDOMElement do
        // what they need.
        attribList.add(attrib);
        return(attrib);
    }
    
    /**
     *  Liefert ein Flag, ob das Objekt geaendert wurde
     */
    boolean isDirty() {
        Iterator it;
        Attribute attrib;
        boolean dirty;
        
        // Eigenes Flag uebernehmen
        dirty = this.dirty;
        
        // Untergeordnete Objekt durchsuchen
        it = attribList.iterator();
        // Stops at the first dirty attribute. The result is true if the list or any attribute in
        // it changed.
        while((it.hasNext()) && (!dirty)) {
            attrib = (Attribute)it.next();
            dirty = attrib.isDirty();
        }
        
        return(dirty);
    }

    /**
     *  Loescht alle Status-Bits des Objekts
     */
    void clearStatus() {
        // Clears only the list flag; attributes keep their own.
        dirty = false;
    }
    
    /**
     *  Loescht alle Status-Bits des Objekts und macht damit alle Aenderungen
     *  an den Objekten rueckgaengig
     */
    void rollback() {
        Iterator it;
        Attribute attrib;
        
        // restore() first brings back the list membership from the backup, so removed
        // attributes roll back too.
        restore();
        
        // Aenderungen der untergeordneten Objekte rueckgaengig machen
        it = attribList.iterator();
        while(it.hasNext()) {
            attrib = (Attribute)it.next();
            attrib.rollback();
        }
    }
    
    /**
     *  Composite Writer
     */

    org.w3c.dom.Element createDOMElement(DomManager domMgr) {
        Iterator it;
        Attribute attrib;
        org.w3c.dom.Element eAttribs;
        org.w3c.dom.Element eAttrib;

        // Attributelement anlegen
        eAttribs = domMgr.createElement(Constants.ELEM_ATTRIBUTES);

        // Attribute anfuegen
        it = attribList.iterator();
        while(it.hasNext()) {
            attrib = (Attribute)it.next();
            eAttrib = attrib.createDOMElement(domMgr);
            eAttribs.appendChild(eAttrib);
        }
        // Each attribute cleared its own flag while being written. This clears the list flag, so
        // the whole collection reads as unchanged afterwards.
        clearStatus();
        return(eAttribs);
    }

    /**
     *  Composite Loader
     */
    void loadDOMElement(org.w3c.dom.Element eNode) {
        org.w3c.dom.Element eAttribs;
        NodeList eAttribList;
        org.w3c.dom.Element eAttrib;
        int i;
        Attribute attrib;
        
        DomManager domMgr = new DomManager(eNode.getOwnerDocument());

        // Attribut-Element holen und einlesen
        eAttribs = domMgr.findElement(eNode, Constants.ELEM_ATTRIBUTES);
        // Loaded attributes are appended to the current list, which is not emptied first.
        eAttribList = eAttribs.getChildNodes();
        for(i = 0; i < eAttribList.getLength(); i++) {
            // Every child node of the attributes element is cast to Element, so that element must
            // contain only element children.
            eAttrib = (org.w3c.dom.Element)eAttribList.item(i);
            
            // neues Objekt anlegen
            attrib = addNewObject();
            // Read-only is handed to attributes only here, at load time.
            attrib.loadDOMElement(eAttrib);
            
            // Wenn die Auflistung schreibgeschuetzt ist,
            // auch das Attribut schreibschuetzen
            if(readOnly)
                attrib.setReadOnly(true);
        }
        // dirty is false after loading, so the next change takes a backup that includes the loaded
        // attributes.
        clearStatus();
    }
    
}
