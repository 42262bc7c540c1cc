/*
 * Set of strings kept as the keys of a c_Map4 with null values; insert, remove and enumeration all
 * go through that map.
 */
package com.zenlera.sophiasworld;

class c_Set{ 
	c_Map4 m_map = null;
	
	public c_Set m_new(c_Map4 _map){
		m_map = _map;
		return this;
	}
	public c_Set m_new2(){
		return this;
	}
	public int p_Insert(String key){
		m_map.p_Insert2(key,null);
		return 0;
	}
	public c_KeyEnumerator p_ObjectEnumerator(){
		 return m_map.p_Keys().p_ObjectEnumerator();
	}
	public int p_Remove2(String key){
		m_map.p_Remove2(key);
		return 0;
	}
}
