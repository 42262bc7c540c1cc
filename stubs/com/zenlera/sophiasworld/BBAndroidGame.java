package com.zenlera.sophiasworld;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the engine's native Android game object (outside code). The Activity creates it;
 * c_App hands it the delegate. It turns Android into delegate calls: StartGame once, then a frame
 * (UpdateGame, RenderGame) every 1000/updateRate ms on the main Handler, key and touch events,
 * pause and resume. It also serves asset text, the saved state and the clock.
 */
class BBAndroidGame{
	static BBAndroidGame _androidGame;
	final Activity m_activity;
	final Handler m_handler=new Handler(Looper.getMainLooper());
	final Runnable m_frame=this::Frame;
	final long m_startMillis=SystemClock.uptimeMillis();
	BBGameDelegate m_delegate;
	int m_updateRate;
	long m_rateStart;
	long m_frames;
	boolean m_started;
	boolean m_suspended;
	boolean m_ended;

	BBAndroidGame(Activity activity){
		m_activity=activity;
		_androidGame=this;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	void SetDelegate(BBGameDelegate delegate){
		m_delegate=delegate;
	}
	BBGameDelegate Delegate(){
		return m_delegate;
	}
	void Run(){
		m_started=true;
		Call(m_delegate::StartGame);
	}
	void SetUpdateRate(int hertz){
		m_updateRate=hertz;
		StartTimer();
	}
	int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-m_startMillis);
	}
	/**
	 * Frame n is due at n*1000/rate ms after the rate was set, so frames keep time without drift.
	 */
	void StartTimer(){
		m_handler.removeCallbacks(m_frame);
		if(m_updateRate>0 && !m_suspended && !m_ended){
			m_rateStart=SystemClock.uptimeMillis();
			m_frames=0;
			PostNextFrame();
		}
	}
	void PostNextFrame(){
		m_frames+=1;
		m_handler.postAtTime(m_frame,m_rateStart+(long)(m_frames*1000.0/m_updateRate));
	}
	void Frame(){
		PostNextFrame();
		Call(m_delegate::UpdateGame);
		if(!m_ended) Call(m_delegate::RenderGame);
	}
	/**
	 * error("") quits: the Activity ends quietly. Any other uncaught error is printed and rethrown,
	 * as it would crash on a device.
	 */
	void Call(Runnable call){
		try{
			call.run();
		}catch(RuntimeException ex){
			if(ex.getClass()==RuntimeException.class && "".equals(ex.getMessage())){
				m_ended=true;
				m_handler.removeCallbacks(m_frame);
				m_activity.finish();
				return;
			}
			System.err.println("Uncaught error: "+ex);
			throw ex;
		}
	}
	/**
	 * Android key codes to the codes the game reads; 0 for keys the game does not know.
	 */
	static int TranslateKey(int keyCode){
		switch(keyCode){
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_UP: return 38;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
		case KeyEvent.KEYCODE_BUTTON_A: return 79;
		case KeyEvent.KEYCODE_BUTTON_X: return 85;
		case KeyEvent.KEYCODE_BUTTON_Y: return 89;
		case KeyEvent.KEYCODE_BUTTON_B: return 65;
		case KeyEvent.KEYCODE_MENU: case KeyEvent.KEYCODE_MOVE_HOME: return 36;
		}
		if(keyCode>=KeyEvent.KEYCODE_A && keyCode<=KeyEvent.KEYCODE_Z) return 65+keyCode-KeyEvent.KEYCODE_A;
		return 0;
	}
	boolean onKey(int keyCode,boolean down){
		int t_key=TranslateKey(keyCode);
		if(t_key==0 || !m_started || m_ended) return false;
		Call(()->m_delegate.KeyEvent(down ? 1 : 2,t_key));
		return true;
	}
	boolean onTouchEvent(MotionEvent event){
		if(!m_started || m_ended) return false;
		int t_action=event.getActionMasked();
		for(int t_i=0;t_i<event.getPointerCount();t_i++){
			int t_code;
			if(t_action==MotionEvent.ACTION_MOVE){
				t_code=9;
			}else if(t_i!=event.getActionIndex()){
				continue;
			}else if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN){
				t_code=7;
			}else if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP || t_action==MotionEvent.ACTION_CANCEL){
				t_code=8;
			}else{
				continue;
			}
			int t_id=event.getPointerId(t_i);
			float t_x=event.getX(t_i);
			float t_y=event.getY(t_i);
			Call(()->m_delegate.TouchEvent(t_code,t_id,t_x,t_y));
		}
		return true;
	}
	void onPause(){
		if(!m_started || m_suspended || m_ended) return;
		m_suspended=true;
		m_handler.removeCallbacks(m_frame);
		Call(m_delegate::SuspendGame);
	}
	/**
	 * The graphics context is lost in the background, so it is discarded on resume.
	 */
	void onResume(){
		if(!m_suspended || m_ended) return;
		m_suspended=false;
		Call(m_delegate::ResumeGame);
		Call(m_delegate::DiscardGraphics);
		StartTimer();
	}
	/**
	 * A destroyed Activity no longer drives the app.
	 */
	void onDestroy(){
		m_ended=true;
		m_handler.removeCallbacks(m_frame);
	}
	static String PathToAsset(String path){
		return path.startsWith("monkey://data/") ? path.substring(14) : path;
	}
	/**
	 * Null when the asset is absent.
	 */
	InputStream OpenAsset(String path){
		try{
			return m_activity.getAssets().open(PathToAsset(path));
		}catch(IOException ex){
			return null;
		}
	}
	String LoadString(String path){
		try(InputStream t_in=OpenAsset(path)){
			if(t_in==null) return "";
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[8192];
			for(int t_n;(t_n=t_in.read(t_buf))>0;) t_out.write(t_buf,0,t_n);
			return new String(t_out.toByteArray(),StandardCharsets.UTF_8);
		}catch(IOException ex){
			return "";
		}
	}
	String LoadState(){
		return m_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
	void SaveState(String state){
		m_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}
}
