package com.zenlera.sophiasworld;

/**
 * Over m_time updates grows m_img from scale 1 to m_scaleDest and fades it from alpha 1 to
 * m_alphaDest, then stays so. Frame 0 is drawn at m_x, m_y (where the image's handle lies).
 */
class c_ImageTweenComponent extends c_GameObject implements c_IUpdateable,c_IRenderable{
	c_Image m_img=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_time=.0f;
	float m_scaleDest=1.0f;
	float m_alphaDest=1.0f;
	int m_counter=0;
	public c_ImageTweenComponent m_new(){
		super.m_new();
		return this;
	}
	public void p_OnUpdate(){
		if(m_counter<m_time){
			m_counter+=1;
		}
	}
	public void p_OnRender(){
		float t_progress=bb_math.g_Min2(1.0f,(float)m_counter/m_time);
		float t_scale=1.0f+(m_scaleDest-1.0f)*t_progress;
		bb_graphics.g_SetAlpha(1.0f+(m_alphaDest-1.0f)*t_progress);
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,0.0f,t_scale,t_scale,0);
		bb_graphics.g_SetAlpha(1.0f);
	}
}
