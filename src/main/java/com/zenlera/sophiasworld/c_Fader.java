/*
 * Moves a fade position between 0 and 1 on each update: state 0 raises it, state 2 lowers it, and
 * state 1 means it has settled.
 */
package com.zenlera.sophiasworld;

abstract class c_Fader{
	public void p_FadeOut(){
		m_fadeState=0;
	}
	public void p_FadeIn(){
		m_fadeState=2;
	}
	public boolean p_IsFading(){
		return m_fadeState!=1;
	}
	public void p_OnUpdate(){
		if(m_fadeState==0){
			m_position+=m_speed;
			if(m_position>=1.0f){
				m_position=1.0f;
				m_fadeState=1;
			}
		}else{
			if(m_fadeState==2){
				m_position-=m_speed;
				if(m_position<=0.0f){
					m_position=0.0f;
					m_fadeState=1;
				}
			}
		}
	}
	public abstract void p_OnRender();
	float m_speed;
	int m_fadeState;
	float m_position;
	public c_Fader m_new(){
		// It starts at 1 and fades in; at 0.05 per update it settles after about 20 updates.
		m_position=1.0f;
		m_speed=0.05f;
		m_fadeState=2;
		return this;
	}
}
