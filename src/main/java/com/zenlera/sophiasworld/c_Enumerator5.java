/*
 * Iterates a linked list of jsonvalue items, from the node after the head sentinel round to the
 * head.
 */
package com.zenlera.sophiasworld;

class c_Enumerator5{
	c_List8 m__list;
	c_Node15 m__curr;
	public c_Enumerator5 m_new(c_List8 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public c_Enumerator5 m_new2(){
		return this;
	}
	/**
	 * On an empty list the current node starts at the head, so this returns false at once.
	 */
	public boolean p_HasNext(){
		// skip nodes that were unlinked while iterating
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public c_jsonvalue p_NextObject(){
		c_jsonvalue t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
