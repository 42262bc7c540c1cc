/*
 * Holds one menu entry in a chain where each node and its neighbours link both ways.
 */
package com.zenlera.sophiasworld;

/**
 * Doubly linked list node holding a menu entry.
 */
class c_Node12{
	c_Node12 m__succ;
	c_Node12 m__pred;
	c_MenuEntry m__data;
	public c_Node12() {
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Splices this node between t_pred and t_succ, which must both be non-null.
	 */
	public final c_Node12 m_new(c_Node12 t_succ,c_Node12 t_pred,c_MenuEntry t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node12 m_new2(){
		return this;
	}
}
