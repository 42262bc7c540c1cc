/*
 * Iterates a linked list of IniKey items, from the node after the head sentinel round to the head.
 */
package com.zenlera.sophiasworld;

class c_Enumerator3{
	c_List4 m__list;
	c_Node6 m__curr;
	public c_Enumerator3 m_new(c_List4 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public c_Enumerator3 m_new2(){
		return this;
	}
	/**
	 * A node counts as still linked only while its successor's predecessor is that node.
	 */
	public boolean p_HasNext(){
		// skip nodes that were unlinked while iterating
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public c_IniKey p_NextObject(){
		c_IniKey t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
