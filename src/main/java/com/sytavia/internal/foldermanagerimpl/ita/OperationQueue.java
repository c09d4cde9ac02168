/*
 * Collects elements in insertion order and writes them as one queue XML document that carries the
 * given doc_id and version 1.0. Each element becomes an OP_ADD operation with an empty elem_id and
 * a data child holding its createRelation output. getXML leaves the queue as it is, and removeAll
 * empties it.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import java.util.Iterator;
import java.util.Vector;

class OperationQueue {
	private Vector<Element> elemList = new Vector<Element>();

	public OperationQueue() {}

	void add(Element o){
		elemList.add(o);
	}

	void remove(Element o){
		elemList.remove(o);
	}

	void removeAll(){
		elemList.clear();
	}
	
	String getXML(String docID){
		
		DomManager domMgr = new DomManager();
		org.w3c.dom.Element eQueue = domMgr.newXMLDocument("queue");
		domMgr.addAttribute(eQueue, "doc_id", docID);
		domMgr.addAttribute(eQueue, "version", "1.0");
		for (Iterator<Element> it=elemList.iterator();it.hasNext();){
			Element elem = it.next();
			org.w3c.dom.Element eOperation = domMgr.addElement(eQueue, "operation", null); 
			domMgr.addAttribute(eOperation, "type", "OP_ADD");
			domMgr.addAttribute(eOperation, "elem_id", "");
			org.w3c.dom.Element eData = domMgr.addElement(eOperation, "data", null); 
			eData.appendChild(elem.createRelation(domMgr));
		}
		return domMgr.saveDOMTree();
	}
}
