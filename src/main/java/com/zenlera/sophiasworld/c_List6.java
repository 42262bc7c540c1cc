/*
 * Linked ring of c_MenuEntry values around a sentinel head, with append, clear, count and
 * enumeration.
 */
package com.zenlera.sophiasworld;

class c_List6{
	c_Node12 m__head=(new c_HeadNode6()).m_new();
	public c_List6 m_new(){
		return this;
	}
	public c_Node12 p_AddLast6(c_MenuEntry t_data){
		return (new c_Node12()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List6 m_new2(c_MenuEntry[] t_data){
		c_MenuEntry[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_MenuEntry t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast6(t_t);
		}
		return this;
	}
	public int p_Clear(){
		// Clearing only points the head back at itself, which empties the ring in constant time
		// without visiting the nodes.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	/**
	 * Counts by walking from the head's successor until the walk comes back to the head.
	 */
	public int p_Count(){
		int t_n=0;
		c_Node12 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_new(this);
	}
}
