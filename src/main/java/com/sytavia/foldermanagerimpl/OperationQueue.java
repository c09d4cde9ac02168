/*
 * Collects Element objects and serializes them as one XML "queue" document in which each element
 * becomes an add operation. add, remove and removeAll only change the list, and getXML reads it
 * without clearing it. getXML writes the given document id and version 1.0, then one operation per
 * element, of type OP_ADD with an empty elem_id and the element's relation as its data.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanagerimpl.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

/**
 * Synopsis: queue of elements written out as add operations
 */

class OperationQueue
{
  private Vector elemList;

  public OperationQueue()
  {
    this.elemList     = new Vector();
  }

////////////////////////
/// OBJECT CODE
///////////////////////////

  void add(Element element)
  {
    this.elemList.add(element);
  }

  void remove(Element element)
  {
    this.elemList.remove(element);
  }

  void removeAll()
  {
    this.elemList.clear();
  }

////////////////////////
/// INTERNAL CODE
///////////////////////////
  String getXML(String docID)
  {
    DomManager domMgr = new DomManager();

    org.w3c.dom.Element eQueue = domMgr.newXMLDocument("queue");
    domMgr.addAttribute(eQueue, "doc_id", docID);
    domMgr.addAttribute(eQueue, "version", "1.0");

    // Operations follow the order in which add() received the elements.
    for (Iterator iter = this.elemList.iterator(); iter.hasNext();)
    {
      Element elem = (Element)iter.next();
      org.w3c.dom.Element eOperation = domMgr.addElement(eQueue, "operation", null);
      domMgr.addAttribute(eOperation, "type", "OP_ADD");
      domMgr.addAttribute(eOperation, "elem_id", "");
      org.w3c.dom.Element eData = domMgr.addElement(eOperation, "data", null);
      eData.appendChild(elem.createRelation(domMgr));
    }

    return domMgr.saveDOMTree();
  }
}
