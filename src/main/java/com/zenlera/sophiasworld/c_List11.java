/*
 * Linked ring of c_CollisionObject values around a sentinel head node; it can be built from an
 * array in order and enumerated.
 */
package com.zenlera.sophiasworld;

class c_List11{
	c_Node23 m__head=(new c_HeadNode11()).m_new();
	public c_List11 m_new(){
		return this;
	}
	public c_Node23 p_AddLast11(c_CollisionObject t_data){
		return (new c_Node23()).m_new(m__head,m__head.m__pred,t_data);
	}
	public c_List11 m_new2(c_CollisionObject[] t_data){
		c_CollisionObject[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_)){
			c_CollisionObject t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast11(t_t);
		}
		return this;
	}
	/**
	 * Counts by walking successors until the walk returns to the head, so the cost grows with the
	 * length.
	 */
	public int p_Count(){
		int t_n=0;
		c_Node23 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public c_Enumerator9 p_ObjectEnumerator(){
		return (new c_Enumerator9()).m_new(this);
	}
}
