/*
 * Base enemy tile that stores a world position and draws one frame of its image only while that
 * spot overlaps the screen, after subtracting the scroll offset of the layer named by the current
 * level number. Its base versions return no image, never report destruction and do nothing on
 * update.
 */
package com.zenlera.sophiasworld;

class c_Enemy implements c_SpecialTile{
	public boolean p_IsInView(){
		float t_ViewX=m_tiledMap.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetOffsetX();
		float t_ViewY=m_tiledMap.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetOffsetY();
		// The position is converted to screen space: an enemy at x=500 on a layer offset by 320
		// sits at x=180. The negative width and height bounds keep a partly visible sprite drawn.
		int t_x=(int)(m_x-t_ViewX);
		int t_y=(int)(m_y-t_ViewY);
		return ((t_x>-p_GetImage().p_Width()) && (t_y>-p_GetImage().p_Height()) && (t_x<c_Application.m_GetInstance().m_width) && (t_y<c_Application.m_GetInstance().m_height));
	}
	public void p_Render2(float t_offsetX,float t_offsetY){
		if(p_IsInView()){
			bb_graphics.g_DrawImage(p_GetImage(),m_x-t_offsetX,m_y-t_offsetY,(int)(m_frame));
		}
	}
	public c_Image p_GetImage(){
		return null;
	}
	public boolean p_IsDestroyed(){
		return false;
	}
	public void p_Update(){
	}
	boolean m_destroyed;
	float m_x;
	float m_y;
	c_TiledMap m_tiledMap;
	c_Level m_level;
	float m_frame;
	public c_Enemy m_new(float t_x,float t_y,c_TiledMap t_tiledMap,c_Level t_level){
		bb_std_lang.print("Enemy - Constructor");
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_tiledMap=t_tiledMap;
		this.m_level=t_level;
		return this;
	}
	public c_Enemy m_new2(){
		return this;
	}
}
