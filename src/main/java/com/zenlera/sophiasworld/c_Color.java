/*
 * Stores an RGB colour and applies it as the current drawing colour; both constructors clamp each
 * component to 0-255, so 300 becomes 255.
 */
package com.zenlera.sophiasworld;

class c_Color{
	int m_r = 0;
	int m_g = 0;
	int m_b = 0;
	public void p_UpdateBounds(){
		m_r = bb_math.g_Clamp(m_r, 0, 255);
		m_g = bb_math.g_Clamp(m_g, 0, 255);
		m_b = bb_math.g_Clamp(m_b, 0, 255);
	}
	public c_Color m_new(int t_r, int t_g, int t_b){
		m_r = t_r;
		m_g = t_g;
		m_b = t_b;
		p_UpdateBounds();
		return this;
	}
	public c_Color m_new2(c_Color t_c){
		m_r = t_c.m_r;
		m_g = t_c.m_g;
		m_b = t_c.m_b;
		p_UpdateBounds();
		return this;
	}
	public void p_Set8(){
		bb_graphics.g_SetColor((float)(m_r), (float)(m_g), (float)(m_b));
	}
	/**
	 * Stores the values unclamped before applying them.
	 */
	public void p_Set9(int t_r, int t_g, int t_b){
		m_r = t_r;
		m_g = t_g;
		m_b = t_b;
		p_Set8();
	}
}
