/*
 * Allocates a rows by cols int array, each row separately and zero-filled.
 */
package com.zenlera.sophiasworld;

class c_ArrayUtil2D
{
	public static int[][] m_CreateArray (int rows, int cols)
	{
		int[][] ret = new int[rows][];
		
		for (int i = 0; i < rows; i++)
			ret[i] = new int [cols];
		    	
		return ret;
	}
}
