/*
 * Linked ring of c_IniKey values around a sentinel head node; m_new2 appends an array's elements
 * in order through p_AddLast4, and p_ObjectEnumerator walks them.
 */
package com.zenlera.sophiasworld;

class c_List4{
	c_Node6 m__head=(new c_HeadNode4()).m_new();
	public c_List4 m_new(){
		return this;
	}
	public c_Node6 p_AddLast4(c_IniKey t_data){
		return (new c_Node6()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List4 m_new2(c_IniKey[] t_data){
		c_IniKey[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_IniKey t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast4(t_t);
		}
		return this;
	}
	public c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_new(this);
	}
}
