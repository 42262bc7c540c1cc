/*
 * Float rectangle stored as two newly allocated vectors for position and size; both initializers
 * go through p_Init3, and m_new2 gives all zeros.
 */
package com.zenlera.sophiasworld;

class c_Rect implements c_Shape{
    c_Vector2D m_point=null;
    c_Vector2D m_size=null;
    public void p_Init3(float t_x,float t_y,float t_w,float t_h){
        this.m_point=new c_Vector2D().m_new(t_x,t_y);
        this.m_size=new c_Vector2D().m_new(t_w,t_h);
    }
    public c_Rect m_new(float t_x,float t_y,float t_w,float t_h){
        p_Init3(t_x,t_y,t_w,t_h);
        return this;
    }
    public c_Rect m_new2(){
        p_Init3(0.0f,0.0f,0.0f,0.0f);
        return this;
    }
}
