/*
 * Node of an int-keyed binary tree holding c_Timeline values; c_NodeEnumerator walks it through
 * p_NextNode and reads entries through p_Key and p_Value.
 */
package com.zenlera.sophiasworld;

class c_Node9{
	int m_key;
	c_Node9 m_right;
	c_Node9 m_left;
	c_Timeline m_value;
	int m_color;
	c_Node9 m_parent;
	public c_Node9() {
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node9 m_new(int t_key,c_Timeline t_value,int t_color,c_Node9 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node9 m_new2(){
		return this;
	}
	/**
	 * The successor is the leftmost node of the right subtree if there is one; otherwise climb
	 * while coming from a right child, and a null result means this was the last node.
	 */
	public final c_Node9 p_NextNode(){
		c_Node9 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node9 t_parent=this.m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_Timeline p_Value(){
		return this.m_value;
	}
	public final int p_Key(){
		return this.m_key;
	}
}
