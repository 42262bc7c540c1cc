/*
 * Holds one loaded audio sample; m_new2 leaves it unset.
 */
package com.zenlera.sophiasworld;

class c_Sound{
	gxtkSample m_sample;
	public c_Sound m_new(gxtkSample t_sample){
		this.m_sample=t_sample;
		return this;
	}
	public c_Sound m_new2(){
		return this;
	}
}
