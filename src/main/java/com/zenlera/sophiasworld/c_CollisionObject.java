/*
 * Pairs a box with the object that registered it, or null when the box has no owner.
 */
package com.zenlera.sophiasworld;

class c_CollisionObject{
	c_Rect2 m_rect = null;
	Object m_object = null;
	public c_CollisionObject m_new(int t_x, int t_y, int t_w, int t_h){
		bb_std_lang.print("CollisionObject - Constructor");
		m_rect = (new c_Rect2()).m_new(t_x, t_y, t_w, t_h);
		m_object = null;
		return this;
	}
	public c_CollisionObject m_new2(){
		return this;
	}
}
