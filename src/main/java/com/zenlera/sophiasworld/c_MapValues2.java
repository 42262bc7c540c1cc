package com.zenlera.sophiasworld;

/**
 * View of a map's values; each enumeration starts at the lowest key.
 */
class c_MapValues2{
	c_Map9 m_map;
	public c_MapValues2() {
		m_map=null;
	}
	public final c_MapValues2 m_new(c_Map9 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return (new c_ValueEnumerator2()).m_new(this.m_map.p_FirstNode());
	}
}
