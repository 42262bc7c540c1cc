/*
 * Holds a renderable image with position and zoom vectors, colour, alpha, rotation and frame, and
 * p_OnRender draws it while m_visible is set. Each constructor ends in p_Init, which resets these
 * values, sets the image handle to its centre and makes the sprite visible.
 */
package com.zenlera.sophiasworld;

class c_Sprite2 implements c_Renderable{
	c_Image m_texture;
	c_Vector2D m_zoom;
	c_Vector2D m_position;
	float m_alpha;
	c_Color m_color;
	float m_rotation;
	float m_frame;
	boolean m_visible;
	public c_Sprite2(){
		m_texture=null;
		m_zoom=null;
		m_position=null;
		m_alpha=.0f;
		m_color=null;
		m_rotation=.0f;
		m_frame=.0f;
		m_visible=false;
	}
	public void p_Init(){
		m_alpha=1.0f;
		m_color=new c_Color().m_new(255,255,255);
		m_rotation=0.0f;
		m_zoom=new c_Vector2D().m_new(1.0f,1.0f);
		m_position=c_Vector2D.m_Zero();
		m_frame=0.0f;
		if(m_texture==null){
			bb_std_lang.error("Image not found!");
		}
		// With the centre handle, position, rotation and zoom all act about the middle of the
		// image.
		m_texture.p_SetHandle((float)(m_texture.p_Width()/2),(float)(m_texture.p_Height()/2));
		m_visible=true;
	}
	public c_Sprite2 m_new(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount){
		m_texture=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frameCount,1);
		// The path is reported before p_Init makes its own null check.
		if(m_texture==null){
			bb_std_lang.error("Image not found: "+t_path);
		}
		this.p_Init();
		return this;
	}
	public c_Sprite2 m_new2(String t_path){
		m_texture=bb_graphics.g_LoadImage(t_path,1,1);
		if(m_texture==null){
			bb_std_lang.error("Image not found: "+t_path);
		}
		this.p_Init();
		return this;
	}
	public c_Sprite2 m_new3(c_Image t_img){
		m_texture=t_img;
		this.p_Init();
		return this;
	}
	public c_Sprite2 m_new4(){
		this.p_Init();
		return this;
	}
	public void p_OnRender(){
		if(m_visible){
			// Alpha and colour are set for this draw and reset afterwards so later draws are not
			// affected.
			bb_graphics.g_SetAlpha(m_alpha);
			m_color.p_Set8();
			bb_graphics.g_DrawImage2(m_texture,m_position.m_x,m_position.m_y,m_rotation,m_zoom.m_x,m_zoom.m_y,(int)m_frame);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
	}
}
