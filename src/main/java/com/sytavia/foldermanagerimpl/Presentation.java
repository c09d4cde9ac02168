/*
 * Stores one result dialog definition id per link type, with an undo copy and XML save and load.
 * The setter snapshots the whole array on its first change, and rollback() copies that snapshot
 * back. createDOMElement() and loadDOMElement() both end by clearing the change flag.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.foldermanagerimpl.xml.DomManager;

class Presentation implements IPresentation
{
  /**
   * Indexed by FMLinkType ord(); an empty string means no definition for that link type.
   */
  private String[]  resultDlgDefs;

  private boolean   dirty = false;
  /**
   * Holds nulls until the first backup() fills it; restore() reads it only after that has
   * happened.
   */
  private String[]  backupResultDlgDefs;

  public Presentation()
  {
    this.resultDlgDefs       = new String[Element.N_LINKTYPES];
    this.backupResultDlgDefs = new String[Element.N_LINKTYPES];
    for (int i=0; i<Element.N_LINKTYPES; i++) this.resultDlgDefs[i] = "";
  }

/////////////////////
/// OBJECT CORE
/////////////////////
  public String getResultDlgDefinition(FMLinkType linkType)
  {
    return this.resultDlgDefs[linkType.ord()];
  }

  public void setResultDlgDefinition(FMLinkType linkType, String resultDlgDefID) throws FMException
  {
    // An unchanged value returns before backup(), so it neither marks the object dirty nor
    // replaces the snapshot.
    if (this.resultDlgDefs[linkType.ord()].equals(resultDlgDefID)) return; // no changes -> ignore call

    backup();
    this.resultDlgDefs[linkType.ord()] = resultDlgDefID;
  }

/////////////////////
/// INTERNAL CORE
/////////////////////
  void backup()
  {
    if (this.dirty) return;

    // The whole array is copied once per cycle, so a rollback returns every link type to its state
    // before the first change.
    System.arraycopy(this.resultDlgDefs, 0, this.backupResultDlgDefs, 0, this.resultDlgDefs.length);
    this.dirty = true;
  }

  void restore()
  {
    if (!this.dirty) return;

    System.arraycopy(this.backupResultDlgDefs, 0, this.resultDlgDefs, 0, this.resultDlgDefs.length);
    this.dirty = false;
  }

  boolean isDirty()
  {
    return this.dirty;
  }

  void clearStatus()
  {
    this.dirty = false;
  }

  void rollback()
  {
    restore();
  }

  org.w3c.dom.Element createDOMElement(DomManager domMgr)
  {
    org.w3c.dom.Element ePresentation = domMgr.createElement("presentation");

    boolean empty = true;

    org.w3c.dom.Element eResultDlgDefs = domMgr.createElement("resultdlg_defs");
    // Only non-empty entries are written; when all entries are empty, the presentation element is
    // returned without a resultdlg_defs child.
    for (int i=0; i<Element.N_LINKTYPES; i++)
    {
      if (!this.resultDlgDefs[i].equals(""))
      {
        org.w3c.dom.Element eResultDef = domMgr.addElement(eResultDlgDefs, "result_def", null);
        domMgr.addAttribute(eResultDef, "link_type", FMGlobal.FM2Xml(new FMLinkType(i)));
        domMgr.addAttribute(eResultDef, "id", this.resultDlgDefs[i]);
        empty = false;
      }
    }
    if (!empty) ePresentation.appendChild(eResultDlgDefs);

    clearStatus();
    return ePresentation;
  }

  void loadDOMElement(org.w3c.dom.Element eNode)
  {
    DomManager domMgr = new DomManager(eNode.getOwnerDocument());

    org.w3c.dom.Element ePresentation = domMgr.findElement(eNode, "presentation");
    if (ePresentation == null) return;

    org.w3c.dom.Element eResultDlgDefs = domMgr.findElement(ePresentation, "resultdlg_defs");
    if (eResultDlgDefs == null) return;

    // Entries without a link_type are skipped, and link types absent from the XML keep their
    // current value.
    for (int i=0; i<eResultDlgDefs.getChildNodes().getLength(); i++)
    {
      org.w3c.dom.Element eResultDef = (org.w3c.dom.Element)eResultDlgDefs.getChildNodes().item(i);
      String linkTypeStr = domMgr.getAttributeText(eResultDef, "link_type");
      if (!linkTypeStr.equals(""))
        this.resultDlgDefs[FMGlobal.Xml2FM(linkTypeStr).ord()] = domMgr.getAttributeText(eResultDef, "id");
    }

    clearStatus();
  }
}
