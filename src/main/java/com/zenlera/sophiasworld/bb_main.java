package com.zenlera.sophiasworld;

/**
 * The game's main module: builds the app on a 1920x1080 virtual screen with one fader and its two
 * scenes. The first scene added, the menu, is the one that starts.
 */
class bb_main{
	/**
	 * The init step: sets the statics to their first values, as a new process has them. Android
	 * keeps the process when the game is opened again, so the start calls this before g_Main.
	 */
	public static int bbInit(){
		bb_graphics.g_context=(new c_GraphicsContext()).m_new();
		c_Application.m_application=null;
		c_SceneMenu.m_paymentService=null;
		c_PaymentService.m_instance=null;
		c_SoundManager.m_loaded=false;
		c_Level.m_ouyaHint=0;
		c_Player.m_iap_unlimitedlives=null;
		bb_random.g_Seed=1234;
		return 0;
	}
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
