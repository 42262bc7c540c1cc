/*
 * Keeps async event sources in an array with a separate length. m_new2 stores a slice of the
 * passed array and takes its length.
 */
package com.zenlera.sophiasworld;

class c_Stack{
	c_IAsyncEventSource[] m_data;
	int m_length;
	public c_Stack(){
		m_data=new c_IAsyncEventSource[0];
		m_length=0;
	}
	public c_Stack m_new(){
		return this;
	}
	public c_Stack m_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.arrayLength(t_data);
		return this;
	}
	public int p_Length(){
		return m_length;
	}
	public c_IAsyncEventSource p_Get2(int t_index){
		return m_data[t_index];
	}
}
