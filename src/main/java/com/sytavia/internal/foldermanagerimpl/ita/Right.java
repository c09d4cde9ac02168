/*
 * Holds one named right as its bit value and display name; both start as 0 and "" until init sets
 * them.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.security.IRight;

class Right implements IRight 
{
	private long bitField;
	private String name;
	
	public Right()
	{
		this.bitField = 0;
		this.name = "";
	}
	
	public String getName() 
	{
		return this.name;
	}

	public long getBitField() 
	{
		return this.bitField;
	}

	// *** Package scope ***
	
	void init(long bitField, String name)
	{
		this.bitField = bitField;
		this.name = name;
	}
}
