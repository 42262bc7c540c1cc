/*
 * Holds an image with position, scale, rotation, alpha, tint and frame, and tests touches against
 * a hitbox scaled about the image centre. Constructors load or take an image and then call p_Init,
 * which sets alpha and scale to 1 and reports an error if no image is set. p_TouchHit scans the
 * touch slots and records the first one that hits.
 */
package com.zenlera.sophiasworld;

class c_Sprite{
	c_Image m_img;
	float m_alpha;
	float m_scaleX;
	float m_scaleY;
	float m_x;
	float m_y;
	float m_frame;
	float m_rotation;
	/**
	 * 1.0 tests the full image; 0.5 tests a centred box of half the width and height.
	 */
	float m_hitboxFactor;
	int m_lastHit;
	int m_r;
	int m_g;
	int m_b;
	public c_Sprite(){
		m_img=null;
		m_alpha=.0f;
		m_scaleX=.0f;
		m_scaleY=.0f;
		m_x=.0f;
		m_y=.0f;
		m_frame=.0f;
		m_rotation=.0f;
		m_hitboxFactor=1.0f;
		m_lastHit=0;
		m_r=255;
		m_g=255;
		m_b=255;
	}
	public void p_Init(){
		m_alpha=1.0f;
		m_scaleX=1.0f;
		m_scaleY=1.0f;
		if(m_img==null){
			bb_std_lang.error("Image not found!");
		}
	}
	public c_Sprite m_new(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount){
		m_img=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frameCount,1);
		this.p_Init();
		return this;
	}
	public c_Sprite m_new2(String t_path,int t_frames){
		m_img=bb_graphics.g_LoadImage(t_path,t_frames,1);
		this.p_Init();
		return this;
	}
	public c_Sprite m_new3(c_Image t_img){
		m_img=t_img;
		// The handle goes on the passed image object itself.
		m_img.p_SetHandle((float)(t_img.p_Width()/2),(float)(t_img.p_Height()/2));
		this.p_Init();
		return this;
	}
	public c_Sprite m_new4(){
		this.p_Init();
		return this;
	}
	public boolean p_IsMouseOver(int t_m){
		// Image top-left is position minus the handle.
		int t_sx=(int)(m_x-m_img.p_HandleX());
		int t_sy=(int)(m_y-m_img.p_HandleY());
		int t_mx=c_Application.m_GetInstance().p_VirtualMouseX(t_m);
		int t_my=c_Application.m_GetInstance().p_VirtualMouseY(t_m);
		// Example: a 100x80 image with factor 0.5 gives a 50x40 box moved 25 px right and 20 px
		// down; the strict comparisons leave its edges out.
		int t_w=(int)((float)(m_img.p_Width()) * m_hitboxFactor);
		int t_h=(int)((float)(m_img.p_Height()) * m_hitboxFactor);
		t_sx+=(m_img.p_Width()-t_w)/2;
		t_sy+=(m_img.p_Height()-t_h)/2;
		return t_mx>t_sx && t_mx<t_sx+t_w && t_my>t_sy && t_my<t_sy+t_h;
	}
	public boolean p_TouchHit(){
		// Slots 0 to 31; the first slot that is both over the sprite and hit wins.
		for(int t_i=0;t_i<=31;t_i=t_i+1){
			if(this.p_IsMouseOver(t_i) && bb_input.g_TouchHit(t_i)!=0){
				m_lastHit=t_i;
				return true;
			}
		}
		return false;
	}
	public void p_Render(){
		if(m_alpha!=1.0f){
			bb_graphics.g_SetAlpha(m_alpha);
		}
		bb_graphics.g_SetColor((float)(m_r),(float)(m_g),(float)(m_b));
		// Frame is truncated, then wrapped by the frame count: 5.7 with 4 frames draws frame 1.
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,m_rotation,m_scaleX,m_scaleY,(int)((float)((int)(m_frame)) % (float)(m_img.p_Frames())));
		// Colour and alpha are reset to white and 1 so that later draws are not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(m_alpha!=1.0f){
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
}
