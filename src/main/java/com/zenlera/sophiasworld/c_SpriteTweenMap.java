/*
 * Map keyed by sprite identity: compare gives 0 only for the same object.
 */
package com.zenlera.sophiasworld;

class c_SpriteTweenMap extends c_Map2{
	public c_SpriteTweenMap m_new(){
		super.m_new();
		return this;
	}
	public int p_Compare2(c_Sprite t_lhs,c_Sprite t_rhs){
		return t_lhs==t_rhs ? 0 : -1;
	}
}
