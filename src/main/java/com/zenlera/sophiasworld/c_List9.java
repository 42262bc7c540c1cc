/*
 * List of c_jsonpair entries around a c_HeadNode9; while the list is empty, the head's predecessor
 * is the head itself.
 */
package com.zenlera.sophiasworld;

class c_List9{
	c_Node16 m__head=(new c_HeadNode9()).m_new();
	public c_List9 m_new(){
		return this;
	}
	public c_Node16 p_AddLast9(c_jsonpair t_data){
		return (new c_Node16()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_Enumerator6 p_ObjectEnumerator(){
		return (new c_Enumerator6()).m_new(this);
	}
}
