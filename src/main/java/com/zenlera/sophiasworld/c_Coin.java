/*
 * A collectable coin that bobs up and down until the player's box overlaps it, then adds one to
 * the player's coin count and rises while fading out; it reports destroyed once fully transparent.
 */
package com.zenlera.sophiasworld;

class c_Coin implements c_SpecialTile{
	float m_x = .0f;
	float m_y = .0f;
	float m_startY = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	float m_alpha = 1.0f;
	boolean m_collected = false;
	public c_Coin m_new(float t_x, float t_y, c_Tileset t_tileset, c_Player t_player){
		bb_std_lang.print("Coin - Constructor");
		m_x = t_x;
		m_y = t_y;
		m_startY = t_y;
		m_tileset = t_tileset;
		m_player = t_player;
		return this;
	}
	public c_Coin m_new2(){
		return this;
	}
	public void p_Render2(float t_offsetX, float t_offsetY){
		int t_tx = (int)(m_x - t_offsetX);
		int t_ty = (int)(m_y - t_offsetY);
		if (t_tx > -m_tileset.m_tileWidth && t_ty > -m_tileset.m_tileHeight && t_tx < (int)(c_Application.m_GetInstance().m_width) && t_ty < (int)(c_Application.m_GetInstance().m_height)) {
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_tileset.m_tiles, (float)t_tx, (float)t_ty, 16 - m_tileset.m_firstGID);
		}
		bb_graphics.g_SetAlpha(1.0f);
	}
	public void p_Update(){
		if (m_collected) {
			m_y -= 5;
			// Fading by 0.03 per update reaches zero alpha after 34 updates.
			m_alpha -= .03f;
		} else {
			c_Rect2 t_box = m_player.m_playerBox;
			// Bobs 20 px around its start height; the x term shifts the phase so coins at
			// different positions move out of step.
			m_y = m_startY + (float)Math.sin((m_x + bb_app.g_Millisecs() / 5) * bb_std_lang.D2R) * 20;
			// The hit area is 50x50, starting 10 px right of and below the coin's position.
			float t_tx = m_x + 35 - 25;
			float t_ty = m_y + 35 - 25;
			if (c_Collision.m_IntersectRect(t_box.m_x, t_box.m_y, t_box.m_w, t_box.m_h, t_tx, t_ty, 50, 50)) {
				m_collected = true;
				m_player.m_coins += 1;
				c_SoundManager.m_Play(3);
			}
		}
	}
	public boolean p_IsDestroyed(){
		return ((m_alpha <= 0)?1:0)!=0;
	}
}
