/*
 * Callback with a single jump notification that takes no arguments.
 */
package com.zenlera.sophiasworld;

interface c_Trampoline{
	void p_OnJump();
}
