/*
 * Integer rectangle; m_new sets all four fields and returns the same object for chaining.
 */
package com.zenlera.sophiasworld;

class c_Rect2{
    int m_x=0;
    int m_y=0;
    int m_w=0;
    int m_h=0;
    public c_Rect2 m_new(int t_x,int t_y,int t_w,int t_h){
        this.m_x=t_x;
        this.m_y=t_y;
        this.m_w=t_w;
        this.m_h=t_h;
        return this;
    }
}
