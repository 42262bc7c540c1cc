package com.zenlera.sophiasworld;

/**
 * Base of c_Application: the only app, registered as bb_app.g__app; its delegate is handed to the
 * engine game object, which then calls the hooks below.
 */
class c_App{
	public c_App m_new(){
		bb_app.g__app=this;
		BBAndroidGame.AndroidGame().SetDelegate((new c_GameDelegate()).m_new());
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnLoading(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
