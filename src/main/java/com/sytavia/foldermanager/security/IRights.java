package com.sytavia.foldermanager.security;

/**
 * Rights can be looked up by index, name or bit mask; both searches return null on no match, so
 * check before use.
 */
public interface IRights {

	/**
	 * Returns the right on the specified index. 0 <= index < {@link #getCount()}
	 * 
	 * @param		index 	the index of the requested right
	 * @return              the requested right
	 */
	public IRight getItem(int index);

	/**
	 * Returns the number of rights
	 * 
	 * @return				the number of rights
	 */
	public int getCount();
	
	/**
	 * Searches for a right by name. 
	 * 
	 * @param		strRight	name of right to search
	 * @return                  the right found or null, if not found
	 */
	public IRight getItemByName(String strRight);
	
	/**
	 * Searches for a right by bit mask.
	 * 
	 * @param		nRight	bit mask of right to search
	 * @return                  the right found or null, if not found
	 */
	public IRight getItemByBitField(long nRight);
	
}
