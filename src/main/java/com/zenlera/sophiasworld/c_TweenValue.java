package com.zenlera.sophiasworld;

/**
 * Binds one property of a tweenable object, chosen by an int type code, to start and end values.
 * Start captures the start from the object's current value unless FromValue supplied one, and
 * Set11 writes a value back.
 */
class c_TweenValue{
	int m_type;
	c_Tweenable m_tweenableObject;
	boolean m_fromCurrentValue;
	float m_startVal;
	float m_endVal;
	c_TweenValue(){
		m_type=0;
		m_tweenableObject=null;
		m_fromCurrentValue=false;
		m_startVal=0.0f;
		m_endVal=0.0f;
	}
	public c_TweenValue m_new(c_Tweenable tweenableObject,int type){
		this.m_type=type;
		this.m_tweenableObject=tweenableObject;
		// The start is read from the object at Start time until FromValue clears this flag.
		m_fromCurrentValue=true;
		return this;
	}
	public c_TweenValue m_new2(){
		return this;
	}
	public c_TweenValue p_FromValue(float v){
		this.m_startVal=v;
		m_fromCurrentValue=false;
		return this;
	}
	public c_TweenValue p_ToValue(float v){
		this.m_endVal=v;
		return this;
	}
	public c_TweenValue p_FromCurrentValue(){
		this.m_startVal=m_tweenableObject.p_GetValue2(m_type);
		m_fromCurrentValue=true;
		return this;
	}
	public void p_Start(){
		if(m_fromCurrentValue){
			p_FromCurrentValue();
		}
	}
	public void p_Set11(float v){
		m_tweenableObject.p_SetValue(m_type,v);
	}
}
