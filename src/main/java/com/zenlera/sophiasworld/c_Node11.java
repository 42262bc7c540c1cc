/*
 * Node of a String-keyed binary tree mapping names to c_PaymentProduct values; m_new sets key,
 * value, colour and parent but leaves both children null.
 */
package com.zenlera.sophiasworld;

class c_Node11{
	String m_key;
	c_Node11 m_right;
	c_Node11 m_left;
	c_PaymentProduct m_value;
	int m_color;
	c_Node11 m_parent;
	public c_Node11() {
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node11 m_new(String t_key,c_PaymentProduct t_value,int t_color,c_Node11 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node11 m_new2(){
		return this;
	}
}
