/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.zenlera.sophiasworld;

interface c_IOnPostRender{
	void p_OnPostRender();
}
