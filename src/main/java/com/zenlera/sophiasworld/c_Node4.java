/*
 * Node of a doubly linked list carrying a c_Tween array; neighbours are reached through p_GetNode
 * on the adjacent node.
 */
package com.zenlera.sophiasworld;

class c_Node4{
	c_Node4 m__succ;
	c_Node4 m__pred;
	c_Tween[] m__data;
	public c_Node4() {
		m__succ=null;
		m__pred=null;
		m__data=new c_Tween[0];
	}
	public final c_Node4 m_new(c_Node4 t_succ,c_Node4 t_pred,c_Tween[] t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Links itself between both neighbours, so t_succ and t_pred must be non-null.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node4 m_new2(){
		return this;
	}
	public c_Node4 p_GetNode(){
		return this;
	}
	public final c_Node4 p_PrevNode(){
		return this.m__pred.p_GetNode();
	}
	public final c_Node4 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	/**
	 * Unlinks the neighbours from each other but keeps this node's own links, so it still points
	 * into the list afterwards.
	 */
	public final int p_Remove(){
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
}
