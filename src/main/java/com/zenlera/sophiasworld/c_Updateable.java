/*
 * Declares one update hook that receives the elapsed delta as a float.
 */
package com.zenlera.sophiasworld;

interface c_Updateable{
	void p_OnUpdate2(float t_delta);
}
