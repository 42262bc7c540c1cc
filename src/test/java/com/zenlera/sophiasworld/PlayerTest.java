/*
 * Sets the player on chosen tiles of the shipped levels 2 and 3 and checks what play does there.
 * Positions are in pixels of 70-pixel tiles. place centres the player on a column, taking 45 as
 * its half width. A top y of 553, which is 10*70-147, stands on row 10; likewise 7*70-147 stands
 * on row 7. special and tile read the layer named after the current level.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules play rests on, on the shipped levels: landing, blocks hit from below, fading blocks,
 * trampolines, enemies, checkpoints, lives. Level 2 holds the blocks, the mushroom, the slug, the
 * checkpoint and the jump tile; level 3 the platforms, the deadly tile, the fading bridge, the bat.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest{
	GameDriver m_game=new GameDriver();

	c_Player player(){
		return m_game.player();
	}
	/**
	 * Puts the player's centre over tile column x, its top at y.
	 */
	void place(int column,float y){
		// For column 4: 4*70+35-45 = 270.
		player().m_x=column*70+35-45;
		player().m_y=y;
		// Both velocities are zeroed so the placed player starts from rest.
		player().m_velocityY=0;
		player().m_jumpVelo=0;
	}
	c_SpecialTile special(int x,int y){
		return m_game.level().m_map.p_GetLayer(String.valueOf(m_game.level().m_currentLevel)).p_GetSpecialTile(x,y);
	}
	int tile(int x,int y){
		return m_game.level().m_map.p_GetLayer(String.valueOf(m_game.level().m_currentLevel)).p_GetTile(x,y);
	}
	void waitForDeath(){
		for(int t_i=0;t_i<200 && player().m_state!=3;t_i++) m_game.frames(1);
		assertEquals(3,player().m_state);
	}

	@Test
	public void fallingPlayersLandOnGroundAndPlatformsButJumpThroughPlatformsFromBelow(){
		m_game.playLevel(3);
		// Dropped from y=100 on column 1, the player lands at 553 with zero speed, and the ground
		// sound plays on channel 8.
		place(1,100);
		m_game.frames(60);
		assertEquals(553.0f,player().m_y,0.0f);
		assertEquals(0.0f,player().m_velocityY,0.0f);
		assertEquals("sfx/ground.mp3",m_game.audio().m_channels[8].m_path);
		place(4,100);
		m_game.frames(60);
		// On column 4 it lands on a platform topped at row 7 (490-147=343); on column 16, on one
		// 35 pixels lower.
		assertEquals(7*70-147,player().m_y,0.0f);
		place(16,100);
		m_game.frames(60);
		assertEquals(7*70+35-147,player().m_y,0.0f);
		// From the ground under column 4, a 40-frame jump passes up through the platform and comes
		// down on top of it.
		place(4,553);
		m_game.frames(2);
		m_game.hold("O",40);
		m_game.frames(30);
		assertEquals(7*70-147,player().m_y,0.0f);
	}

	@Test
	public void blocksHitFromBelowStopTheJumpAndPopACoinBreakOrDrop(){
		m_game.playLevel(2);
		place(5,553);
		m_game.frames(2);
		// A jump under the coin block at 5,7 gives one coin and leaves 2 in it. The tile is
		// blanked while it bounces, channel 6 sounds, and the jump stops below row 7. After 60
		// frames tile 6 shows, and two more hits empty it to tile 7 with three coins.
		m_game.hold("O",30);
		c_CoinBlock t_coinBlock=(c_CoinBlock)special(5,7);
		assertEquals(1,player().m_coins);
		assertEquals(2,t_coinBlock.m_coinCount);
		assertEquals(0,tile(5,7));
		assertEquals("sfx/collide.mp3",m_game.audio().m_channels[6].m_path);
		assertTrue(player().m_y>7*70);
		m_game.frames(60);
		assertEquals(6,tile(5,7));
		for(int t_hit=0;t_hit<2;t_hit++){
			m_game.hold("O",30);
			m_game.frames(60);
		}
		assertEquals(3,player().m_coins);
		assertEquals(7,tile(5,7));

		place(8,553);
		m_game.frames(2);
		m_game.hold("O",30);
		// The block at 8,7 goes to state 1 when hit and is gone 60 frames later.
		assertEquals(1,((c_DestroyableBlock)special(8,7)).m_state);
		m_game.frames(60);
		assertNull(special(8,7));

		place(18,553);
		m_game.frames(2);
		// After the hit at 18,7 the special tile is gone and tile 17 stands at 18,9.
		m_game.hold("O",30);
		m_game.hold("LEFT",30);
		m_game.frames(30);
		assertNull(special(18,7));
		assertEquals(17,tile(18,9));
	}

	@Test
	public void fadingBlocksGiveWayUnderAStandingPlayer(){
		m_game.playLevel(3);
		c_FadingBlock t_block=(c_FadingBlock)special(22,10);
		place(22,553);
		// After 20 frames the player still stands on the block, whose alpha lies between 0.4 and
		// 1. After 60 the player has fallen through and the block is removed.
		m_game.frames(20);
		assertEquals(553.0f,player().m_y,0.0f);
		assertTrue(t_block.m_alpha<1.0f && t_block.m_alpha>0.4f);
		m_game.frames(40);
		assertTrue(player().m_y>700);
		assertNull(special(22,10));
	}

	@Test
	public void trampolinesBounceTheLandingPlayerUp(){
		m_game.playLevel(2);
		c_Mushroom t_mushroom=(c_Mushroom)special(14,9);
		place(14,200);
		// Polls up to 100 frames until the mushroom at 14,9 jumps; 5 frames later the player is
		// over 20 pixels higher. At column 22 the player is bounced too, once it passes
		// 9*70+20-147 = 503.
		for(int t_i=0;t_i<100 && t_mushroom.m_jump==0;t_i++) m_game.frames(1);
		assertEquals("sfx/trampoline.mp3",m_game.audio().m_channels[10].m_path);
		float t_y=player().m_y;
		m_game.frames(5);
		assertTrue(player().m_y<t_y-20);
		place(22,200);
		for(int t_i=0;t_i<100 && player().m_y<9*70+20-147;t_i++) m_game.frames(1);
		m_game.frames(10);
		assertTrue(player().m_y<9*70+20-147-20);
	}

	@Test
	public void enemiesKillOnContactAndASlugJumpedOnHidesInItsHouse(){
		m_game.playLevel(2);
		c_Slug t_slug=(c_Slug)special(16,9);
		place(16,250);
		// Landing 20 pixels right of the slug's x sends it into its house (counter above 400)
		// without killing the player.
		player().m_x=t_slug.m_x+20;
		for(int t_i=0;t_i<100 && t_slug.m_insideSlughouse==0;t_i++) m_game.frames(1);
		assertTrue(t_slug.m_insideSlughouse>400);
		assertTrue(player().m_state!=3);
		m_game.frames(20);
		assertTrue(player().m_state!=3);
		// Clearing m_insideSlughouse brings the slug out, so meeting it from column 15 kills, with
		// the scream on channel 12.
		t_slug.m_insideSlughouse=0;
		place(15,553);
		m_game.frames(1);
		waitForDeath();
		assertEquals("sfx/scream.mp3",m_game.audio().m_channels[12].m_path);

		// In level 3, running right from column 8 ends in death, and standing at column 21 does
		// too, with the bullet sound on channel 1.
		m_game.playLevel(3);
		place(8,553);
		m_game.hold("RIGHT",30);
		waitForDeath();

		m_game.playLevel(3);
		place(21,553);
		m_game.frames(1);
		waitForDeath();
		assertEquals("sfx/bullet.mp3",m_game.audio().m_channels[1].m_path);
	}

	@Test
	public void aCheckpointBecomesTheRestartPointAfterADeath(){
		m_game.playLevel(2);
		place(19,553);
		// Walking over 20,9 sets the checkpoint: the tile becomes 34, the restart column 20, and
		// the hit sound plays on channel 11.
		m_game.hold("RIGHT",30);
		assertEquals(34,tile(20,9));
		assertEquals(20.0f,player().m_restart.m_x,0.0f);
		assertEquals("sfx/hit.mp3",m_game.audio().m_channels[11].m_path);
		// Placed at column 11 the player dies. The level returns to ready with 2 lives, and the
		// player stands at the checkpoint, 20*70+35-45.
		place(11,553);
		for(int t_i=0;t_i<300 && m_game.level().m_state==3;t_i++) m_game.frames(1);
		assertEquals(0,m_game.level().m_state);
		assertEquals(2,player().m_lives);
		assertEquals(20*70+35-45,player().m_x,0.0f);
	}

	@Test
	public void unlimitedLivesKeepThreeLivesAfterADeath(){
		m_game.start();
		m_game.frames(30);
		// UP from pack1 wraps to unlimitedLives. Once it is bought pack1 is selected, and a fall
		// to y=1000 costs no life.
		m_game.key("UP");
		m_game.key("O");
		((c_PaymentProviderOuya)c_SceneMenu.m_paymentService.m_paymentProvider).m_wrapper.MarkBoughtForTest("unlimitedLives");
		m_game.frames(120);
		assertEquals("pack1",GameDriver.entryName(m_game.menu(),m_game.menu().p_GetCurrentSelection()));
		m_game.key("O");
		m_game.frames(50);
		m_game.key("O");
		m_game.player().m_y=1000;
		for(int t_i=0;t_i<300 && m_game.level().m_state==3;t_i++) m_game.frames(1);
		assertEquals(0,m_game.level().m_state);
		assertEquals(3,player().m_lives);
	}
}
