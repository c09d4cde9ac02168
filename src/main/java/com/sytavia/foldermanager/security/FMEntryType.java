package com.sytavia.foldermanager.security;

/**
 * Closed set of entry kinds: the private constructor means only DENY, ALLOW and DELEGATE exist,
 * each with its own code.
 */
public class FMEntryType{

	// deceleration of all possible entry types
	public static final FMEntryType DENY = new FMEntryType(0);
	public static final FMEntryType ALLOW = new FMEntryType(1);
	public static final FMEntryType DELEGATE = new FMEntryType(2);

	// this is necessary do check for equality
	private final int code;
	
	// disallow outside creation of FMEntryType instances
	private FMEntryType(int code) {
		this.code = code;
	}

	// check for equality 
	public boolean equals(FMEntryType anotherEntry) { 
		if (this.code == anotherEntry.code) {
			return true;
		} else {
			return false;
		}
	}

}
