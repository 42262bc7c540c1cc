/*
 * Holds the current drawing state: font, colour, alpha, blend mode, scissor rectangle and a 2D
 * affine matrix. The matrix starts as identity, since ix and jy are 1, and there is a 192-float
 * stack. Validate sends the global context's matrix to the render device only when the dirty flag
 * is set, then clears the flag.
 */
package com.zenlera.sophiasworld;

class c_GraphicsContext{
	c_Image m_defaultFont;
	c_Image m_font;
	int m_firstChar;
	int m_matrixSp;
	float m_ix=1.0f;
	float m_iy;
	float m_jx;
	float m_jy=1.0f;
	float m_tx;
	float m_ty;
	int m_tformed;
	int m_matDirty;
	float m_color_r;
	float m_color_g;
	float m_color_b;
	float m_alpha;
	int m_blend;
	float m_scissor_x;
	float m_scissor_y;
	float m_scissor_width;
	float m_scissor_height;
	float[] m_matrixStack=new float[192];
	public c_GraphicsContext m_new(){
		return this;
	}
	public int p_Validate(){
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
