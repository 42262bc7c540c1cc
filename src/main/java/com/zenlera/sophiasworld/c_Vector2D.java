package com.zenlera.sophiasworld;

/**
 * Mutable 2D float vector with a chaining initialiser; m_Zero builds a new zero vector on each
 * call.
 */
class c_Vector2D{
	float m_x;
	float m_y;
	c_Vector2D(){
		m_x=0.0f;
		m_y=0.0f;
	}
	public c_Vector2D m_new(float x,float y){
		this.m_x=x;
		this.m_y=y;
		return this;
	}
	public static c_Vector2D m_Zero(){
		return (new c_Vector2D()).m_new(0.0f,0.0f);
	}
}
