package com.zenlera.sophiasworld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the game and carries out the steps of -Dplay, e.g.
 * "wait 60;key O;hold RIGHT 120;touch 960 300;pause;resume", printing one line of what the game
 * shows after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Play{
	@Test
	public void play(){
		GameDriver t_game=new GameDriver().start();
		System.out.println("start: "+t_game.show());
		for(String t_step:System.getProperty("play","").split(";")){
			if(t_step.trim().isEmpty()) continue;
			t_game.step(t_step.trim().split("\\s+"));
			System.out.println(t_step.trim()+": "+t_game.show());
		}
	}
}
