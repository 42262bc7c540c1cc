package com.zenlera.sophiasworld;

/**
 * View of a map's keys; each enumeration starts at the lowest key.
 */
class c_MapKeys{
	c_Map4 m_map;
	public c_MapKeys() {
		m_map=null;
	}
	public final c_MapKeys m_new(c_Map4 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return (new c_KeyEnumerator()).m_new(this.m_map.p_FirstNode());
	}
}
