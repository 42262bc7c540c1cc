/*
 * Queue-like ring of c_Tween arrays: elements are appended at the tail and read or removed at the
 * front, with the sentinel head marking both ends.
 */
package com.zenlera.sophiasworld;

class c_List2{
	c_Node4 m__head=(new c_HeadNode2()).m_new();
	public boolean p_IsEmpty(){
		// The list is empty when the head links only to itself.
		return m__head.m__succ==m__head;
	}
	public c_Tween[] p_Last(){
		return m__head.p_PrevNode().m__data;
	}
	public c_List2 m_new(){
		return this;
	}
	public c_Node4 p_AddLast2(c_Tween[] t_data){
		return (new c_Node4()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List2 m_new2(c_Tween[][] t_data){
		c_Tween[][] t_2=t_data;
		int t_3=0;
		while(t_3<bb_std_lang.arrayLength(t_2)){
			c_Tween[] t_t=t_2[t_3];
			t_3=t_3+1;
			p_AddLast2(t_t);
		}
		return this;
	}
	public c_Tween[] p_First(){
		return m__head.p_NextNode().m__data;
	}
	public c_Tween[] p_RemoveFirst(){
		// The data is read before unlinking, because the node leaves the ring afterward.
		c_Tween[] t_data=m__head.p_NextNode().m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
}
