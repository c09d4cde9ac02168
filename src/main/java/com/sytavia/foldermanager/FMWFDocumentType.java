/*
 * Workflow document kind selected through IWFQueryDefinition.setDocumentType. The private
 * constructor allows only WORKITEM and PROCESS_INSTANCE.
 */
package com.sytavia.foldermanager;

public class FMWFDocumentType
{
    public static final FMWFDocumentType WORKITEM = new FMWFDocumentType(0);
    public static final FMWFDocumentType PROCESS_INSTANCE = new FMWFDocumentType(1);

    private final int code;

    private FMWFDocumentType(final int code)
    {
        this.code = code;
    }
	/**
	 * Matches on code, which is 0 or 1.
	 */
	public boolean equals(final FMWFDocumentType type)
	{
		if (this.code == type.code)
			return true;
		else
			return false;
	}

}
