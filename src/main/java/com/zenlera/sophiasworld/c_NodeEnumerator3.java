package com.zenlera.sophiasworld;

/**
 * Walks nodes in key order starting from the given node.
 */
class c_NodeEnumerator3{
	c_Node22 m_node;
	public c_NodeEnumerator3() {
		m_node=null;
	}
	public final c_NodeEnumerator3 m_new(c_Node22 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_node!=null;
	}
	/**
	 * Returns the current node, then advances, so the caller may remove the returned node's key.
	 */
	public final c_Node22 p_NextObject(){
		c_Node22 t_t=this.m_node;
		this.m_node=this.m_node.p_NextNode();
		return t_t;
	}
}
