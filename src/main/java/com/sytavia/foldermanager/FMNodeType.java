/*
 * Folder node kinds taken by INodes.addNew and INodeDefinitions.addNew and returned by getType.
 * The private constructor limits instances to the six constants, with codes 0 to 5.
 */
package com.sytavia.foldermanager;

public final class FMNodeType
{
    public static final FMNodeType STATIC = new FMNodeType(0);
    public static final FMNodeType DYNAMIC = new FMNodeType(1);
    public static final FMNodeType FOLDERDEFREF = new FMNodeType(2);
    public static final FMNodeType NODESONLY = new FMNodeType(3);
    public static final FMNodeType VIRTUAL = new FMNodeType(4);
    public static final FMNodeType ACTIVEX = new FMNodeType(5);

    private final int code;

    private FMNodeType(final int code)
    {
        this.code = code;
    }

	/**
	 * Matches by code. As an overload, it is not used by hash-based collections.
	 */
	public boolean equals(final FMNodeType type)
	{
		if (this.code == type.code)
			return true;
		else
			return false;
	}

}
