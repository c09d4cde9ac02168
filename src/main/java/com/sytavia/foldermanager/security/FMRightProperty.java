package com.sytavia.foldermanager.security;

/**
 * Only the two constants exist, and each code is a single high bit.
 */
public class FMRightProperty {

	// deceleration of all available right property values
	public static final FMRightProperty DENY_SA_CHANGEOWNER  = new FMRightProperty(0x40000000);
	/**
	 * This sets the int sign bit, so ord() returns a negative value.
	 */
	public static final FMRightProperty DENY_SA_DELEGATE     = new FMRightProperty(0x80000000);
	
	// this is necessary do check for equality
	private final int code;
	
	// disallow outside creation of FMRightProperty instances
	private FMRightProperty(int code) {
		this.code=code;
	}
	public boolean equals(FMRightProperty anotherProperty) { 
		if (this.code == anotherProperty.code) {
			return true;
		} else {
			return false;
		}
	}
	public int ord() {
		return code;
	}

}
