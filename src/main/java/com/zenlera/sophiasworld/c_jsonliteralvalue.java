package com.zenlera.sophiasworld;

/**
 * JSON true, false or null node, kept as an int code in m_value; m_new2 leaves it at 0.
 */
class c_jsonliteralvalue extends c_jsonvalue{
	int m_value;
	c_jsonliteralvalue(){
		m_value=0;
	}
	public c_jsonliteralvalue m_new(int v){
		super.m_new();
		this.m_value=v;
		return this;
	}
	public c_jsonliteralvalue m_new2(){
		super.m_new();
		return this;
	}
}
