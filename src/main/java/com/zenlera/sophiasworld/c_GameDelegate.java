/*
 * Connects platform callbacks to the global app. StartGame creates the graphics, audio and input
 * devices, installs them globally and then calls OnCreate, so it must run before any other
 * callback. UpdateGame wraps the app's update between the input device's BeginUpdate and
 * EndUpdate. Key, mouse, touch and motion events go straight to the input device.
 */
package com.zenlera.sophiasworld;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	public c_GameDelegate m_new(){
		return this;
	}
	public void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		bb_graphics.g_SetFont(null,32);
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input=new c_InputDevice().m_new();
		bb_input.g_SetInputDevice(m__input);
		bb_app.g__app.p_OnCreate();
	}
	public void SuspendGame(){
		// Suspend tells the app before pausing audio, and resume restarts audio before telling the
		// app.
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	public void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public void UpdateGame(){
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public void RenderGame(){
		// In mode 0 the global begin and end render calls are skipped. In mode 2 OnLoading is
		// called instead of OnRender.
		int t_mode=m__graphics.BeginRender();
		if((t_mode)!=0){
			bb_graphics.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((t_mode)!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	public void KeyEvent(int t_event,int t_data){
		m__input.p_KeyEvent(t_event,t_data);
	}
	public void MouseEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_MouseEvent(t_event,t_data,t_x,t_y);
	}
	public void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
	public void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
	}
	public void DiscardGraphics(){
		m__graphics.DiscardGraphics();
	}
}
