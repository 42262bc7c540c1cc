package com.zenlera.sophiasworld;

/**
 * Plain pair of float coordinates whose m_new sets both and returns the instance for chaining.
 */
class c_Vector2D2{
	float m_x;
	float m_y;
	c_Vector2D2(){
		m_x=0.0f;
		m_y=0.0f;
	}
	public c_Vector2D2 m_new(float x,float y){
		this.m_x=x;
		this.m_y=y;
		return this;
	}
}
