/*
 * A game object that renders one image at a stored position, rotation and scale. By default it is
 * unscaled and unrotated.
 */
package com.zenlera.sophiasworld;

class c_FixedImage extends c_GameObject implements c_IRenderable{
	public void p_OnRender(){
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,m_rot,m_scaleX,m_scaleY,0);
	}
	float m_x;
	float m_y;
	c_Image m_img;
	float m_scaleX=1.0f;
	float m_rot;
	float m_scaleY=1.0f;
	public c_FixedImage m_new(){
		super.m_new();
		return this;
	}
}
