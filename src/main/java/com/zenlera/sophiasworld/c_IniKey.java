/*
 * One trimmed key=value pair, which c_IniReader.m_Load adds to the current c_IniSection.
 */
package com.zenlera.sophiasworld;

class c_IniKey{
	String m_name="";
	String m_value="";
	public c_IniKey m_new(String t_name,String t_value){
		m_name=t_name;
		m_value=t_value;
		return this;
	}
}
