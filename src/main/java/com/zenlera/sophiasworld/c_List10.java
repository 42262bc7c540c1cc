/*
 * Linked ring of ints around a sentinel head, with append, prepend, removal by value and
 * enumeration.
 */
package com.zenlera.sophiasworld;

class c_List10{
	c_Node17 m__head=(new c_HeadNode10()).m_new();
	public c_List10 m_new(){
		return this;
	}
	public c_Node17 p_AddLast10(int t_data){
		return (new c_Node17()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List10 m_new2(int[] t_data){
		int[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			int t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast10(t_t);
		}
		return this;
	}
	public c_Node17 p_AddFirst(int t_data){
		// Passing the head's successor and the head links the new node in front of the current
		// first element.
		return (new c_Node17()).m_new(m__head.m__succ,m__head,t_data);
	}
	public boolean p_Equals(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	public int p_RemoveEach(int t_value){
		// The successor is saved before removing, so the walk continues past an unlinked node.
		// Every matching node is removed, and the result is always 0.
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node17 t_succ=t_node.m__succ;
			if(p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public int p_Remove3(int t_value){
		p_RemoveEach(t_value);
		return 0;
	}
	public c_Enumerator10 p_ObjectEnumerator(){
		return (new c_Enumerator10()).m_new(this);
	}
}
