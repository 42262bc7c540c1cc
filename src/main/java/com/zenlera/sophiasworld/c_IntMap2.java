package com.zenlera.sophiasworld;

class c_IntMap2 extends c_Map6{
	public c_IntMap2 m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Ascending int order; compares without subtracting, so no overflow.
	 */
	public int p_Compare(int t_lhs,int t_rhs){
		return t_lhs<t_rhs ? -1 : (t_lhs>t_rhs ? 1 : 0);
	}
}
