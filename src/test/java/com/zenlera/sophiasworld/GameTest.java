/*
 * Plays the game scene from the menu's free pack through GameDriver. After each step it checks the
 * app's fade state, the level state, the text shown, the music, the sound channels and the draw
 * calls of the last frame. Numeric states follow GameDriver.show. App state 0 is fading in, 1
 * settled and 2 fading out. Level state 0 is ready, 1 game over, 2 complete, 3 running and 4 world
 * complete. Time passes in frames of 1000/60 ms, so the waits after a key give a fade or a count
 * time to finish.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the game scene does, from the menu's free pack: ready screen, play, level complete, a pack's
 * end, game over, pause and resume of the Activity, the debug keys.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest{
	GameDriver m_game=new GameDriver();

	/**
	 * Counts the draw calls of the last frame whose path matches exactly; the count is 0 when that
	 * image was not drawn.
	 */
	int drawCalls(String path){
		int t_n=0;
		for(gxtkGraphics.DrawCall t_call:m_game.graphics().m_lastFrame){
			if(t_call.m_what.equals(path)) t_n+=1;
		}
		return t_n;
	}
	/**
	 * Runs 30 frames so the menu's fade-in settles, then O on the selected free pack starts the
	 * fade out. The 50 frames that follow carry the scene switch through to the game's ready
	 * screen.
	 */
	void toReadyScreen(){
		m_game.start();
		m_game.frames(30);
		m_game.key("O");
		// The fade out must already have begun one frame after O, before the 50-frame wait.
		assertEquals(2,m_game.app().m_state);
		m_game.frames(50);
	}

	@Test
	public void theFreePackFadesIntoTheGameAtItsFirstLevel(){
		toReadyScreen();
		assertEquals("game",m_game.scene());
		assertEquals(1,m_game.app().m_state);
		assertEquals(1,m_game.level().m_currentLevel);
		assertEquals(0,m_game.level().m_state);
		assertEquals("GET READY FOR LEVEL 1 - 1",m_game.text());
		assertEquals("sfx/getready.mp3",m_game.audio().m_music);
		assertEquals(1,drawCalls("gfx/ready.jpg"));
	}

	@Test
	public void theReadyScreenPlaysWithOAndGoesBackToTheMenuWithA(){
		toReadyScreen();
		m_game.key("O");
		assertEquals(3,m_game.level().m_state);
		assertEquals("sfx/ingame1.mp3",m_game.audio().m_music);
		assertTrue(m_game.audio().m_musicLoops);
		// toReadyScreen restarts the Activity, so the second half begins again from the menu.
		toReadyScreen();
		m_game.key("A");
		m_game.frames(40);
		assertEquals("menu",m_game.scene());
	}

	@Test
	public void playRunsJumpsLandsAndCollectsCoins(){
		m_game.playLevel(1);
		// 100 frames of RIGHT carry the player past x=500 on flat ground at y=553, picking up
		// three coins.
		m_game.hold("RIGHT",100);
		c_Player t_player=m_game.player();
		assertTrue(t_player.m_x>500);
		assertEquals(553.0f,t_player.m_y,0.0f);
		assertEquals(3,t_player.m_coins);
		// Holding O for 20 frames lifts the player above y=400 in state 2 and plays the jump sound
		// on channel 9; 60 more frames bring it back to y=553 in a state below 2.
		m_game.hold("O",20);
		assertTrue(t_player.m_y<400);
		assertEquals(2,t_player.m_state);
		assertEquals("sfx/jump.mp3",m_game.audio().m_channels[9].m_path);
		m_game.frames(60);
		assertEquals(553.0f,t_player.m_y,0.0f);
		assertTrue(t_player.m_state<2);
		assertTrue(drawCalls("gfx/avatar.png")==1 && drawCalls("gfx/tiles.png")>20);
	}

	@Test
	public void reachingTheGoalCountsTheCoinsDownAwardsStarsAndGoesOnToTheNextLevel(){
		m_game.playLevel(1);
		// 240 frames of RIGHT reach the goal and set level state 2.
		m_game.hold("RIGHT",240);
		assertEquals(2,m_game.level().m_state);
		while(m_game.game().m_lvlComplete==null) m_game.frames(1);
		assertEquals("LEVEL 1 - 1 COMPLETED",m_game.text());
		assertEquals("x 007",m_game.game().m_coinText.m_txt);
		assertEquals(0,m_game.game().m_reached);
		// Over 130 frames the coin text counts down from x 007 to x 000 while m_reached climbs to
		// 3. The seven coins stay with the player into level 1 - 2, which starts at x=-10.
		m_game.frames(130);
		assertEquals("x 000",m_game.game().m_coinText.m_txt);
		assertEquals(3,m_game.game().m_reached);
		assertEquals("sfx/levelcomplete.mp3",m_game.audio().m_music);
		m_game.key("O");
		m_game.frames(25);
		assertEquals(2,m_game.level().m_currentLevel);
		assertEquals("GET READY FOR LEVEL 1 - 2",m_game.text());
		assertEquals(7,m_game.player().m_coins);
		assertEquals(-10.0f,m_game.player().m_x,0.0f);
	}

	@Test
	public void theLastLevelOfAPackShowsWorldCompletedThenTheMenu(){
		// playLevel(6) reaches the pack's sixth level. N ends it, and O past its complete screen
		// gives state 4 instead of a seventh level.
		m_game.playLevel(6);
		m_game.key("N");
		m_game.frames(25);
		m_game.key("O");
		m_game.frames(30);
		assertEquals(4,m_game.level().m_state);
		assertEquals("WORLD COMPLETED",m_game.text());
		assertEquals("sfx/gameover.mp3",m_game.audio().m_music);
		m_game.key("O");
		m_game.frames(40);
		assertEquals("menu",m_game.scene());
	}

	@Test
	public void losingTheLastLifeEndsTheGameThenTheMenu(){
		m_game.playLevel(2);
		// Each pass runs RIGHT into level 2's hazard for 140 frames, then polls up to 200 frames
		// for the lost life. Lives go 3, 2, 1, 0, -1, and the ready screen is checked only while
		// t_life>0. The fourth death leaves game over.
		for(int t_life=3;t_life>=0;t_life--){
			m_game.hold("RIGHT",140);
			for(int t_i=0;t_i<200 && m_game.player().m_lives==t_life;t_i++) m_game.frames(1);
			m_game.frames(1);
			assertEquals(t_life-1,m_game.player().m_lives);
			if(t_life>0){
				assertEquals("GET READY FOR LEVEL 1 - 2",m_game.text());
				m_game.key("O");
			}
		}
		assertEquals(1,m_game.level().m_state);
		assertEquals("GAME OVER",m_game.text());
		assertEquals("sfx/gameover.mp3",m_game.audio().m_music);
		// A one-frame touch at 960,540 leaves game over, and 40 frames finish the fade to the
		// menu.
		m_game.touch(960,540,1);
		m_game.frames(40);
		assertEquals("menu",m_game.scene());
	}

	@Test
	public void pausingTheActivityTellsAppAndAudioAndResumingShowsTheLoadingScreenOnce(){
		m_game.playLevel(1);
		m_game.frames(10);
		// Pausing the Activity suspends audio and stops frames, so 10 frames of RIGHT leave x
		// unchanged.
		m_game.m_controller.pause();
		assertTrue(m_game.audio().m_suspended);
		float t_x=m_game.player().m_x;
		m_game.hold("RIGHT",10);
		assertEquals(t_x,m_game.player().m_x,0.0f);
		m_game.m_controller.resume();
		assertFalse(m_game.audio().m_suspended);
		// On the first frame after resume the loading screen is drawn with 25 default-font draws;
		// the next frame drops it.
		m_game.frames(1);
		assertTrue(m_game.app().m_loading);
		assertEquals(25,drawCalls("fonts/default_font.png"));
		m_game.frames(1);
		assertFalse(m_game.app().m_loading);
		assertEquals(0,drawCalls("fonts/default_font.png"));
	}

	@Test
	public void homePausesThePlayAndTouchZonesRunAndJump(){
		m_game.playLevel(1);
		// HOME toggles the pause: the first press shows Pause and freezes movement, and the second
		// resumes play.
		m_game.key("HOME");
		assertEquals("Pause",m_game.text());
		float t_x=m_game.player().m_x;
		m_game.hold("RIGHT",10);
		assertEquals(t_x,m_game.player().m_x,0.0f);
		m_game.key("HOME");
		// Touches at y=700 act as controls: at x=300 the player runs for 30 frames, and at x=900
		// it jumps within 10 frames.
		m_game.touch(300,700,30);
		assertTrue(m_game.player().m_x>50);
		m_game.touch(900,700,10);
		assertTrue(m_game.player().m_y<500);
	}

	@Test
	public void debugKeysShowTileIdsAndEndTheLevel(){
		m_game.playLevel(1);
		// The first frame shows no tile ids. Holding D draws them with the default font, and N
		// ends the level at once with state 2.
		m_game.frames(1);
		assertEquals(0,drawCalls("fonts/default_font.png"));
		m_game.hold("D",1);
		assertTrue(drawCalls("fonts/default_font.png")>0);
		m_game.key("N");
		assertEquals(2,m_game.level().m_state);
	}
}
