/*
 * Declares one callback, ComponentToFront, which takes a single untyped argument.
 */
package com.zenlera.sophiasworld;

interface c_EventManagerInterface{
	void p_ComponentToFront(Object args);
}
