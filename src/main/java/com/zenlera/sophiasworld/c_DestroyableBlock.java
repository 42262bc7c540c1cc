/*
 * A breakable block that stays solid in state 0 and bursts into 10 tile fragments once p_DestroyIt
 * moves it to state 1. It reports destroyed in state 2, when every fragment has faded out. It
 * registers its own solid and ground boxes on each update, and while breaking it draws the
 * fragments instead of the tile.
 */
package com.zenlera.sophiasworld;

class c_DestroyableBlock implements c_SpecialTile{
	float m_x = .0f;
	float m_y = .0f;
	c_Tileset m_tileset = null;
	c_Player m_player = null;
	c_BlockParticle[] m_blockParticles = new c_BlockParticle[10];
	int m_state = 0;
	public c_DestroyableBlock m_new(float t_x, float t_y, c_Tileset t_tileset, c_Player t_player){
		m_x = t_x;
		m_y = t_y;
		m_tileset = t_tileset;
		m_player = t_player;
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_blockParticles) - 1; t_i = t_i + 1){
			// All fragments start at the block's centre, half a tile in from its corner.
			m_blockParticles[t_i] = (new c_BlockParticle()).m_new(t_tileset.m_tileWidth / 2 + t_x, t_tileset.m_tileHeight / 2 + t_y);
		}
		return this;
	}
	public c_DestroyableBlock m_new2(){
		return this;
	}
	public void p_DestroyIt(){
		if (m_state == 0) {
			m_state = 1;
		}
	}
	public void p_RenderBlockParticles(float t_offsetX, float t_offsetY){
		// Centring the handle makes the fragments rotate and scale about their middle; it is reset
		// to 0,0 afterwards because the tileset image is also used for the other tile drawing.
		m_tileset.m_tiles.p_SetHandle((float)(m_tileset.m_tileWidth / 2), (float)(m_tileset.m_tileHeight / 2));
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_blockParticles) - 1; t_i = t_i + 1){
			bb_graphics.g_SetAlpha(m_blockParticles[t_i].m_alpha);
			float t_tx = m_blockParticles[t_i].m_x - t_offsetX;
			float t_ty = m_blockParticles[t_i].m_y - t_offsetY;
			bb_graphics.g_DrawImage2(m_tileset.m_tiles, t_tx, t_ty, m_blockParticles[t_i].m_rot, m_blockParticles[t_i].m_size, m_blockParticles[t_i].m_size, 18 - m_tileset.m_firstGID);
		}
		m_tileset.m_tiles.p_SetHandle(0.0f, 0.0f);
		bb_graphics.g_SetAlpha(1.0f);
	}
	public void p_Render2(float t_offsetX, float t_offsetY){
		int t_tx = (int)(m_x - t_offsetX);
		int t_ty = (int)(m_y - t_offsetY);
		if (m_state == 1) {
			p_RenderBlockParticles(t_offsetX, t_offsetY);
		} else {
			if (t_tx > -m_tileset.m_tileWidth && t_ty > -m_tileset.m_tileHeight && t_tx < (int)(c_Application.m_GetInstance().m_width) && t_ty < (int)(c_Application.m_GetInstance().m_height)) {
				bb_graphics.g_DrawImage(m_tileset.m_tiles, (float)t_tx, (float)t_ty, 18 - m_tileset.m_firstGID);
			}
		}
	}
	public void p_UpdateBlockParticles(){
		boolean t_removeBlock = true;
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_blockParticles) - 1; t_i = t_i + 1){
			m_blockParticles[t_i].p_Update();
			// Any fragment that is still visible keeps the block alive; only when every alpha is
			// at or below 0 does it move to state 2.
			if (m_blockParticles[t_i].m_alpha > 0.0f) {
				t_removeBlock = false;
			}
		}
		if (t_removeBlock) {
			m_state = 2;
		}
	}
	public void p_Update(){
		if (m_state == 0) {
			m_player.m_level.m_blockLayer.p_AddBox((int)(m_x), (int)(m_y), m_tileset.m_tileWidth, m_tileset.m_tileHeight, null);
			// A 2 px strip along the top edge goes into the ground layer.
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x), (int)(m_y), m_tileset.m_tileWidth, 2, null);
		} else {
			if (m_state == 1) {
				p_UpdateBlockParticles();
			}
		}
	}
	public boolean p_IsDestroyed(){
		return ((m_state == 2)?1:0)!=0;
	}
}
