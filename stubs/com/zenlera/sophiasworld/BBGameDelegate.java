package com.zenlera.sophiasworld;

/**
 * Stand-in for the engine's native delegate base (outside code): the callbacks the engine game
 * object makes; c_GameDelegate overrides them.
 */
abstract class BBGameDelegate{
	public void StartGame(){}
	public void SuspendGame(){}
	public void ResumeGame(){}
	public void UpdateGame(){}
	public void RenderGame(){}
	public void KeyEvent(int t_event,int t_data){}
	public void MouseEvent(int t_event,int t_data,float t_x,float t_y){}
	public void TouchEvent(int t_event,int t_data,float t_x,float t_y){}
	public void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){}
	public void DiscardGraphics(){}
}
