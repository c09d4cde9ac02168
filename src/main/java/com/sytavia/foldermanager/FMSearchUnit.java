/*
 * Units for a query search range, set through setSearchRangeUnit on IItaQueryDefinition and
 * IWFQueryDefinition. The class is not final, but the private constructor still limits instances
 * to the five constants.
 */
package com.sytavia.foldermanager;

public class FMSearchUnit
{
	public static final FMSearchUnit YEAR            = new FMSearchUnit(0);
	public static final FMSearchUnit MONTH           = new FMSearchUnit(1);
	public static final FMSearchUnit DAY             = new FMSearchUnit(2);
	public static final FMSearchUnit FIXEDRANGE      = new FMSearchUnit(3);
	public static final FMSearchUnit FIXEDSTART      = new FMSearchUnit(4);
	
    private final int code;
    
    private FMSearchUnit(final int code)
    {
		this.code = code;
    }
    /**
     * Compares the codes 0 to 4. Because only five instances exist, the result matches ==.
     */
    public boolean equals(final FMSearchUnit unit)
	{
		if (this.code == unit.code)
			return true;
		else
			return false;
	}

}
