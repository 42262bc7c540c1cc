/*
 * Places a bounce tile in the world. Each update counts down a jump timer and registers a hitbox
 * on the trampoline layer. p_OnJump restarts the timer and plays a sound, and rendering picks one
 * of two tileset frames by whether the timer is running.
 */
package com.zenlera.sophiasworld;

class c_Mushroom implements c_SpecialTile,c_Trampoline{
	float m_x;
	float m_y;
	c_Tileset m_tileset;
	c_CollisionLayer m_trampolineLayer;
	int m_jump;
	public c_Mushroom() {
		m_x=0.0f;
		m_y=0.0f;
		m_tileset=null;
		m_trampolineLayer=null;
		m_jump=0;
	}
	public final c_Mushroom m_new(float t_x,float t_y,c_Tileset t_tileset,c_CollisionLayer t_trampolineLayer){
		bb_std_lang.print("Mushroom - Constructor");
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_tileset=t_tileset;
		this.m_trampolineLayer=t_trampolineLayer;
		return this;
	}
	public final c_Mushroom m_new2(){
		return this;
	}
	public final void p_Render2(float t_offsetX,float t_offsetY){
		int t_screenX=(int)(m_x-t_offsetX);
		int t_screenY=(int)(m_y-t_offsetY);
		// Draws only while the tile overlaps the screen; a tile starting less than one tile width
		// left of, or one tile height above, the edge is still partly visible.
		if(t_screenX>-(this.m_tileset.m_tileWidth) && t_screenY>-(this.m_tileset.m_tileHeight) && t_screenX<c_Application.m_GetInstance().m_width && t_screenY<c_Application.m_GetInstance().m_height){
			if(m_jump>0){
				bb_graphics.g_DrawImage(this.m_tileset.m_tiles,t_screenX,t_screenY,20-this.m_tileset.m_firstGID);
			}else{
				bb_graphics.g_DrawImage(this.m_tileset.m_tiles,t_screenX,t_screenY,10-this.m_tileset.m_firstGID);
			}
		}
	}
	public final void p_OnJump(){
		// The alternate frame shows for five updates, since p_Update takes one off per call.
		m_jump=5;
		c_SoundManager.m_Play(10);
	}
	public final void p_Update(){
		if(m_jump>0){
			m_jump-=1;
		}
		// The box is inset 20 on each side horizontally and starts 35 down, so it ends at the
		// tile's bottom; a 64x64 tile gives a 24x29 box.
		m_trampolineLayer.p_AddBox((int)(m_x+20.0f),(int)(m_y+35.0f),this.m_tileset.m_tileWidth-40,this.m_tileset.m_tileHeight-35,this);
	}
	public final boolean p_IsDestroyed(){
		return false;
	}
}
