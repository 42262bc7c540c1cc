/*
 * Node of an int-keyed binary tree holding c_SpecialTile values; parent links let p_NextNode step
 * through keys in order without a stack.
 */
package com.zenlera.sophiasworld;

class c_Node22{
	int m_key;
	c_Node22 m_right;
	c_Node22 m_left;
	c_SpecialTile m_value;
	int m_color;
	c_Node22 m_parent;
	public c_Node22() {
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node22 m_new(int t_key,c_SpecialTile t_value,int t_color,c_Node22 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node22 m_new2(){
		return this;
	}
	/**
	 * The successor is the leftmost node of the right subtree if there is one; otherwise climb
	 * while coming from a right child, and a null result means this was the last node.
	 */
	public final c_Node22 p_NextNode(){
		c_Node22 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node22 t_parent=this.m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
