package com.zenlera.sophiasworld;

/**
 * Yields the c_Tileset value of each c_Node21 by following NextNode; NextObject needs HasNext to
 * have returned true.
 */
class c_ValueEnumerator2{
	c_Node21 m_node;
	c_ValueEnumerator2(){
		m_node=null;
	}
	public c_ValueEnumerator2 m_new(c_Node21 node){
		this.m_node=node;
		return this;
	}
	public c_ValueEnumerator2 m_new2(){
		return this;
	}
	public boolean p_HasNext(){
		return m_node!=null;
	}
	public c_Tileset p_NextObject(){
		c_Node21 t=m_node;
		m_node=m_node.p_NextNode();
		return t.m_value;
	}
}
