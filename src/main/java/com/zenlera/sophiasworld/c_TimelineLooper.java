package com.zenlera.sophiasworld;

class c_TimelineLooper extends c_Tween2{
    /**
     * Remaining passes. -1 means restart forever.
     */
    int m_loop;
    /**
     * The count m_loop is set back to once it runs out, so a later run loops again.
     */
    int m_times;
    public c_TimelineLooper m_new(int t_loop){
        super.m_new();
        this.m_loop=t_loop;
        this.m_times=t_loop;
        return this;
    }
    public c_TimelineLooper m_new2(){
        super.m_new();
        return this;
    }
}
