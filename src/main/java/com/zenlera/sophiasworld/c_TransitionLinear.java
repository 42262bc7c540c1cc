/*
 * Identity easing: the progress fraction is returned unchanged, which gives linear motion.
 */
package com.zenlera.sophiasworld;

class c_TransitionLinear implements c_Transition{
    public c_TransitionLinear m_new(){
        return this;
    }
    public float p_Calculate(float t_percent){
        return t_percent;
    }
}
