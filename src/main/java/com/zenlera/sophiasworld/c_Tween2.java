/*
 * Runs a group of value tweens off one clock. Start captures each value's starting point and
 * resets the timer. Each OnUpdate2 call then advances the timer, turns elapsed time into progress
 * between 0 and 1, eases it through the transition and writes the blended value into every target.
 * m_state is 0 when idle and 1 while playing, and reaching progress 1 stops the tween and fires
 * the finished callback. Duration is counted in update calls unless SetDurationInMillisecs
 * switches it to clock milliseconds.
 */
package com.zenlera.sophiasworld;

class c_Tween2 implements c_Playable, c_Updateable{
	c_List5 m_tweenValues;
	c_StringMap3 m_data;
	c_Tween2(){
		m_tweenValues=null;
		m_data=null;
		m_state=0;
		m_transition=null;
		m_durationType=0;
		m_duration=0;
		m_timer=0;
		m_startTimer=0;
		m_progress=0.0f;
		m_callbackStart=null;
		m_callbackFinished=null;
	}
	int m_state;
	c_Transition m_transition;
	/**
	 * 0 counts OnUpdate2 calls and 1 reads milliseconds from the app clock; m_new leaves it at 0.
	 */
	int m_durationType;
	int m_duration;
	int m_timer;
	int m_startTimer;
	float m_progress;
	public c_Tween2 m_new(){
		this.m_tweenValues=(new c_List5()).m_new();
		this.m_data=(new c_StringMap3()).m_new();
		this.m_state=0;
		return this;
	}
	public c_TweenValue p_Add(c_Tweenable tweenableObject,int type){
		c_TweenValue tweenValue=(new c_TweenValue()).m_new(tweenableObject,type);
		m_tweenValues.p_AddLast5(tweenValue);
		return tweenValue;
	}
	public c_Tween2 p_SetTransition(c_Transition transition){
		this.m_transition=transition;
		return this;
	}
	public c_Tween2 p_SetDurationInMillisecs(int millisecs){
		this.m_durationType=1;
		this.m_duration=millisecs;
		return this;
	}
	public void p_Start(){
		c_Enumerator8 e=m_tweenValues.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_TweenValue tv=e.p_NextObject();
			tv.p_Start();
		}
		if(m_durationType==0){
			m_timer=0;
		}else{
			if(m_durationType==1){
				m_timer=bb_app.g_Millisecs();
			}
		}
		m_startTimer=m_timer;
		m_state=1;
		m_progress=0.0f;
		if(m_callbackStart!=null){
			m_callbackStart.p_OnTweenStart(this);
		}
	}
	public boolean p_IsFinished(){
		return m_progress>=1.0f;
	}
	public boolean p_IsPlaying(){
		return m_state==1;
	}
	c_IOnTweenStart m_callbackStart;
	/**
	 * Elapsed time over duration, clamped: duration 500, start 1000 and timer 1250 give 0.5, and
	 * later times stay at 1.
	 */
	public void p_UpdateProgress(){
		m_progress=bb_math.g_Clamp2((float)(m_timer-m_startTimer)/m_duration,0.0f,1.0f);
	}
	public void p_Stop(){
		// The callback runs before m_state is cleared, so it still sees IsPlaying return true.
		if(m_callbackFinished!=null){
			m_callbackFinished.p_OnTweenFinished(this);
		}
		m_state=0;
	}
	public void p_OnUpdate2(float dt){
		if(m_state==0){
			return;
		}
		if(m_durationType==0){
			m_timer+=1;
		}else{
			if(m_durationType==1){
				m_timer=bb_app.g_Millisecs();
			}
		}
		p_UpdateProgress();
		c_Enumerator8 e=m_tweenValues.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_TweenValue tv=e.p_NextObject();
			// Blends start to end by the eased progress: start 10, end 30 and eased 0.25 give 15.
			// m_transition must be set before the first update that has values to write.
			float v=tv.m_startVal+(tv.m_endVal-tv.m_startVal)*m_transition.p_Calculate(m_progress);
			tv.p_Set11(v);
		}
		if(p_IsFinished()){
			p_Stop();
		}
	}
	c_IOnTweenFinished m_callbackFinished;
}
