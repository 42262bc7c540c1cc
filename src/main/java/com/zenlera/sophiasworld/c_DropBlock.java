/*
 * A block that stays solid until p_DestroyIt, then falls 10 px per update until it meets a ground
 * box. It waits for the player to move off it, writes tile 17 into the current level's map layer,
 * and then reports destroyed.
 */
package com.zenlera.sophiasworld;

class c_DropBlock implements c_SpecialTile{
	float m_x = .0f;
	float m_y = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	int m_state = 0;
	public c_DropBlock m_new(float t_x, float t_y, c_Tileset t_tileset, c_Player t_player){
		bb_std_lang.print("Drop Block - Constructor");
		m_x = t_x;
		m_y = t_y;
		m_tileset = t_tileset;
		m_player = t_player;
		return this;
	}
	public c_DropBlock m_new2(){
		return this;
	}
	public void p_DestroyIt(){
		if (m_state == 0) {
			m_state = 1;
		}
	}
	public void p_Render2(float t_offsetX, float t_offsetY){
		int t_tx = (int)(m_x - t_offsetX);
		int t_ty = (int)(m_y - t_offsetY);
		if (t_tx > -m_tileset.m_tileWidth && t_ty > -m_tileset.m_tileHeight && t_tx < (int)(c_Application.m_GetInstance().m_width) && t_ty < (int)(c_Application.m_GetInstance().m_height)) {
			// Drawn as tile 17 in every state, including while falling.
			bb_graphics.g_DrawImage(m_tileset.m_tiles, (float)t_tx, (float)t_ty, 17 - m_tileset.m_firstGID);
		}
	}
	public void p_Update(){
		if (m_state == 0) {
			m_player.m_level.m_blockLayer.p_AddBox((int)(m_x), (int)(m_y), m_tileset.m_tileWidth, m_tileset.m_tileHeight, null);
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x), (int)(m_y), m_tileset.m_tileWidth, 2, null);
		} else {
			if (m_state == 1) {
				m_y += 10;
				// Narrowed by 1 px on each side, so only boxes under the block's inner width stop
				// the fall; the test runs before this block's own strip is added below.
				c_CollisionObject t_box = m_player.m_level.m_groundLayer.p_IntersectRect((int)((m_x + 1)), (int)(m_y), m_tileset.m_tileWidth - 2, m_tileset.m_tileHeight);
				if (t_box != null) {
					m_state = 2;
				}
				m_player.m_level.m_groundLayer.p_AddBox((int)(m_x), (int)(m_y), m_tileset.m_tileWidth, 2, null);
			} else {
				if (m_state == 2) {
					// The tile is written only once the block's area no longer overlaps the
					// player's box.
					if (!c_Collision.m_IntersectRect(m_x, m_y, m_tileset.m_tileWidth, m_tileset.m_tileHeight, m_player.m_playerBox.m_x, m_player.m_playerBox.m_y, m_player.m_playerBox.m_w, m_player.m_playerBox.m_h)) {
						// Truncating the quotient picks the map cell holding the block's top left corner.
						m_player.m_level.m_map.p_GetLayer(String.valueOf(m_player.m_level.m_currentLevel)).p_SetTile((int)(m_x / m_tileset.m_tileWidth), (int)(m_y / m_tileset.m_tileHeight), 17);
						m_state = 3;
					}
				}
			}
		}
	}
	public boolean p_IsDestroyed(){
		return ((m_state == 3)?1:0)!=0;
	}
}
