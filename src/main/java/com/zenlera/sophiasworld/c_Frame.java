/*
 * Holds a pair of integer x and y coordinates that are set at construction.
 */
package com.zenlera.sophiasworld;

class c_Frame{
	int m_x;
	int m_y;
	public c_Frame m_new(int t_x,int t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public c_Frame m_new2(){
		return this;
	}
}
