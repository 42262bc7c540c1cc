/*
 * Node of an int-keyed binary tree holding c_StringMap4 values; m_new sets key, value, colour and
 * parent but leaves both children null.
 */
package com.zenlera.sophiasworld;

class c_Node20{
	int m_key;
	c_Node20 m_right;
	c_Node20 m_left;
	c_StringMap4 m_value;
	int m_color;
	c_Node20 m_parent;
	public c_Node20() {
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node20 m_new(int t_key,c_StringMap4 t_value,int t_color,c_Node20 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node20 m_new2(){
		return this;
	}
}
