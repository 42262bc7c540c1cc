/*
 * Contract for a playable item: started, advanced by a time delta, and queried for playing or
 * finished.
 */
package com.zenlera.sophiasworld;

interface c_Playable{
	void p_Start();
	void p_OnUpdate2(float t_delta);
	boolean p_IsFinished();
	boolean p_IsPlaying();
}
