/*
 * Checks that a linear c_Tween2 on one recording Value plays through a c_Timeline. The helper
 * tween sets up the from and to values, and play pushes the tween, sets the loop count, starts the
 * timeline and steps it one unit per update. The two tests cover durations counted in updates and
 * durations in milliseconds driven by GameDriver's clock.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * c_Tween2 played by a c_Timeline, timed in updates and in milliseconds.
 */
@RunWith(RobolectricTestRunner.class)
public class TweenTest{
	/**
	 * Keeps every value the tween sets.
	 */
	static class Value implements c_Tweenable{
		/**
		 * Each value the tween sets is kept in order, so a test can compare the whole sequence.
		 */
		ArrayList<Float> m_set=new ArrayList<>();
		public float p_GetValue2(int t_tweenType){
			// Reads back the last value set, or 0 before any.
			return m_set.isEmpty() ? 0 : m_set.get(m_set.size()-1);
		}
		public void p_SetValue(int t_tweenType,float t_val){
			m_set.add(t_val);
		}
	}
	static c_Tween2 tween(Value t_value,float t_from,float t_to){
		c_Tween2 t_tween=new c_Tween2().m_new();
		t_tween.p_Add(t_value,0).p_FromValue(t_from).p_ToValue(t_to);
		return t_tween.p_SetTransition(new c_TransitionLinear().m_new());
	}
	static c_Timeline play(c_Tween2 t_tween,int t_loop,int t_updates){
		c_Timeline t_timeline=new c_Timeline().m_new();
		t_timeline.p_Push3(t_tween);
		t_timeline.p_Loop(t_loop);
		t_timeline.p_Start();
		for(int t_i=0;t_i<t_updates;t_i++) t_timeline.p_OnUpdate2(1);
		return t_timeline;
	}
	@Test
	public void timelineLoopsForeverOrCountedTimes(){
		Value t_forever=new Value();
		c_Tween2 t_tween=tween(t_forever,2,10);
		t_tween.m_duration=4;
		c_Timeline t_timeline=play(t_tween,-1,15);
		// Over duration 4, the value steps by (10-2)/4=2 from 2, giving 4,6,8,10. Fifteen updates
		// yield three such passes; a loop count of -1 never finishes.
		assertEquals(Arrays.asList(4f,6f,8f,10f,4f,6f,8f,10f,4f,6f,8f,10f),t_forever.m_set);
		assertTrue(t_timeline.p_IsPlaying());
		assertFalse(t_timeline.p_IsFinished());

		Value t_twice=new Value();
		t_tween=tween(t_twice,2,10);
		t_tween.m_duration=4;
		t_timeline=play(t_tween,2,20);
		// With a loop count of 2 the timeline stops after two passes, and later updates set
		// nothing.
		assertEquals(Arrays.asList(4f,6f,8f,10f,4f,6f,8f,10f),t_twice.m_set);
		assertTrue(t_timeline.p_IsFinished());
		assertFalse(t_timeline.p_IsPlaying());

		t_twice.m_set.clear();
		t_timeline.p_Start();
		for(int t_i=0;t_i<20;t_i++) t_timeline.p_OnUpdate2(1);
		assertEquals("a restart loops as often again",Arrays.asList(4f,6f,8f,10f,4f,6f,8f,10f),t_twice.m_set);
		assertTrue(t_timeline.p_IsFinished());
	}
	@Test
	public void durationInMillisecondsFollowsTheClock(){
		GameDriver t_driver=new GameDriver().start();
		Value t_value=new Value();
		c_Tween2 t_tween=tween(t_value,0,100).p_SetDurationInMillisecs(1000);
		c_Timeline t_timeline=play(t_tween,1,0);
		t_timeline.p_OnUpdate2(1);
		t_driver.frames(30);
		t_timeline.p_OnUpdate2(1);
		// The value follows elapsed time: about 500 of 1000 ms gives about 50 of 100, hence the
		// tolerance of 3.
		assertEquals(50,t_value.p_GetValue2(0),3);
		t_driver.frames(31);
		t_timeline.p_OnUpdate2(1);
		// Past the 1000 ms end the value lands on 100 exactly.
		assertEquals(100,t_value.p_GetValue2(0),0);
		assertTrue(t_tween.p_IsFinished());
	}
}
