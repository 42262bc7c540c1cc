/*
 * Endless horizontal strip: each update shifts the offset left by m_scrollSpeed, and each render
 * repeats the image from just left of 0 across the screen width.
 */
package com.zenlera.sophiasworld;

class c_ScrollImage extends c_GameObject implements c_IUpdateable, c_IRenderable{
	float m_scrollSpeed = 0.0f;
	float m_y = 0.0f;
	c_Image m_img = null;
	float m_offsetX = 0.0f;
	
	@Override
	public c_ScrollImage m_new(){
		super.m_new();
		return this;
	}
	@Override
	public void p_OnUpdate(){
		m_offsetX -= this.m_scrollSpeed;
	}
	
	@Override 
	public void p_OnRender(){
		// Java's % keeps the dividend's sign, so an offset of -250 with width 200 gives -50; a
		// positive remainder is shifted left one width so the first tile starts at or before 0.
		float xPos = m_offsetX % (float)m_img.p_Width();
		while(xPos > 0){
			xPos -= (float)m_img.p_Width();
		}
		while(xPos < c_Application.m_GetInstance().m_width){
			bb_graphics.g_DrawImage(this.m_img,xPos,m_y,0);
			xPos += (float)m_img.p_Width();
		}
	}
}
