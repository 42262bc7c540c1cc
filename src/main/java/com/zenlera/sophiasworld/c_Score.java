/*
 * Draws the in-game HUD: a panel flush with the screen's right edge, one heart per remaining life,
 * a coin icon and a three-digit coin count in gold.
 */
package com.zenlera.sophiasworld;

class c_Score extends c_GameObject implements c_IRenderable{

	c_Image m_bg = null;
	c_Image m_heart = null;
	c_Image m_coin = null;
	c_BitmapFont m_fnt = null;
	c_Player m_player = null;
	@Override
	public c_Score m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Pads to three digits: 7 becomes "007" through both branches, 42 becomes "042", and 100 or
	 * more is left as is.
	 */
	public String p_GetCoinString(){
		String string;
		string = String.valueOf(m_player.m_coins);
		if(m_player.m_coins < 10){
			string = (new StringBuilder(bb_std_lang.emptyString).append("0").append(string)).toString();
		}
		if(m_player.m_coins < 100){
			string = (new StringBuilder(bb_std_lang.emptyString).append("0").append(string)).toString();
		}
		return string;
	}
	
	@Override
	public void p_OnRender(){
		float bgXPos = (c_Application.m_GetInstance().m_width-(float)m_bg.p_Width());
		bb_graphics.g_DrawImage(m_bg,bgXPos,10.0f,0);
		// Hearts run leftward from 70 px inside the right edge, 50 px apart; 3 lives draw at
		// width-70, -120 and -170, and 0 lives draw none.
		for(int i=0;i<=m_player.m_lives-1;i++){
			bb_graphics.g_DrawImage(m_heart,c_Application.m_GetInstance().m_width-70.0f-(float)(i*50),22.0f,0);
		}
		bb_graphics.g_DrawImage(m_coin,20.0f+bgXPos,22.0f,0);
		bb_graphics.g_SetColor(255.0f,200.0f,61.0f);
		// The push and pop confine the 0.7 scale to the text, and the color is reset to white
		// afterward so later draws aren't tinted.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(bgXPos+75.0f,25.0f);
		bb_graphics.g_Scale(0.7f,0.7f);
		m_fnt.p_DrawText2(p_GetCoinString(),0.0f,7.0f);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	}
}
