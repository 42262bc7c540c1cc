/*
 * Sentinel head of a c_Node16 ring; pointing to itself marks an empty list.
 */
package com.zenlera.sophiasworld;

class c_HeadNode9 extends c_Node16{
	public c_HeadNode9 m_new(){
		super.m_new2();
		this.m__succ=(this);
		this.m__pred=(this);
		return this;
	}
}
