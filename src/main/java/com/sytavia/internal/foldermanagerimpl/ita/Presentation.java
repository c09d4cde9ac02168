/*
 * Keeps the result dialog definition IDs of a folder, one string per link type in seven slots, and
 * maps them to and from a presentation XML element. Changes use a lazy backup: the first change
 * after a clean state copies all slots aside and marks the object dirty, restore or rollback
 * copies them back, and saving or loading clears the flag so the next change takes a fresh
 * snapshot. The threshold, hit limit and quick search parts of the interface are fixed: getters
 * return constants, and setters accept only the matching neutral value or nothing at all.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;
import com.sytavia.foldermanager.FMThresholdAction;
import com.sytavia.foldermanager.IPresentation;
import com.sytavia.internal.foldermanagerimpl.ita.xml.DomManager;

import org.w3c.dom.Element;

class Presentation implements IPresentation 
{
	private boolean dirty = false;
	private String[] backupResultDlgDefs;
	private String[] resultDlgDefs;
	
	public Presentation()
	{
		// Slots are indexed by FMLinkType.ord(), so ord() must stay below 7; an empty string means
		// no definition for that link type, and such slots are left out when saving.
		resultDlgDefs = new String[7];
		backupResultDlgDefs = new String[7];
		for (int i = 0; i < 7; i++) {
			resultDlgDefs[i] = "";
		}
	}
	
	public String getResultDlgDefinition(FMLinkType linkType) 
	{
		return resultDlgDefs[linkType.ord()];
	}

	public void setResultDlgDefinition(FMLinkType linkType, String resultDlgDefID) 
	{
		// Setting the value a slot already holds returns before backup(), so it neither takes a
		// snapshot nor marks the object dirty.
		if (this.resultDlgDefs[linkType.ord()].equals(resultDlgDefID))
			return;
		backup();
		this.resultDlgDefs[linkType.ord()] = resultDlgDefID;
	}

	// *** Package scope ***
	
	// Backup erstellen.
	
	void backup()
	{
		// Only the first change takes a snapshot; e.g. setting slot 2 to "A" and then slot 3 to
		// "B" copies the all-empty array once, and rollback puts both slots back to "".
		if (this.dirty)
			return;
		System.arraycopy(this.resultDlgDefs, 0,
				this.backupResultDlgDefs, 0,
				this.resultDlgDefs.length);
		this.dirty = true;
	}
	
	void restore()
	{
		if (!this.dirty)
			return;
		System.arraycopy(this.backupResultDlgDefs, 0, 
				this.resultDlgDefs, 0,
				this.resultDlgDefs.length);
		this.dirty = false;
	}

	// isDirty
	
	boolean isDirty()
	{
		return this.dirty;
	}
	
	// clearStatus
	
	void clearStatus()
	{
		this.dirty = false;
	}
	
	// rollback
	
	void rollback()
	{
		restore();
	}
	
	// createDOMElement
	
	Element createDOMElement(DomManager domMgr)
	{
		Element ePresentation = domMgr.createElement("presentation");
		
		boolean empty = true;
		Element eResultDlgDefs = domMgr.createElement("resultdlg_defs");
		// Each non-empty slot becomes a result_def child holding the link type in XML form and the
		// ID; the resultdlg_defs wrapper is appended only if at least one child was written.
		for (int i = 0; i < 7; i++)
			if (!"".equals(this.resultDlgDefs[i])) {
				Element eResultDef = domMgr.addElement(eResultDlgDefs, "result_def", null);
				domMgr.addAttribute(eResultDef, "link_type",
						FMGlobal.FM2Xml(new FMLinkType(i)));
				domMgr.addAttribute(eResultDef, "id", this.resultDlgDefs[i]);
				empty = false;
			}
		if (!empty)
			ePresentation.appendChild(eResultDlgDefs);
		
		clearStatus();
		return ePresentation;
	}
	
	// loadDOMElement
	
	void loadDOMElement(Element eNode)
	{
		DomManager domMgr = new DomManager(eNode.getOwnerDocument());
		
		Element ePresentation = domMgr.findElement(eNode, "presentation");
		if (ePresentation == null)
			return;
		
		Element eResultDlgDefs = domMgr.findElement(ePresentation, "resultdlg_defs");
		if (eResultDlgDefs == null)
			return;
		
		// Only slots named by a child's link_type are overwritten, so slots missing from the XML
		// keep their values; children with an empty link_type are skipped.
		for (int i = 0; i < eResultDlgDefs.getChildNodes().getLength(); i++) 
		{
			Element eResultDef =  (Element)eResultDlgDefs.getChildNodes().item(i);
			String linkType = domMgr.getAttributeText(eResultDef, "link_type");
			if (!"".equals(linkType))
				this.resultDlgDefs[FMGlobal.Xml2FM(linkType).ord()] =
					domMgr.getAttributeText(eResultDef, "id");
		}
		
		clearStatus();
	}

	@Override
	public String getQuickSearchDefinitionID()
	{
		return null;
	}

	@Override
	public int getElementThreshold()
	{
		return -1;
	}

	@Override
	public int resolveElementThreshold()
	{
		return -1;
	}

	@Override
	public FMThresholdAction getElementThresholdAction()
	{
		return FMThresholdAction.NONE;
	}

	@Override
	public FMThresholdAction resolveElementThresholdAction()
	{
		return FMThresholdAction.NONE;
	}

	@Override
	public int getElementHitLimit()
	{
		return -1;
	}

	@Override
	public int getElementHitLimitThreshold()
	{
		return -1;
	}

	@Override
	public int resolveElementHitLimit()
	{
		return -1;
	}

	@Override
	public int resolveElementHitLimitThreshold()
	{
		return -1;
	}

	@Override
	public boolean isUseDefaultThreshold()
	{
		return true;
	}

	@Override
	public void setQuickSearchDefinitionID(String quickSearchDefinitionID)
	{
		// Only null is accepted; any ID throws ERR_NOTSUPPORTED.
		if (quickSearchDefinitionID != null)
		{
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}
	}

	@Override
	public void setElementThreshold(int count)
	{
		if (count != 0)
		{
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}
	}

	@Override
	public void setElementThresholdAction(FMThresholdAction elementThresholdAction)
	{
		if (elementThresholdAction != null && !FMThresholdAction.NONE.equals(elementThresholdAction))
		{
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}
	}

	@Override
	public void setElementHitLimit(int hitlimit)
	{
		throw new FMException(FMException.ERR_NOTSUPPORTED);		
	}

	@Override
	public void setElementHitLimitThreshold(int count)
	{
		throw new FMException(FMException.ERR_NOTSUPPORTED);		
	}

	@Override
	public void setUseDefaultThreshold(boolean value)
	{
		// Only true, which matches what isUseDefaultThreshold returns, is accepted.
		if (!value)
		{
			throw new FMException(FMException.ERR_NOTSUPPORTED);
		}
		
	}
}
