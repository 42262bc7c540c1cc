/*
 * One is made for each [name] line, so repeated names give separate sections, and
 * c_IniReader.p_GetValue searches them all.
 */
package com.zenlera.sophiasworld;

class c_IniSection{
	String m_name="";
	c_List4 m_keys=null;
	public c_IniSection m_new(String t_name){
		m_name=t_name;
		m_keys=(new c_List4()).m_new();
		return this;
	}
}
