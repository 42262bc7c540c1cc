/*
 * Draws a black rectangle over the whole screen with alpha equal to the fade position, so 1 is
 * fully black and 0 is invisible.
 */
package com.zenlera.sophiasworld;

class c_FaderBrightness extends c_Fader{
	public void p_OnRender(){
		float t_lastAlpha=bb_graphics.g_GetAlpha();
		float[] t_lastColor=bb_graphics.g_GetColor();
		bb_graphics.g_Scale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(m_position);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_Rotate(0.0f);
		bb_graphics.g_DrawRect(0.0f,0.0f,c_Application.m_GetInstance().m_width,c_Application.m_GetInstance().m_height);
		// The caller's colour and alpha are restored so that later drawing is unaffected.
		bb_graphics.g_SetColor(t_lastColor[0],t_lastColor[1],t_lastColor[2]);
		bb_graphics.g_SetAlpha(t_lastAlpha);
	}
	public c_FaderBrightness m_new(){
		super.m_new();
		return this;
	}
}
