/*
 * Holds one right as a bit value and a display name; they stay 0 and empty until init sets them.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.security.IRight;

class Right implements IRight
{
	private long bitField;
	private String name;
	
	public Right()
	{
		bitField = 0;
		name = "";
	}

	public String getName()
	{
		return name;
	}
	
	public long getBitField()
	{
		return bitField;
	}

	void init(long bitField, String name)
	{
		this.bitField = bitField;
		this.name = name;
	}
}
