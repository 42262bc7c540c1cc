/*
 * Node of a String-keyed binary tree holding String values, both defaulting to the empty string;
 * m_new sets everything except the children.
 */
package com.zenlera.sophiasworld;

class c_Node18{
	String m_key;
	c_Node18 m_right;
	c_Node18 m_left;
	String m_value;
	int m_color;
	c_Node18 m_parent;
	public c_Node18() {
		m_key="";
		m_right=null;
		m_left=null;
		m_value="";
		m_color=0;
		m_parent=null;
	}
	public final c_Node18 m_new(String t_key,String t_value,int t_color,c_Node18 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node18 m_new2(){
		return this;
	}
}
