/*
 * Declares one method that turns a progress value into a float.
 */
package com.zenlera.sophiasworld;

interface c_Transition{
	float p_Calculate(float t_progress);
}
