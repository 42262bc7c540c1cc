/*
 * A sentinel node whose links start at itself; GetNode returns null for it.
 */
package com.zenlera.sophiasworld;

class c_HeadNode2 extends c_Node4{
	public c_Node4 p_GetNode(){
		return null;
	}
	public c_HeadNode2 m_new(){
		super.m_new2();
		this.m__succ=(this);
		this.m__pred=(this);
		return this;
	}
}
