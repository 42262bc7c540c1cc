/*
 * Linked ring of c_TweenValue values around a sentinel head node; m_new2 appends an array's
 * elements in order through p_AddLast5, and p_ObjectEnumerator walks them.
 */
package com.zenlera.sophiasworld;

class c_List5{
	c_Node7 m__head=(new c_HeadNode5()).m_new();
	public c_List5 m_new(){
		return this;
	}
	public c_Node7 p_AddLast5(c_TweenValue t_data){
		return (new c_Node7()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List5 m_new2(c_TweenValue[] t_data){
		c_TweenValue[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_TweenValue t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast5(t_t);
		}
		return this;
	}
	public c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_new(this);
	}
}
