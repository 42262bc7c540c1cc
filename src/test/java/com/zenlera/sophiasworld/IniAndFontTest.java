/*
 * Checks the ini reader against the shipped data/payment.ini, and the bitmap font's left, centre
 * and right alignment. Each test starts the game first.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ini reader on data/payment.ini and the bitmap font's alignment.
 */
@RunWith(RobolectricTestRunner.class)
public class IniAndFontTest{
	@Test
	public void iniReadsSectionsInOrderAndValues(){
		new GameDriver().start();
		c_IniReader t_ini=c_IniReader.m_Load("monkey://data/data/payment.ini");
		ArrayList<String> t_names=new ArrayList<>();
		c_Enumerator2 t_e=t_ini.m_sections.p_ObjectEnumerator();
		while(t_e.p_HasNext()) t_names.add(t_e.p_NextObject().m_name);
		// Sections come back in file order. An unset price and a missing section both read as the
		// empty string.
		assertEquals(Arrays.asList("general","loadingImage","levelpack1","levelpack2","unlockAll","unlimitedLives"),t_names);
		assertEquals("levelpack2",t_ini.p_GetValue("levelpack2","ouyaId"));
		assertEquals("",t_ini.p_GetValue("levelpack2","price"));
		assertEquals("",t_ini.p_GetValue("levelpack3","ouyaId"));
		assertEquals(13,t_ini.p_GetValueAsInt("loadingImage","frames"));
	}
	/**
	 * The x of each character drawn for "A B" (advances 28, 16, 28) at x=200.
	 */
	static ArrayList<Float> drawnX(GameDriver t_driver,c_BitmapFont t_font,int t_align){
		t_driver.graphics().m_calls.clear();
		t_font.p_DrawText("A B",200,50,t_align);
		ArrayList<Float> t_xs=new ArrayList<>();
		for(gxtkGraphics.DrawCall t_call:t_driver.graphics().m_calls) t_xs.add(t_call.m_x);
		return t_xs;
	}
	@Test
	public void fontAlignsLeftCentreRightAndMissingDrawsNothing(){
		GameDriver t_driver=new GameDriver().start();
		c_BitmapFont t_font=new c_BitmapFont().m_new("fonts/backwater48.txt",false);
		// Alignment 1 starts at x=200. Alignment 2 shifts left by half the width of 72 (28+16+28),
		// giving 164, and alignment 3 by the whole width, giving 128. A font file that is not
		// found draws nothing.
		assertEquals(Arrays.asList(200f,228f,244f),drawnX(t_driver,t_font,1));
		assertEquals(Arrays.asList(164f,192f,208f),drawnX(t_driver,t_font,2));
		assertEquals(Arrays.asList(128f,156f,172f),drawnX(t_driver,t_font,3));
		assertEquals(0,drawnX(t_driver,new c_BitmapFont().m_new("fonts/missing.txt",false),1).size());
	}
}
