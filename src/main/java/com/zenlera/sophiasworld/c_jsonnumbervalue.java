package com.zenlera.sophiasworld;

/**
 * JSON number node that holds the decoder's parsed result as an int; m_new2 leaves it at 0.
 */
class c_jsonnumbervalue extends c_jsonvalue{
	int m_number;
	c_jsonnumbervalue(){
		m_number=0;
	}
	public c_jsonnumbervalue m_new(int n){
		super.m_new();
		this.m_number=n;
		return this;
	}
	public c_jsonnumbervalue m_new2(){
		super.m_new();
		return this;
	}
}
