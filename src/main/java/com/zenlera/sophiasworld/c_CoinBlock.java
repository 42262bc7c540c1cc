/*
 * A block that pays out up to 3 coins, one per p_Collect. In state 0 its map tile shows the block;
 * state 1 clears that tile and draws the bumped block plus a rising, fading coin itself. When the
 * animation ends it either returns to state 0 with tile 6 restored, or enters state 2 with tile 7
 * once no coins remain.
 */
package com.zenlera.sophiasworld;

class c_CoinBlock implements c_SpecialTile{
	float m_x = .0f;
	float m_y = .0f;
	float m_mx = .0f;
	float m_my = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	c_MapLayer m_mapLayer = null;
	int m_coinCount = 0;
	float m_startY = .0f;
	int m_state = 0;
	float m_oy = .0f;
	float m_alpha = 1.0f;
	public c_CoinBlock m_new(float t_x, float t_y, c_Tileset t_tileset, c_Player t_player, c_MapLayer t_mapLayer){
		bb_std_lang.print("Coin Block - Constructor");
		m_x = t_x;
		m_y = t_y;
		// The block's map cell, truncated with (int) where it is used.
		m_mx = t_x / t_tileset.m_tileWidth;
		m_my = t_y / t_tileset.m_tileHeight;
		m_tileset = t_tileset;
		m_player = t_player;
		m_mapLayer = t_mapLayer;
		m_coinCount = 3;
		m_startY = t_y;
		return this;
	}
	public c_CoinBlock m_new2(){
		return this;
	}
	public void p_Collect(){
		// A hit during a running animation restarts it and pays out another coin.
		if (m_state < 2 && m_coinCount > 0) {
			m_state = 1;
			m_mapLayer.p_SetTile((int)(m_mx), (int)(m_my), 0);
			// The block is drawn 40 px above its cell and the coin starts 35 px above the block's
			// rest height.
			m_oy = 40;
			m_y = m_startY - 35;
			m_player.m_coins += 1;
			m_coinCount -= 1;
			m_alpha = 1.0f;
			c_SoundManager.m_Play(4);
		}
	}
	public void p_Render2(float t_offsetX, float t_offsetY){
		if (m_state != 0) {
			int t_tx = (int)(m_x - t_offsetX);
			int t_ty = (int)(m_y - t_offsetY);
			float t_cy = m_my * m_tileset.m_tileHeight - t_offsetY - m_oy;
			if (t_tx > -m_tileset.m_tileWidth && t_cy > -m_tileset.m_tileHeight && t_tx < (int)(c_Application.m_GetInstance().m_width) && t_cy < (int)(c_Application.m_GetInstance().m_height)) {
				if (m_state == 1) {
					// Frame 6 while coins remain and 7 once empty, matching the tiles written back
					// in p_Update.
					int t_frame = 7;
					if (m_coinCount > 0) {
						t_frame = 6;
					}
					bb_graphics.g_DrawImage(m_tileset.m_tiles, (float)t_tx, t_cy, t_frame - m_tileset.m_firstGID);
					bb_graphics.g_SetAlpha(m_alpha);
					bb_graphics.g_DrawImage(m_tileset.m_tiles, (float)t_tx, (float)t_ty, 16 - m_tileset.m_firstGID);
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
	}
	public void p_Update(){
		if (m_state == 1) {
			// The bump settles in 14 updates (40 / 3), while the fade at 0.02 per update takes
			// about 50, so the fade decides when the animation ends.
			m_oy -= 3;
			if (m_oy < 0) {
				m_oy = 0.0f;
			}
			m_y -= 4;
			m_alpha -= .02f;
			if (m_oy <= 0 && m_alpha <= 0) {
				if (m_coinCount > 0) {
					m_alpha = 1.0f;
					m_mapLayer.p_SetTile((int)(m_mx), (int)(m_my), 6);
					m_oy = 0.0f;
					m_y = m_startY;
					m_state = 0;
				} else {
					m_mapLayer.p_SetTile((int)(m_mx), (int)(m_my), 7);
					m_oy = 0.0f;
					m_state = 2;
				}
			}
			// While the map tile is cleared, these boxes keep the block solid at its rest
			// position.
			m_player.m_level.m_blockLayer.p_AddBox((int)(m_x), (int)(m_startY), m_tileset.m_tileWidth, m_tileset.m_tileHeight, null);
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x), (int)(m_startY), m_tileset.m_tileWidth, 2, null);
		}
	}
	public boolean p_IsDestroyed(){
		return ((m_alpha < 0)?1:0)!=0;
	}
}
