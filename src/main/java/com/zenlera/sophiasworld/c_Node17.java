/*
 * Holds one int in a two-way chain of nodes and can unlink itself.
 */
package com.zenlera.sophiasworld;

/**
 * Doubly linked list node holding an int.
 */
class c_Node17{
	c_Node17 m__succ;
	c_Node17 m__pred;
	int m__data;
	public c_Node17() {
		m__succ=null;
		m__pred=null;
		m__data=0;
	}
	public final c_Node17 m_new(c_Node17 t_succ,c_Node17 t_pred,int t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node17 m_new2(){
		return this;
	}
	/**
	 * Joins pred and succ directly; this node keeps its own links, and the result is always 0.
	 */
	public final int p_Remove(){
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
}
