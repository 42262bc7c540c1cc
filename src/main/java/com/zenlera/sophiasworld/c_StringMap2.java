/*
 * Map with String keys ordered by String.compareTo, which is case-sensitive.
 */
package com.zenlera.sophiasworld;

class c_StringMap2 extends c_Map3{
	public c_StringMap2 m_new(){
		super.m_new();
		return this;
	}
	public int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
