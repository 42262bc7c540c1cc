/*
 * An accessor that reads and writes a float value chosen by the tween type.
 */
package com.zenlera.sophiasworld;

interface c_FloatAccessor extends c_Accessor{
	float p_GetValue2(int t_tweenType);
	void p_SetValue(int t_tweenType,float t_val);
}
