/*
 * Runs the menu scene through GameDriver and checks its fade-in, title music, product buttons, key
 * and touch navigation, the music switch, purchases and quitting. Selection names come from
 * GameDriver.entryName: pack1 to pack3, marked (locked) while unbought, then unlockAll and
 * unlimitedLives. The music switch outlives a restart of the Activity within one test.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the menu does: start, navigation, music switch, purchases, quitting; and its selection rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest{
	GameDriver m_game=new GameDriver();

	/**
	 * Returns the first draw call of the last frame with that exact path, or null.
	 */
	gxtkGraphics.DrawCall drawCall(String path){
		for(gxtkGraphics.DrawCall t_call:m_game.graphics().m_lastFrame){
			if(t_call.m_what.equals(path)) return t_call;
		}
		return null;
	}
	boolean drawn(String path){
		return drawCall(path)!=null;
	}
	String selected(){
		return GameDriver.entryName(m_game.menu(),m_game.menu().p_GetCurrentSelection());
	}

	@Test
	public void startFadesInTheMenuWithTitleMusicAndProductButtons(){
		m_game.start();
		assertEquals("menu",m_game.scene());
		assertEquals("sfx/title.mp3",m_game.audio().m_music);
		assertTrue(m_game.audio().m_musicLoops);
		m_game.frames(1);
		// After one frame the app is still fading in; after 31 it has settled.
		assertEquals(0,m_game.app().m_state);
		m_game.frames(30);
		assertEquals(1,m_game.app().m_state);
		assertTrue(drawn("gfx/menu/bg.jpg"));
		gxtkGraphics.DrawCall t_icon=drawCall("menu/sfx_ouya.png");
		// The icon is drawn centred on 1795,1000, so its x and y are that point minus half its 33
		// by 34 size.
		assertEquals(1795-33/2.0f,t_icon.m_x,0.01f);
		assertEquals(1000-34/2.0f,t_icon.m_y,0.01f);
		assertEquals("pack1",selected());
		assertEquals("pack2(locked),pack3(locked)",GameDriver.entryName(m_game.menu(),m_game.menu().m_levelButtons[1].m_image)
			+","+GameDriver.entryName(m_game.menu(),m_game.menu().m_levelButtons[2].m_image));
		// There are five selectable entries: three packs and the two other products.
		assertEquals(5,m_game.menu().m_selection.p_Count());
	}

	@Test
	public void arrowKeysMoveTheSelectionAlongAndAcrossRowsWrappingAtTheEnds(){
		m_game.start();
		m_game.frames(30);
		// RIGHT and LEFT step through the five entries in order and wrap, so two LEFTs from pack2
		// pass pack1 and reach unlimitedLives, the last entry. DOWN and UP move through pack1,
		// unlockAll and unlimitedLives and wrap too. Each move plays a click on channel 2.
		m_game.key("RIGHT");
		assertEquals("pack2(locked)",selected());
		m_game.key("LEFT");
		m_game.key("LEFT");
		assertEquals("unlimitedLives",selected());
		m_game.key("RIGHT");
		assertEquals("pack1",selected());
		m_game.key("DOWN");
		assertEquals("unlockAll",selected());
		m_game.key("DOWN");
		assertEquals("unlimitedLives",selected());
		m_game.key("UP");
		assertEquals("unlockAll",selected());
		m_game.key("UP");
		assertEquals("pack1",selected());
		m_game.key("UP");
		assertEquals("unlimitedLives",selected());
		assertEquals("sfx/click.mp3",m_game.audio().m_channels[2].m_path);
	}

	@Test
	public void musicSwitchesWithYOrATouchOnItsIconAndIsRememberedAcrossStarts(){
		m_game.start();
		m_game.frames(30);
		// Y mutes the music and flips the icon to frame 1, and this survives a restart of the
		// Activity.
		m_game.key("Y");
		assertEquals("",m_game.audio().m_music);
		assertEquals(1,(int)m_game.menu().m_soundOnOff.m_frame);
		m_game.start();
		assertEquals("",m_game.audio().m_music);
		assertEquals(1,(int)m_game.menu().m_soundOnOff.m_frame);
		m_game.frames(30);
		// Touching the icon's centre turns the music back on.
		m_game.touch(1795,1000,1);
		assertEquals("sfx/title.mp3",m_game.audio().m_music);
		assertEquals(0,(int)m_game.menu().m_soundOnOff.m_frame);
		m_game.start();
		assertEquals("sfx/title.mp3",m_game.audio().m_music);
	}

	@Test
	public void aLockedPackAsksBillingAndStaysLockedWhileUnpaid(){
		m_game.start();
		m_game.frames(30);
		m_game.key("RIGHT");
		// O on a locked pack opens a purchase: the provider is processing and a loader is drawn.
		// After 120 frames it has stopped, the pack is still locked and the menu is settled.
		m_game.key("O");
		assertTrue(c_SceneMenu.m_paymentService.m_paymentProvider.p_IsProcessing());
		m_game.frames(1);
		assertTrue(drawn("gfx/loader.png"));
		m_game.frames(120);
		assertFalse(c_SceneMenu.m_paymentService.m_paymentProvider.p_IsProcessing());
		assertEquals("pack2(locked)",selected());
		assertEquals("menu",m_game.scene());
		assertEquals(1,m_game.app().m_state);
	}

	@Test
	public void boughtProductsUnlockThePacksAndDropTheirEntries(){
		m_game.start();
		m_game.frames(30);
		m_game.key("RIGHT");
		m_game.key("O");
		c_PaymentProviderOuya t_provider=(c_PaymentProviderOuya)c_SceneMenu.m_paymentService.m_paymentProvider;
		// Marking levelpack1 bought unlocks pack2, so levelpack1 is pack2's product. Pack2 starts
		// at level 7.
		t_provider.m_wrapper.MarkBoughtForTest("levelpack1");
		m_game.frames(120);
		assertEquals("pack2",selected());
		m_game.key("O");
		m_game.frames(50);
		assertEquals("game",m_game.scene());
		assertEquals(7,m_game.level().m_currentLevel);
		assertEquals("GET READY FOR LEVEL 2 - 1",m_game.text());

		m_game.start();
		m_game.frames(30);
		m_game.key("DOWN");
		m_game.key("O");
		t_provider=(c_PaymentProviderOuya)c_SceneMenu.m_paymentService.m_paymentProvider;
		// Buying unlockAll and unlimitedLives removes both entries, leaving the three packs, and
		// unlocks pack3; the selection falls back to pack1.
		t_provider.m_wrapper.MarkBoughtForTest("unlockAll");
		t_provider.m_wrapper.MarkBoughtForTest("unlimitedLives");
		m_game.frames(120);
		assertNull(m_game.menu().m_unlockAll);
		assertNull(m_game.menu().m_unlimitedLives);
		assertEquals(3,m_game.menu().m_selection.p_Count());
		assertEquals("pack1",selected());
		assertEquals("pack3",GameDriver.entryName(m_game.menu(),m_game.menu().m_levelButtons[2].m_image));
		assertTrue(c_Player.m_iap_unlimitedlives.p_IsPurchased());
	}

	@Test
	public void aQuitsTheGameAndOpeningItAgainInTheSameProcessStartsFresh(){
		m_game.start();
		m_game.frames(30);
		m_game.key("A");
		// A finishes the Activity, and later frames draw nothing.
		assertTrue(m_game.activity().isFinishing());
		int t_rendered=m_game.graphics().m_lastFrame.size();
		// The list is cleared so that, if it stays empty, no frame drew.
		m_game.graphics().m_lastFrame.clear();
		m_game.frames(10);
		assertEquals(0,m_game.graphics().m_lastFrame.size());
		assertTrue(t_rendered>0);

		// A new start in the same process fades in the full menu again.
		m_game.start();
		assertFalse(m_game.activity().isFinishing());
		assertEquals("sfx/title.mp3",m_game.audio().m_music);
		m_game.frames(1);
		assertEquals(0,m_game.app().m_state);
		m_game.frames(30);
		assertEquals(1,m_game.app().m_state);
		assertTrue(drawn("gfx/menu/bg.jpg"));
		assertEquals(5,m_game.menu().m_selection.p_Count());
	}
}
