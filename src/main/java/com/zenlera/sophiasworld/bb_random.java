package com.zenlera.sophiasworld;

/**
 * A linear congruential generator with a fixed seed, so each run draws the same numbers.
 */
class bb_random{
	static int g_Seed=1234;
	/**
	 * In [0,1): bits 8..31 of the new seed over 2^24.
	 */
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)(g_Seed>>8&16777215)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd()*(t_high-t_low)+t_low;
	}
}
