/*
 * An empty base type for objects that a game object container holds.
 */
package com.zenlera.sophiasworld;

class c_GameObject{
	public c_GameObject m_new(){
		return this;
	}
}
