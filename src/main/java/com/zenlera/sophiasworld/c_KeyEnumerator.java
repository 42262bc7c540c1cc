package com.zenlera.sophiasworld;

/**
 * Walks map keys in order from the given node. Call p_NextObject only after p_HasNext returns true.
 */
class c_KeyEnumerator{
	c_Node10 m_node;
	public c_KeyEnumerator() {
		m_node=null;
	}
	public final c_KeyEnumerator m_new(c_Node10 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_node!=null;
	}
	/**
	 * Advances before returning, so the caller may remove the returned key from the map.
	 */
	public final String p_NextObject(){
		c_Node10 t_t=this.m_node;
		this.m_node=this.m_node.p_NextNode();
		return t_t.m_key;
	}
}
