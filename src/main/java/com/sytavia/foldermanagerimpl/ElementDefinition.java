/*
 * Stores a link type string and an ordered list of attribute names. The first change takes a
 * snapshot that rollback() restores. createDOMElement writes the definition as an elem_def element
 * with one name child per entry, and loadDOMElement reads one back.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IElementDefinition;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.NodeList;

class ElementDefinition implements IElementDefinition
{
    private String linkType = "none";
    /**
     * Raw list holding the name Strings in order.
     */
    private ArrayList attributeNames;

    private boolean readOnly = false;
    private boolean dirty = false;

    /**
     * Snapshot taken by the first backup() after a save; restore() copies it back.
     */
    private String backupLinkType;
    private ArrayList backupAttributeNames;

    //--------------------------------------------------------------------------------------
    // ElementDefinition: Constructor
    //--------------------------------------------------------------------------------------
    public ElementDefinition()
    {
        attributeNames = new ArrayList();
        backupAttributeNames = new ArrayList();
    }

    //--------------------------------------------------------------------------------------
    // getLinkType
    //--------------------------------------------------------------------------------------
    public FMLinkType getLinkType()
    {
        return FMGlobal.Xml2FM(linkType);
    }

    //--------------------------------------------------------------------------------------
    // getAttributeNames
    //--------------------------------------------------------------------------------------
    public String[] getAttributeNames()
    {
        // Returns a fresh array, so callers cannot change the stored list through it. An empty
        // list gives an empty array.
        int size = attributeNames.size();
        String[] attNamesCopy = new String[size];
        System.arraycopy(attributeNames.toArray(), 0, attNamesCopy, 0, size);
        return attNamesCopy;
    }

    //--------------------------------------------------------------------------------------
    // backup
    //--------------------------------------------------------------------------------------
    void backup()
    {
        if (dirty == true)
            return;
        backupLinkType = linkType;
        // The snapshot is a new list over the same strings, so later additions to or removals from
        // attributeNames do not reach it.
        backupAttributeNames = new ArrayList(Arrays.asList(attributeNames.toArray()));
        dirty = true;
    }

    //--------------------------------------------------------------------------------------
    // restore
    //--------------------------------------------------------------------------------------
    void restore()
    {
        if (dirty == false)
            return;
        linkType = backupLinkType;
        // Restore copies the snapshot again rather than sharing it, so the snapshot stays intact.
        attributeNames = new ArrayList(Arrays.asList(backupAttributeNames.toArray()));
        dirty = false;
    }

    //--------------------------------------------------------------------------------------
    // setLinkType
    //--------------------------------------------------------------------------------------
    void setLinkType(FMLinkType linkType)
    {
        // linkType must be non-null, since FM2Xml calls equals on it.
        this.linkType = FMGlobal.FM2Xml(linkType);
    }

    //--------------------------------------------------------------------------------------
    // setReadOnly
    //--------------------------------------------------------------------------------------
    void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    //--------------------------------------------------------------------------------------
    // isDirty
    //--------------------------------------------------------------------------------------
    boolean isDirty()
    {
        return dirty;
    }

    //--------------------------------------------------------------------------------------
    // clearStatus
    //--------------------------------------------------------------------------------------
    void clearStatus()
    {
        dirty = false;
    }

    //--------------------------------------------------------------------------------------
    // rollback
    //--------------------------------------------------------------------------------------
    void rollback()
    {
        restore();
    }

    //--------------------------------------------------------------------------------------
    // createDOMElement
    //--------------------------------------------------------------------------------------
    org.w3c.dom.Element createDOMElement(DomManager domMgr)
    {
        // With no names, nothing is written and the caller gets null. In that case the dirty flag
        // is left as it was.
        if (attributeNames.size() == 0)
            return null;

        org.w3c.dom.Element eElemDef = domMgr.createElement("elem_def");

        // For example, link type document with the names a and b gives elem_def with
        // link_type="document" and two name children, a then b.
        domMgr.addAttribute(eElemDef, "link_type", linkType);

        for (int i=0; i < attributeNames.size(); i++)
        {
            String  name = (String)attributeNames.get(i);
            domMgr.addElement(eElemDef, "name", name);
        }

        // Writing counts as saving, so the definition is no longer dirty.
        clearStatus();
        return eElemDef;
    }

    //--------------------------------------------------------------------------------------
    // loadDOMElement
    //--------------------------------------------------------------------------------------
    void loadDOMElement(org.w3c.dom.Element eElemDef)
    {
        DomManager domMgr = new DomManager(eElemDef.getOwnerDocument());

        linkType = domMgr.getAttributeText(eElemDef, "link_type");

        // Every child node is read as a name, taken from the value of its first child. Names are
        // appended to any already in the list, and the dirty flag is not changed.
        NodeList eNameList = eElemDef.getChildNodes();
        for (int i=0; i < eNameList.getLength(); i++)
        {
            attributeNames.add(eNameList.item(i).getFirstChild().getNodeValue());
        }
    }
}
