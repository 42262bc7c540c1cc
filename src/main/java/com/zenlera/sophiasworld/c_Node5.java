/*
 * Holds one ini section in a two-way chain of nodes.
 */
package com.zenlera.sophiasworld;

/**
 * Doubly linked list node holding an ini section.
 */
class c_Node5{
	c_Node5 m__succ;
	c_Node5 m__pred;
	c_IniSection m__data;
	public c_Node5() {
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Splices this node between t_pred and t_succ, both non-null.
	 */
	public final c_Node5 m_new(c_Node5 t_succ,c_Node5 t_pred,c_IniSection t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * Leaves both links null.
	 */
	public final c_Node5 m_new2(){
		return this;
	}
}
