package com.zenlera.sophiasworld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the launcher Activity in Robolectric and plays the player's part: keys, touches, the
 * clock, pause and resume. Used by the Play runner and the tests.
 */
class GameDriver{
	static final String[] KEY_NAMES={"LEFT","RIGHT","UP","DOWN","O","A","Y","U","X","N","D","HOME"};
	static final int[] KEY_CODES={KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_DPAD_UP,
		KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_O,KeyEvent.KEYCODE_A,KeyEvent.KEYCODE_Y,KeyEvent.KEYCODE_U,
		KeyEvent.KEYCODE_X,KeyEvent.KEYCODE_N,KeyEvent.KEYCODE_D,KeyEvent.KEYCODE_MOVE_HOME};

	ActivityController<GameActivity> m_controller;
	double m_clock;

	/**
	 * Opens the game from the launcher; a game already running is destroyed first, so one game
	 * runs at a time.
	 */
	GameDriver start(){
		if(m_controller!=null) m_controller.pause().stop().destroy();
		m_controller=Robolectric.buildActivity(GameActivity.class).setup();
		m_clock=SystemClock.uptimeMillis();
		return this;
	}
	/**
	 * From the start, the free pack's first level, skipped with the debug key N to the given
	 * level, and its ready screen left with O: the level runs.
	 */
	GameDriver playLevel(int level){
		start();
		frames(30);
		key("O");
		frames(50);
		for(int t_i=1;t_i<level;t_i++){
			key("N");
			frames(25);
			key("O");
			frames(30);
		}
		key("O");
		return this;
	}
	GameActivity activity(){
		return m_controller.get();
	}
	/**
	 * Each frame advances the clock by 1000/60 ms, running the game frame that falls due.
	 */
	void frames(int n){
		for(int t_i=0;t_i<n;t_i++){
			m_clock+=1000.0/60.0;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0,(long)m_clock-SystemClock.uptimeMillis())));
		}
	}
	static int keyCode(String name){
		for(int t_i=0;t_i<KEY_NAMES.length;t_i++){
			if(KEY_NAMES[t_i].equals(name)) return KEY_CODES[t_i];
		}
		throw new IllegalArgumentException("unknown key "+name);
	}
	void keyEvent(int action,String name){
		activity().dispatchKeyEvent(new KeyEvent(action,keyCode(name)));
	}
	/**
	 * A tap: pressed for one frame, then released.
	 */
	void key(String name){
		hold(name,1);
	}
	void hold(String name,int n){
		keyEvent(KeyEvent.ACTION_DOWN,name);
		frames(n);
		keyEvent(KeyEvent.ACTION_UP,name);
	}
	void touchEvent(int action,float x,float y){
		long t_now=SystemClock.uptimeMillis();
		MotionEvent t_event=MotionEvent.obtain(t_now,t_now,action,x,y,0);
		activity().dispatchTouchEvent(t_event);
		t_event.recycle();
	}
	/**
	 * Touch held for n frames at screen pixels x,y.
	 */
	void touch(float x,float y,int n){
		touchEvent(MotionEvent.ACTION_DOWN,x,y);
		frames(n);
		touchEvent(MotionEvent.ACTION_UP,x,y);
	}
	void step(String[] step){
		switch(step[0]){
		case "wait": frames(Integer.parseInt(step[1])); break;
		case "key": key(step[1]); break;
		case "hold": hold(step[1],Integer.parseInt(step[2])); break;
		case "press": keyEvent(KeyEvent.ACTION_DOWN,step[1]); break;
		case "release": keyEvent(KeyEvent.ACTION_UP,step[1]); break;
		case "touch": touch(Float.parseFloat(step[1]),Float.parseFloat(step[2]),1); break;
		case "pause": m_controller.pause(); break;
		case "resume": m_controller.resume(); break;
		default: throw new IllegalArgumentException("unknown step "+step[0]);
		}
	}
	c_Application app(){
		return c_Application.m_GetInstance();
	}
	c_SceneMenu menu(){
		return (c_SceneMenu)app().m_scenes.p_Get("menu");
	}
	c_SceneGame game(){
		return (c_SceneGame)app().m_scenes.p_Get("game");
	}
	c_Level level(){
		return game().m_level;
	}
	c_Player player(){
		return level().m_player;
	}
	c_GameDelegate delegate(){
		return (c_GameDelegate)BBAndroidGame.AndroidGame().Delegate();
	}
	gxtkAudio audio(){
		return delegate().m__audio;
	}
	gxtkGraphics graphics(){
		return delegate().m__graphics;
	}
	String scene(){
		return app().m_currentScene.m_name;
	}
	/**
	 * Scene, fade state, menu selection, level and its state, the text shown, the player, the
	 * music, the draw calls of the last frame and whether the Activity is finishing.
	 */
	String show(){
		c_Application t_app=app();
		StringBuilder t_s=new StringBuilder();
		t_s.append("scene=").append(scene());
		t_s.append(" fade=").append(new String[]{"in","settled","out"}[t_app.m_state]);
		if(t_app.m_currentScene==menu()){
			t_s.append(" selected=").append(entryName(menu(),menu().p_GetCurrentSelection()));
		}
		if(t_app.m_currentScene==game() && level()!=null){
			t_s.append(" level=").append(level().m_currentLevel);
			t_s.append(" state=").append(new String[]{"ready","gameover","complete","running","worldcomplete"}[level().m_state]);
			t_s.append(" text=\"").append(text()).append("\"");
			t_s.append(" player=").append((int)player().m_x).append(",").append((int)player().m_y);
			t_s.append(" coins=").append(player().m_coins).append(" lives=").append(player().m_lives);
		}
		t_s.append(" music=").append(audio().m_music.isEmpty() ? "-" : audio().m_music+(audio().m_musicLoops ? "(loop)" : ""));
		t_s.append(" drawn=").append(graphics().m_lastFrame.size());
		t_s.append(" finishing=").append(activity().isFinishing());
		return t_s.toString();
	}
	/**
	 * The text the game scene shows: the title text outside play, "Pause" while paused.
	 */
	String text(){
		if(level().m_state==3) return game().m_paused ? "Pause" : "";
		return game().m_textComponent.m_txt;
	}
	static String entryName(c_SceneMenu menu,c_MenuEntry entry){
		for(int t_i=0;t_i<3;t_i++){
			if(menu.m_levelButtons[t_i]!=null && entry==menu.m_levelButtons[t_i].m_image){
				return "pack"+(t_i+1)+(menu.m_levelButtons[t_i].p_IsPurchased() ? "" : "(locked)");
			}
		}
		if(entry!=null && entry==menu.m_unlockAll) return "unlockAll";
		if(entry!=null && entry==menu.m_unlimitedLives) return "unlimitedLives";
		return "-";
	}
}
