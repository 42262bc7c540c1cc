package com.zenlera.sophiasworld;

/**
 * The game's main module: builds the app on a 1920x1080 virtual screen with one fader and its two
 * scenes. The first scene added, the menu, is the one that starts.
 */
class bb_main{
	public static int g_Main(){
		c_Application t_app=c_Application.m_GetInstance();
		t_app.p_SetSize(1920.0f,1080.0f);
		t_app.p_Init();
		t_app.p_AddFader(new c_FaderBrightness().m_new());
		t_app.p_AddScene("menu",new c_SceneMenu().m_new());
		t_app.p_AddScene("game",new c_SceneGame().m_new());
		return 0;
	}
}
