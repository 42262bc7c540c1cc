package com.zenlera.sophiasworld;

/**
 * The app and what it asks of the engine game object: update rate, clock, asset text and the
 * saved-state string.
 */
class bb_app{
	static c_App g__app;
	public static int g_SetUpdateRate(int t_hertz){
		BBAndroidGame.AndroidGame().SetUpdateRate(t_hertz);
		return 0;
	}
	public static int g_Millisecs(){
		return BBAndroidGame.AndroidGame().Millisecs();
	}
	public static String g_LoadString(String t_path){
		return BBAndroidGame.AndroidGame().LoadString(t_path);
	}
	public static String g_LoadState(){
		return BBAndroidGame.AndroidGame().LoadState();
	}
	public static int g_SaveState(String t_state){
		BBAndroidGame.AndroidGame().SaveState(t_state);
		return 0;
	}
}
