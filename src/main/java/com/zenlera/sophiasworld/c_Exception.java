/*
 * A throwable that carries a message string, empty by default; ToString returns that message
 * unchanged.
 */
package com.zenlera.sophiasworld;

class c_Exception extends ThrowableObject{
	public String p_ToString(){
		return m_message;
	}
	String m_message="";
	public c_Exception m_new(String t_message){
		this.m_message=t_message;
		return this;
	}
	public c_Exception m_new2(){
		return this;
	}
}
