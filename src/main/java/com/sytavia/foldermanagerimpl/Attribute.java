package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.IAttribute;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanagerimpl.xml.DomManager;

/**
 * One named attribute inside an Attributes collection. Changes are recorded against a single
 * backup, taken at the first change after the last clear. Rollback therefore returns to the state
 * before that first change.
 */
class Attribute implements IAttribute {
    
    // *************************************************************************
    // * Eigenschaften                                                         *
    // *************************************************************************
    
    /**
     *  Name des Attributs
     */
    private String name = "";
    
    /**
     *  Wert des Attributs
     */
    private String value;
    
    /**
     *  Zusatzdaten
     */
    private String data;
    
    // *************************************************************************
    // * Allgemeine Variablen                                                  *
    // *************************************************************************
    
    /**
     *  referenz auf uebergeordnetes Objekt
     */
    private Attributes parent;
    
    /**
     *  Flag, ob das Objekt readonly ist oder schreibgeschuetzt ist
     */
    private boolean readOnly = false;
    
    /**
     *  Flag, ob das Objekt veraendert wurde
     */
    private boolean dirty = false;
    
    /**
     *  Backup des Namens
     */
    private String backupName;
    
    /**
     *  Backup des Werts
     */
    private String backupValue;
    
    /**
     *  Backup der Zusatzdaten
     */
    private String backupData;
    
    // *************************************************************************
    // * Oeffentliche Methoden                                                 *
    // *************************************************************************
    
    /**
     *  Konstruktor
     */
    public Attribute() {
    }
    
    /**
     *  Liefert den Namen des Attributs
     */
    public String getName() {
        return(name);
    }
    
    /**
     *  Setzt den Namen des Attributs
     */
    public void setName(String name) throws FMException {
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob ein uebergeordnetes Objekt gesetzt wurde
        if(parent == null)
            throw(new FMException(FMException.ERR_NOOWNER));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
            throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));
        
        // wenn Name sich nicht geaendert hat, nichts tun
        if(this.name.equals(name))
            return;
        
        // pruefen, ob der neue Name im Parent vorkommt
        if(parent.nameExists(name))
            throw(new FMException(FMException.ERR_DUPLICATENAME));
        
        // Backup anlegen und den Namen setzen
        backup();
        // Order matters here: the equality test comes before nameExists. nameExists also sees this
        // attribute, so it would report its own unchanged name as a duplicate. Unlike setValue and
        // setData, renaming needs a parent, because uniqueness is checked there.
        this.name = name;
    }
    
    /**
     *  Liefert den Wert des Attributs
     */
    public String getValue() {
        return(value);
    }
    
    /**
     *  Setzt den Wert das Attributs
     */
    public void setValue(String value) throws FMException {
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(parent != null) 
            if(!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
                throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // Backup anlegen und den Wert setzen
        backup();
        // With no parent, the rights check is skipped, so a detached attribute accepts new values
        // unless it is read-only. backup() runs before the assignment so that the backup holds the
        // previous value.
        this.value = value;
    }
    
    /**
     *  Liefert die Zusatzdaten des Attributs
     */
    public String getData() {
        return(data);
    }
    
    /**
     *  Setzt die Zusatzdaten des Attributs
     */
    public void setData(String data) throws FMException {
        // pruefen, ob das Objekt readonly ist
        if(readOnly)
            throw(new FMException(FMException.ERR_ACCESS_DENIED));
        
        // pruefen, ob die noetigen Zugriffsrechte vorhanden sind
        if(parent != null) 
            if(!parent.hasRight(FMNodeRights.NODE_CHANGE_ATTRIBUTES))
                throw(new FMException(FMException.ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES));

        // Backup anlegen und die Zusatzdaten setzen
        backup();
        // Same rules as setValue: with no parent there is no rights check.
        this.data = data;
    }
    
    // *************************************************************************
    // * Protected Methoden                                                    *
    // *************************************************************************    

    /**
     *  Backup der Daten anlegen
     */
    void backup() {
        // Wenn noch kein Backup existiert, ein Backup anlegen
        if(dirty)
            return;
        
        // Only the first change after a clear takes a backup; later changes keep it. restore
        // therefore returns to the state before the first change, not the latest one.
        backupName = name;
        backupValue = value;
        backupData = data;
        dirty = true;
    }
    
    /**
     *  Daten aus dem Backup zuruecksetzen
     */
    void restore() {
        // Wenn kein Backup existiert, nichts tun
        if(!dirty)
            return;
        
        // dirty is false afterwards, so a second restore without a new change does nothing.
        name = backupName;
        value = backupValue;
        data = backupData;
        dirty = false;
    }
    
    /**
     *  Initialisiert den Namen des Attributs mit dem uebergebenen Namen, ohne
     *  Backup zu erzeugen oder die readonly-Eigenschaft zu beachten
     *  Wird beim Anlegen eines neuen Attributs eingesetzt
     */
    void setLocalName(String name) {
        // Bypasses read-only, rights and the duplicate check. The caller must make sure the name
        // is unique in the parent, as Attributes.addNew does.
        this.name = name;
        this.backupName = name;
    }
    
    /**
     *  Setzt das uebergeordnete Objekt
     */
    void setParent(Attributes parent) {
        this.parent = parent;
    }
    
    /**
     *  Setzt die Schreibschutz-Eigenschaften der Attribute
     */
    void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     *  Liefert ein Flag, ob das Objekt geaendert wurde
     */
    boolean isDirty() {
        return(dirty);
    }

    /**
     *  Loescht alle Status-Bits des Objekts
     */
    void clearStatus() {
        // Leaves the backup fields as they are; the next change overwrites them with a fresh
        // backup.
        dirty = false;
    }

    /**
     *  Loescht alle Status-Bits des Objekts und macht damit alle Aenderungen
     *  an den Objekten rueckgaengig
     */
    void rollback() {
        restore();
    }

    /**
     *  Composite Writer
     */

    org.w3c.dom.Element createDOMElement(DomManager domMgr) {
        org.w3c.dom.Element eAttrib = domMgr.createElement(Constants.ELEM_ATTRIB);
        domMgr.addElement(eAttrib, Constants.ELEM_NAME, name);
        domMgr.addElement(eAttrib, Constants.ELEM_VALUE, value);
        domMgr.addElement(eAttrib, Constants.ELEM_DATA, data);
        // Writing counts as saving: the flag is cleared, so a later rollback keeps what was
        // written until the next change.
        clearStatus();
        return(eAttrib);
    }

    /**
     *  Composite Loader
     */
    void loadDOMElement(org.w3c.dom.Element eAttrib) {
        DomManager domMgr = new DomManager(eAttrib.getOwnerDocument());
        // Loading ignores read-only and rights.
        name = domMgr.getElementText(eAttrib, Constants.ELEM_NAME);
        value = domMgr.getElementText(eAttrib, Constants.ELEM_VALUE);
        data = domMgr.getElementText(eAttrib, Constants.ELEM_DATA);
        // backup followed by clearStatus leaves the backup fields equal to the loaded values, with
        // dirty false. The next change therefore starts from the loaded state.
        backup();
        clearStatus();
    }
}
