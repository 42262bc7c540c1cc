/*
 * The c_Tween2 is passed in, so one listener can tell several tweens apart.
 */
package com.zenlera.sophiasworld;

interface c_IOnTweenStart{
	void p_OnTweenStart(c_Tween2 t_tween);
}
