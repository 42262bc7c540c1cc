/*
 * Set of strings, backed by a new c_StringMap3 ordered by compareTo.
 */
package com.zenlera.sophiasworld;

class c_StringSet extends c_Set{
	public c_StringSet m_new(){
		super.m_new(new c_StringMap3().m_new());
		return this;
	}
}
