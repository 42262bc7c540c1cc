/*
 * Steps a float linearly from m_p1 to m_p2 over m_steps calls to p_Update.
 */
package com.zenlera.sophiasworld;

class c_Tween{
    float m_stp;
    float m_p1;
    float m_steps;
    float m_p2;
    float m_val;
    public c_Tween m_new(){
        p_Init();
        return this;
    }
    public int p_Update(){
        if(this.m_steps==0.0f){
            this.m_val=this.m_p2;
        }else{
            // The value is computed before m_stp advances. With 100 steps the first call gives 0,
            // and the value reaches m_p2 only after m_stp has been clamped to m_steps.
            this.m_val=this.m_stp/this.m_steps;
            this.m_val=this.m_p2*this.m_val+this.m_p1*(1.0f-this.m_val);
            this.m_stp+=1.0f;
            if(this.m_stp>this.m_steps){
                this.m_stp=this.m_steps;
            }
        }
        return 0;
    }
    public int p_Init(){
        this.m_stp=0.0f;
        this.m_p1=0.0f;
        this.m_p2=this.m_steps;
        p_Update();
        return 0;
    }
    public boolean p_IsFinished(){
        return this.m_stp>=this.m_steps;
    }
    public c_Tween(){
        m_stp=0.0f;
        m_p1=0.0f;
        m_steps=100.0f;
        m_p2=0.0f;
        m_val=0.0f;
    }
}
