/*
 * Selects between the two query definition kinds, ITA and WF, used by
 * INodeDefinition.setQueryDefinitionType and IQueryDefinition.getType. Only these two instances
 * exist.
 */
package com.sytavia.foldermanager;

public final class FMQueryType
{
    public static final FMQueryType ITA = new FMQueryType(0);
    public static final FMQueryType WF = new FMQueryType(1);

    private final int code;

    private FMQueryType(final int code)
    {
        this.code = code;
    }
    public boolean equals(final FMQueryType type)
	{
		if (this.code == type.code)
			return true;
		else
			return false;
	}

}
