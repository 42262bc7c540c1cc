/*
 * Holds one collision object in a two-way chain of nodes.
 */
package com.zenlera.sophiasworld;

/**
 * Doubly linked list node holding a collision object.
 */
class c_Node23{
	c_Node23 m__succ;
	c_Node23 m__pred;
	c_CollisionObject m__data;
	public c_Node23() {
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Neither neighbour may be null, as this node rewrites a link in each.
	 */
	public final c_Node23 m_new(c_Node23 t_succ,c_Node23 t_pred,c_CollisionObject t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node23 m_new2(){
		return this;
	}
}
