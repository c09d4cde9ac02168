/*
 * Lock state value returned by ILockInfo.getLockState. The private constructor limits instances to
 * these three constants.
 */
package com.sytavia.foldermanager;

public final class FMLockState
{

    public static final FMLockState NOLOCK = new FMLockState(0);
    public static final FMLockState LOCKBYSELF = new FMLockState(1);
    public static final FMLockState LOCKBYOTHER = new FMLockState(2);

    private final int code;

    private FMLockState(final int code)
    {
		this.code = code;
    }
    /**
     * Compares codes. Since only three instances exist, the result matches ==.
     */
    public boolean equals(final FMLockState state)
	{
		if (this.code == state.code)
			return true;
		else
			return false;
	}

}
