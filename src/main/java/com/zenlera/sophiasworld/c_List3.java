/*
 * Linked ring of c_IniSection values around a sentinel head node; m_new2 appends an array's
 * elements in order through p_AddLast3, and p_ObjectEnumerator walks them.
 */
package com.zenlera.sophiasworld;

class c_List3{
	c_Node5 m__head=(new c_HeadNode3()).m_new();
	public c_List3 m_new(){
		return this;
	}
	public c_Node5 p_AddLast3(c_IniSection t_data){
		return (new c_Node5()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List3 m_new2(c_IniSection[] t_data){
		c_IniSection[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_IniSection t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	public c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_new(this);
	}
}
