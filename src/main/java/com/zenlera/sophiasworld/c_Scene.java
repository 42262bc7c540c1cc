/*
 * Abstract named scene; each subclass must implement four hooks: enter, update, render and leave.
 */
package com.zenlera.sophiasworld;

abstract class c_Scene{
    String m_name="";
    public c_Scene m_new(){
        return this;
    }
    public abstract void p_OnEnter();
    public abstract void p_OnRender();
    public abstract void p_OnUpdate();
    public abstract void p_OnLeave();
}
