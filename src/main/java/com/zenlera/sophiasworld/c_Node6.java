/*
 * Holds one ini key in a two-way chain of nodes.
 */
package com.zenlera.sophiasworld;

/**
 * Doubly linked list node holding an ini key.
 */
class c_Node6{
	c_Node6 m__succ;
	c_Node6 m__pred;
	c_IniKey m__data;
	public c_Node6() {
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Points t_succ back and t_pred forward at this node, so both must be non-null.
	 */
	public final c_Node6 m_new(c_Node6 t_succ,c_Node6 t_pred,c_IniKey t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node6 m_new2(){
		return this;
	}
}
