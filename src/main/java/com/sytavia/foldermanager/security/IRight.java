package com.sytavia.foldermanager.security;

/**
 * Pairs a right's name with its bit mask within a security object class.
 */
public interface IRight {

	/**
	 * Returns the name of the right.
	 * 
	 * @return					the name of the right
	 */
	public String getName();
	
	/**
	 * Returns the bit mask of the right.
	 * 
	 * @return					the bit mask of the right
	 */
	public long getBitField();

}
