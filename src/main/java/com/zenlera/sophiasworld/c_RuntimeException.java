/*
 * Exception subtype whose two initializers defer to c_Exception's and return the same object for
 * chaining.
 */
package com.zenlera.sophiasworld;

class c_RuntimeException extends c_Exception{
    public c_RuntimeException m_new(String t_message){
        super.m_new(t_message);
        return this;
    }
    public c_RuntimeException m_new2(){
        super.m_new2();
        return this;
    }
}
