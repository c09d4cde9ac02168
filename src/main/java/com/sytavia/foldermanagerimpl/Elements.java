/*
 * Keeps a node's ordered list of Element objects, with each element's index equal to its list
 * position. addNew, remove and removeAll gate changes on the folder lock and the node's rights.
 * Each of them snapshots the list once before the first change, and rollback restores that list
 * and rolls every element back. createRelation and loadRelation move the list to and from relation
 * DOM nodes. setParent must be called before adding, since new elements take their parent from
 * this object.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IElement;
import com.sytavia.foldermanager.IElements;
import com.sytavia.foldermanager.security.FMNodeRights;
import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

class Elements implements IElements
{
    private AbstractNode parent;

    /**
     * Link type for the next element made by addNewObject; set by addNew.
     */
    private FMLinkType newLinkType;
    /**
     * Set by addNew and copied into each element that addNewObject creates, until clearStatus()
     * resets it.
     */
    private boolean newObj = false;
    private boolean dirty  = false;

    private Vector elemList = new Vector();
    /**
     * Shallow copy of elemList from before the first unsaved change.
     */
    private Vector backupElemList = new Vector();

    public Elements()
    {
    }

    //--------------------------------------------------------------------------------------
    // getItem
    //--------------------------------------------------------------------------------------
    public IElement getItem(int index)
    {
        // A bad index throws ArrayIndexOutOfBoundsException from Vector.
        return (IElement)elemList.get(index);
    }

    //--------------------------------------------------------------------------------------
    // getCount
    //--------------------------------------------------------------------------------------
    public int getCount()
    {
        return elemList.size();
    }

    //--------------------------------------------------------------------------------------
    // getItemByLink
    //--------------------------------------------------------------------------------------
    public IElement getItemByLink(FMLinkType linkType, String link)
    {
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            // Both the link type and the link must match, and the first match in list order is
            // returned.
            if (elem.getLinkType().equals(linkType) && elem.getLink().equals(link))
                return elem;
        }
        return null;
    }

    //--------------------------------------------------------------------------------------
    // addNew
    //--------------------------------------------------------------------------------------
    public IElement addNew(FMLinkType linkType) throws FMException
    {
        if (parent.getParentFolder().isLocked() != true && parent.getParentFolder().isWeakLocked() != true)
            throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
        if (parent.hasRight(FMNodeRights.NODE_ADD_ELEMENT) != true)
            throw new FMException(FMException.ERR_ACCESSDENIED_NODE_ADD_ELEMENT);
        // Only static nodes accept new elements.
        if (parent.type.equals("static") != true)
            throw new FMException(FMException.ERR_ELEMENT_CREATEFAIL);

        newLinkType = linkType;

        newObj = true;
        // backup() runs before the list grows, so a rollback drops the new element.
        backup();

        Element element = addNewObject();
        // Under a weak lock the new element is also added to the folder's queue, which remove()
        // later takes it out of.
        if (parent.getParentFolder().isWeakLocked() == true)
        {
            parent.getParentFolder().queue.add(element);
        }
        return element;
    }

    //--------------------------------------------------------------------------------------
    // remove
    //--------------------------------------------------------------------------------------
    public void remove(int index) throws FMException
    {
        // The element is fetched before any lock or rights check, so a bad index fails first, with
        // Vector's exception.
        Element element = (Element)elemList.get(index);

        if (parent.getParentFolder().isLocked() != true && parent.getParentFolder().isWeakLocked() != true)
            throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
        if (parent.getParentFolder().isWeakLocked() == true && element.isNew() != true)
            throw new FMException(FMException.ERR_FOLDER_WEAK_LOCKED);
        // The remove-element right is checked on the parent.
        if (parent.hasRight(FMNodeRights.NODE_REMOVE_ELEMENT) != true)
            throw new FMException(FMException.ERR_ACCESSDENIED_REMOVE_ELEMENT);

        backup();

        elemList.remove(element);
        // An element added under a weak lock leaves the operation queue too.
        parent.getParentFolder().queue.remove(element);
        element.setParent(null);
        element.setIndex(-1);

        // The remaining elements are renumbered to match their list positions. For example,
        // removing index 1 from three elements leaves indexes 0 and 1.
        int i=0;
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            ((Element)it.next()).setIndex(i++);
        }
    }

    //--------------------------------------------------------------------------------------
    // removeAll
    //--------------------------------------------------------------------------------------
    public void removeAll() throws FMException
    {
        // Clearing needs a full lock; a weak lock alone is not accepted here.
        if (parent.getParentFolder().isLocked() != true)
            throw new FMException(FMException.ERR_FOLDER_NOTLOCKED);
        if (parent.hasRight(FMNodeRights.NODE_REMOVE_ELEMENT) != true)
            throw new FMException(FMException.ERR_ACCESSDENIED_REMOVE_ELEMENT);

        backup();

        // Each element is detached before the list is cleared. The backup still holds them, so a
        // rollback can bring them back.
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            elem.setParent(null);
            elem.setIndex(-1);
        }
        elemList.clear();
    }


    //--------------------------------------------------------------------------------------
    // backup
    //--------------------------------------------------------------------------------------
    void backup()
    {
        if (dirty == true)
            return;
        // Shallow copy: the Element objects are shared, so edits made inside an element are undone
        // by that element's own rollback, not by this copy.
        backupElemList = new Vector(elemList);
        dirty = true;
    }

    //--------------------------------------------------------------------------------------
    // restore
    //--------------------------------------------------------------------------------------
    void restore()
    {
        if (dirty == false)
            return;
        // Copies the snapshot again, so the restored list and the snapshot are separate Vectors.
        elemList = new Vector(backupElemList);
        dirty = false;
    }

    //--------------------------------------------------------------------------------------
    // setParent
    //--------------------------------------------------------------------------------------
    void setParent(AbstractNode parent)
    {
        // Elements already in the list are re-pointed to the new parent, so the list and every
        // element in it agree on the parent.
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            ((Element)it.next()).setParent(parent);
        }
        this.parent = parent;
    }

    //--------------------------------------------------------------------------------------
    // isLinkExists
    //--------------------------------------------------------------------------------------
    boolean isLinkExists(String link)
    {
        // Compares link values only, regardless of type. A null link argument throws
        // NullPointerException.
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            if (link.equals(elem.getLink()) == true)
                return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------------------
    // addNewObject
    //--------------------------------------------------------------------------------------
    Element addNewObject()
    {
        Element element = new Element();
        element.setParent(parent);
        // The index is the current size, so the new element lands at the end of the list with a
        // matching index.
        element.setIndex(elemList.size());
        element.setLinkType(newLinkType);
        element.setNew(newObj);
        elemList.add(element);
        return element;
    }

    //--------------------------------------------------------------------------------------
    // isDirty
    //--------------------------------------------------------------------------------------
    boolean isDirty()
    {
        boolean retValue = dirty;
        Iterator it = elemList.iterator();
        // Stops at the first dirty element.
        while (it.hasNext() && retValue == false)
        {
            retValue = ((Element)it.next()).isDirty();
        }
        return retValue;
    }

    //--------------------------------------------------------------------------------------
    // clearStatus
    //--------------------------------------------------------------------------------------
    void clearStatus()
    {
        newObj = false;
        dirty = false;
    }

    //--------------------------------------------------------------------------------------
    // rollback
    //--------------------------------------------------------------------------------------
    void rollback()
    {
        // The list is restored first, then its elements are re-parented, renumbered and rolled
        // back, removed ones included.
        restore();

        int i = 0;
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            elem.setParent(parent);
            elem.setIndex(i++);
            elem.rollback();
        }
    }

    //--------------------------------------------------------------------------------------
    // createRelation
    //--------------------------------------------------------------------------------------
    void createRelation(org.w3c.dom.Element eRelations)
    {
        DomManager domMgr = new DomManager(eRelations.getOwnerDocument());

        // Writes one relation per element, in list order. Each element clears its own status as it
        // is written.
        Iterator it = elemList.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            eRelations.appendChild(elem.createRelation(domMgr));
        }
        clearStatus();
    }

    //--------------------------------------------------------------------------------------
    // loadRelation
    //--------------------------------------------------------------------------------------
    void loadRelation(org.w3c.dom.Element eRelation)
    {
        // The link type set by addNewObject is replaced by the metatype read from the XML.
        Element element = addNewObject();
        element.loadRelation(eRelation);
        // Resets this list's new and dirty flags after loading.
        clearStatus();
    }
}
