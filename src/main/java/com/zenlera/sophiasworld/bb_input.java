/*
 * Answers key and touch queries from the one c_InputDevice that g_SetInputDevice stores, so that
 * call must come first. With c_InputDevice, key codes must lie in 0..511 and touch indices in
 * 0..31.
 */
package com.zenlera.sophiasworld;

class bb_input{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_KeyHit(int t_key){
		return g_device.p_KeyHit(t_key);
	}
	public static int g_KeyDown(int t_key){
		return g_device.p_KeyDown(t_key);
	}
	public static int g_TouchHit(int t_index){
		return g_device.p_TouchHit(t_index);
	}
	public static int g_TouchDown(int t_index){
		return g_device.p_TouchDown(t_index);
	}
	/**
	 * Device pixels (c_Application.p_VirtualMouseX converts them).
	 */
	public static float g_TouchX(int t_index){
		return g_device.p_TouchX(t_index);
	}
	public static float g_TouchY(int t_index){
		return g_device.p_TouchY(t_index);
	}
}
