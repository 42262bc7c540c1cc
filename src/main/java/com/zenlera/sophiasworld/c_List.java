/*
 * Doubly linked ring of c_Fader values around a sentinel head. p_AddLast links a new node between
 * the last node and the head, and m_new2 appends an array in order.
 */
package com.zenlera.sophiasworld;

class c_List{
	c_Node m__head=(new c_HeadNode()).m_new();
	public c_List m_new(){
		return this;
	}
	public c_Node p_AddLast(c_Fader t_data){
		return (new c_Node()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List m_new2(c_Fader[] t_data){
		c_Fader[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_Fader t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast(t_t);
		}
		return this;
	}
	public c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_new(this);
	}
}
