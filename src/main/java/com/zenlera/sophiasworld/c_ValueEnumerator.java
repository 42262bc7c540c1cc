package com.zenlera.sophiasworld;

/**
 * Yields the c_MapLayer value of each c_Node19 by following NextNode; NextObject needs HasNext to
 * have returned true.
 */
class c_ValueEnumerator{
	c_Node19 m_node;
	c_ValueEnumerator(){
		m_node=null;
	}
	public c_ValueEnumerator m_new(c_Node19 node){
		this.m_node=node;
		return this;
	}
	public c_ValueEnumerator m_new2(){
		return this;
	}
	public boolean p_HasNext(){
		return m_node!=null;
	}
	public c_MapLayer p_NextObject(){
		c_Node19 t=m_node;
		m_node=m_node.p_NextNode();
		return t.m_value;
	}
}
