/*
 * The c_Tween2 is passed in, so one listener can serve several tweens.
 */
package com.zenlera.sophiasworld;

interface c_IOnTweenFinished{
	void p_OnTweenFinished(c_Tween2 t_tween);
}
