/*
 * Holds a JSON object's members as an ordered list of name/value pairs and finds them by exact
 * name match. Each typed getter runs the same linear search, then returns a default when the name
 * is absent or the value has another type: 0 for numbers and literals, "" for strings, null for
 * arrays and objects. Call m_new after construction, since the constructor leaves the list null.
 */
package com.zenlera.sophiasworld;

class c_jsonobject extends c_jsonvalue{
	c_List9 m_pairs;
	public c_jsonobject() {
		super();
		m_pairs=null;
	}
	public c_jsonobject m_new() {
		super.m_new();
		m_pairs=(new c_List9().m_new());
		return this;
	}
	/**
	 * The first match wins, so if a name occurs twice, the earlier pair hides the later one.
	 */
	public c_jsonvalue p_getvalue(String t_name) {
		c_Enumerator6 t_=m_pairs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_jsonpair t_p=t_.p_NextObject();
			if(t_p.m_name.compareTo(t_name)==0) {
				return t_p.m_value;
			}
		}
		return null;
	}
	public int p_getnumbervalue(String t_name) {
		c_jsonvalue t_val=p_getvalue(t_name);
		c_jsonnumbervalue t_jnv=null;
		if((t_val instanceof c_jsonnumbervalue)){
			t_jnv=(c_jsonnumbervalue)t_val;
		}
		return (t_jnv!=null)?t_jnv.m_number:0;
	}
	public c_jsonarray p_getarrayvalue(String t_name) {
		c_jsonvalue t_val=p_getvalue(t_name);
		c_jsonarray t_jav=null;
		if((t_val instanceof c_jsonarray)){
			t_jav=(c_jsonarray)t_val;
		}
		return t_jav;
	}
	public String p_getstringvalue(String t_name) {
		c_jsonvalue t_val=p_getvalue(t_name);
		c_jsonstringvalue t_jsn=null;
		if((t_val instanceof c_jsonstringvalue)){
			t_jsn=(c_jsonstringvalue)t_val;
		}
		return (t_jsn!=null)?t_jsn.m_txt:"";
	}
	public int p_getliteralvalue(String t_name) {
		c_jsonvalue t_val=p_getvalue(t_name);
		c_jsonliteralvalue t_jlv=null;
		if((t_val instanceof c_jsonliteralvalue)){
			t_jlv=(c_jsonliteralvalue)t_val;
		}
		return (t_jlv!=null)?t_jlv.m_value:0;
	}
	public c_jsonobject p_getobjectvalue(String t_name) {
		c_jsonvalue t_val=p_getvalue(t_name);
		c_jsonobject t_jov=null;
		if((t_val instanceof c_jsonobject)){
			t_jov=(c_jsonobject)t_val;
		}
		return t_jov;
	}
}
