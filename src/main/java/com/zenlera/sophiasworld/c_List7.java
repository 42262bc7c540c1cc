/*
 * List of c_GameObject entries around a sentinel head; each new node gets the head and the head's
 * predecessor as neighbours.
 */
package com.zenlera.sophiasworld;

class c_List7{
	c_Node13 m__head=(new c_HeadNode7()).m_new();
	public c_List7 m_new(){
		return this;
	}
	public c_Node13 p_AddLast7(c_GameObject t_data){
		return (new c_Node13()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_Enumerator7 p_ObjectEnumerator(){
		return (new c_Enumerator7()).m_new(this);
	}
}
