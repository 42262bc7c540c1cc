/*
 * List of c_jsonvalue entries around a sentinel head; p_AddLast8 passes the head and its current
 * predecessor to each new node.
 */
package com.zenlera.sophiasworld;

class c_List8{
	c_Node15 m__head=(new c_HeadNode8()).m_new();
	public c_List8 m_new(){
		return this;
	}
	public c_Node15 p_AddLast8(c_jsonvalue t_data){
		return (new c_Node15()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_Enumerator5 p_ObjectEnumerator(){
		return (new c_Enumerator5()).m_new(this);
	}
}
