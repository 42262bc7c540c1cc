/*
 * Binds one member name to its value; m_new2 keeps the empty name and null value.
 */
package com.zenlera.sophiasworld;

class c_jsonpair{
	String m_name;
	c_jsonvalue m_value;
	public c_jsonpair() {
		m_name="";
		m_value=null;
	}
	public c_jsonpair m_new(String t_name,c_jsonvalue t_value) {
		this.m_name=t_name;
		this.m_value=t_value;
		return this;
	}
	public c_jsonpair m_new2() {
		return this;
	}
}
