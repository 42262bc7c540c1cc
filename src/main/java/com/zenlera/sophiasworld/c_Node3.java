/*
 * Node of a binary tree keyed by c_Sprite objects with c_List2 values; c_NodeEnumerator2 walks it
 * through p_NextNode and reads entries through p_Key and p_Value.
 */
package com.zenlera.sophiasworld;

class c_Node3{
	c_Sprite m_key;
	c_Node3 m_right;
	c_Node3 m_left;
	c_List2 m_value;
	int m_color;
	c_Node3 m_parent;
	public c_Node3() {
		m_key=null;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node3 m_new(c_Sprite t_key,c_List2 t_value,int t_color,c_Node3 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node3 m_new2(){
		return this;
	}
	/**
	 * The successor is the leftmost node of the right subtree if there is one; otherwise climb
	 * while coming from a right child, and a null result means this was the last node.
	 */
	public final c_Node3 p_NextNode(){
		c_Node3 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node3 t_parent=this.m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_List2 p_Value(){
		return this.m_value;
	}
	public final c_Sprite p_Key(){
		return this.m_key;
	}
}
