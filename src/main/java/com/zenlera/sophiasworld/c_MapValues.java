package com.zenlera.sophiasworld;

/**
 * View of a map's values; each enumeration starts at the lowest key.
 */
class c_MapValues{
	c_Map8 m_map;
	public c_MapValues() {
		m_map=null;
	}
	public final c_MapValues m_new(c_Map8 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return (new c_ValueEnumerator()).m_new(this.m_map.p_FirstNode());
	}
}
