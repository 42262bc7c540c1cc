package com.zenlera.sophiasworld;

/**
 * A menu sprite that, while selected, draws its selection frame over its own frame.
 */
class c_MenuEntry extends c_Sprite{
	boolean m_selected=false;
	int m_frameSelection=0;
	public c_MenuEntry m_new(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount){
		super.m_new(t_path,t_frameWidth,t_frameHeight,t_frameCount);
		return this;
	}
	public c_MenuEntry m_new2(c_Image t_img){
		super.m_new3(t_img);
		return this;
	}
	public void p_Render(){
		super.p_Render();
		if(m_selected){
			float t_frame=m_frame;
			m_frame=(float)m_frameSelection;
			super.p_Render();
			m_frame=t_frame;
		}
	}
}
