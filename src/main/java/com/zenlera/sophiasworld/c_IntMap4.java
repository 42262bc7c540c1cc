package com.zenlera.sophiasworld;

class c_IntMap4 extends c_Map7{
	public c_IntMap4 m_new(){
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
