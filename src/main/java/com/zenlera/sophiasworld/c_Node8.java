/*
 * Node of an int-keyed binary tree holding c_Playable arrays; the value defaults to an empty
 * array, and m_new leaves both children null.
 */
package com.zenlera.sophiasworld;

class c_Node8{
	int m_key;
	c_Node8 m_right;
	c_Node8 m_left;
	c_Playable[] m_value;
	int m_color;
	c_Node8 m_parent;
	public c_Node8() {
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=new c_Playable[0];
		m_color=0;
		m_parent=null;
	}
	public final c_Node8 m_new(int t_key,c_Playable[] t_value,int t_color,c_Node8 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node8 m_new2(){
		return this;
	}
}
