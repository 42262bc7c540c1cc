package com.zenlera.sophiasworld;

/**
 * JSON array node: the decoder appends each parsed element to m_values in source order.
 */
class c_jsonarray extends c_jsonvalue{
	c_List8 m_values;
	c_jsonarray(){
		m_values=null;
	}
	public c_jsonarray m_new(){
		super.m_new();
		m_values=(new c_List8()).m_new();
		return this;
	}
}
