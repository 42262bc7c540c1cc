/*
 * Walks c_Node3 nodes in key order from a start node; p_NextObject returns the current node and
 * then advances, so call it only after p_HasNext is true.
 */
package com.zenlera.sophiasworld;

class c_NodeEnumerator2{
	c_Node3 m_node;
	public c_NodeEnumerator2() {
		m_node=null;
	}
	public final c_NodeEnumerator2 m_new(c_Node3 t_node){
		this.m_node=t_node;
		return this;
	}
	public final c_NodeEnumerator2 m_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_node!=null;
	}
	public final c_Node3 p_NextObject(){
		c_Node3 t_t=this.m_node;
		this.m_node=this.m_node.p_NextNode();
		return t_t;
	}
}
