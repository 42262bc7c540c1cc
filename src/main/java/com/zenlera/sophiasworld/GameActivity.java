package com.zenlera.sophiasworld;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The launcher: creates the engine game object, resets the statics, runs the game's main module,
 * starts the engine, and passes keys, touches, pause, resume and destroy to it.
 */
public class GameActivity extends Activity{
	BBAndroidGame m_game;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		m_game=new BBAndroidGame(this);
		bb_main.bbInit();
		bb_main.g_Main();
		m_game.Run();
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		return m_game.onKey(keyCode,true) || super.onKeyDown(keyCode,event);
	}
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		return m_game.onKey(keyCode,false) || super.onKeyUp(keyCode,event);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		return m_game.onTouchEvent(event) || super.onTouchEvent(event);
	}
	@Override
	protected void onPause(){
		super.onPause();
		m_game.onPause();
	}
	@Override
	protected void onResume(){
		super.onResume();
		m_game.onResume();
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		m_game.onDestroy();
	}
}
