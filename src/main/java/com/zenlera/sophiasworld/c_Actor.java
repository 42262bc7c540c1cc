package com.zenlera.sophiasworld;

/**
 * An animated sprite whose frame is tweened by its own timeline.
 */
class c_Actor extends c_Sprite2 implements c_Tweenable,c_Updateable{
	static final int m_TWEEN_FRAME=0;
	c_Timeline m_timeline=null;
	public c_Actor m_new2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount){
		super.m_new(t_path,t_frameWidth,t_frameHeight,t_frameCount);
		m_timeline=(new c_Timeline()).m_new();
		return this;
	}
	public void p_Set6(float t_x,float t_y){
		m_position.m_x=t_x;
		m_position.m_y=t_y;
	}
	/**
	 * Plays the frame from t_from to t_to, forever when t_loop. The tween is returned so that the
	 * caller can set its transition and duration; it starts on the next update.
	 */
	public c_Tween2 p_Animate(float t_from,float t_to,boolean t_loop){
		c_Tween2 t_tween=(new c_Tween2()).m_new();
		t_tween.p_Add(this,m_TWEEN_FRAME).p_FromValue(t_from).p_ToValue(t_to);
		m_timeline.p_Push3(t_tween);
		if(t_loop){
			m_timeline.p_Loop(-1);
		}
		m_timeline.p_Start();
		return t_tween;
	}
	public void p_OnUpdate2(float t_delta){
		m_timeline.p_OnUpdate2(t_delta);
	}
	public float p_GetValue2(int t_tweenType){
		if(t_tweenType==m_TWEEN_FRAME){
			return m_frame;
		}
		return 0.0f;
	}
	public void p_SetValue(int t_tweenType,float t_val){
		if(t_tweenType==m_TWEEN_FRAME){
			m_frame=t_val;
		}
	}
}
