/*
 * Type-safe enumeration of the kinds of target an element link points to, each wrapping an int
 * code. Unlike the other enumerations here, its constructor is public, so codes outside 0 to 6 can
 * be created.
 */
package com.sytavia.foldermanager;

public final class FMLinkType
{
    public static final FMLinkType PROCESS 	= new FMLinkType(0);
    public static final FMLinkType DOCUMENT 	= new FMLinkType(1);
    public static final FMLinkType VERSION 	= new FMLinkType(2);
    public static final FMLinkType FOLDER 	= new FMLinkType(3);
    public static final FMLinkType URL 		= new FMLinkType(4);
    public static final FMLinkType FORM 		= new FMLinkType(5);
    public static final FMLinkType NONE 		= new FMLinkType(6);

    private final int code;
    
    public FMLinkType(final int code)
    {
		this.code = code;
    }
    /**
     * Compares codes rather than identity, so new FMLinkType(1).equals(DOCUMENT) is true. It
     * overloads equals(Object) rather than overriding it.
     */
    public boolean equals(final FMLinkType type)
	{
		if (this.code == type.code)
			return true;
		else
			return false;
	}

    /**
     * Exposes the raw code, 0 to 6 for the constants.
     */
    public int ord() {
        return this.code;
    }
}
