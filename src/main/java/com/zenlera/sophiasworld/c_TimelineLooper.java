package com.zenlera.sophiasworld;

//TimelineLooper
class c_TimelineLooper extends c_Tween2{
    /**
     * Remaining passes. -1 means restart forever.
     */
    int m_loop;
    public c_TimelineLooper m_new(int t_loop){
        super.m_new();
        this.m_loop=t_loop;
        return this;
    }
    public c_TimelineLooper m_new2(){
        super.m_new();
        return this;
    }
}
