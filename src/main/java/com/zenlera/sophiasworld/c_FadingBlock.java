/*
 * A platform tile that fades under the player and counts as destroyed at alpha zero. On each
 * update above alpha 0.4 it adds a tile-wide box of height 2 to the ground layer. At 0.4 or below
 * it stops adding the box and fades to zero by itself.
 */
package com.zenlera.sophiasworld;

class c_FadingBlock implements c_SpecialTile{
	public void p_OnPlayerStandingOnIt(){
		// A touch restarts the 15-update delay. Update takes a further 0.025 on each update while
		// the delay is positive, so one touch from 1.0 brings alpha to about 0.625.
		if(m_delay<=0){
			m_delay=15;
			m_frame=1.0f;
			m_alpha-=0.025f;
			if(m_alpha<=0.0f){
				m_alpha=0.0f;
			}
		}
	}
	public void p_Render2(float t_offsetX,float t_offsetY){
		int t_x=(int)(m_x-t_offsetX);
		int t_y=(int)(m_y-t_offsetY);
		if(((t_x>-m_tileset.m_tileWidth) && (t_y>-m_tileset.m_tileHeight) && (t_x<c_Application.m_GetInstance().m_width) && (t_y<c_Application.m_GetInstance().m_height))){
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_tileset.m_tiles,(float)(t_x),(float)(t_y),(int)(25-m_tileset.m_firstGID+m_frame));
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
	public void p_Update(){
		m_delay-=1;
		if(m_delay>0){
			m_alpha-=0.025f;
		}
		if(m_alpha<=0.4f){
			m_alpha-=0.025f;
			if(m_alpha<=0.0f){
				m_alpha=0.0f;
			}
		}else{
			m_player.m_level.m_groundLayer.p_AddBox((int)(m_x),(int)(m_y),m_tileset.m_tileWidth,2,this);
		}
	}
	public boolean p_IsDestroyed(){
		return m_alpha<=0.0f;
	}
	float m_x;
	float m_y;
	c_Tileset m_tileset;
	c_Player m_player;
	float m_frame;
	float m_alpha;
	int m_delay;
	public c_FadingBlock m_new(float t_x,float t_y,c_Tileset t_tileset,c_Player t_player){
		bb_std_lang.print("Fading Block - Constructor");
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_tileset=t_tileset;
		this.m_player=t_player;
		this.m_frame=0.0f;
		this.m_alpha=1.0f;
		return this;
	}
	public c_FadingBlock m_new2(){
		return this;
	}
}
