/*
 * A mutable x and y pair, both starting at zero.
 */
package com.zenlera.sophiasworld;

class c_DrawingPoint{
	float m_x = .0f;
	float m_y = .0f;
	public c_DrawingPoint m_new(){
		return this;
	}
}
