/*
 * Enemy that bounces vertically above its start height, switching its frame near the bottom and
 * registering a 40 by 50 hitbox in the enemy layer while in view.
 */
package com.zenlera.sophiasworld;

class c_Ball extends c_Enemy
{
	static c_Image m_img;
	
	float m_startY=0;
	c_CollisionLayer m_enemyLayer=null;
	float m_dy=-10;
	
	public c_Ball m_new(float x, float y, c_TiledMap tiledMap, c_Level level)
	{
		super.m_new(x,y,tiledMap,level);
		bb_std_lang.print( "Ball - Constructor");
		
		m_startY=y;
		return this;
	}
	
	public c_Ball m_new2()
	{
		super.m_new2();
		
		return this;
	}
	
	public c_Image p_GetImage()
	{
		return m_img;
	}
	
	public void p_Render2(float offsetX, float offsetY)
	{
		if (p_IsInView())
			super.p_Render2(offsetX,offsetY);
	}
	
	public void p_Update()
	{
		// Velocity gains 0.2 per update, passed through g_Clamp2 with the bounds -10 and 10.
		m_dy=bb_math.g_Clamp2(m_dy+0.2f,-10,10);
		m_frame=0;
		if (m_startY-m_y<55) m_frame=1;
		float nextY=m_y+m_dy;
		if (nextY>m_startY)
		{
			// bounce back up at the starting height
			m_dy=-m_dy;
			// Example: startY 100, y 95, dy 8 gives nextY 103, then dy -8 and nextY 95 + (-8 - 5)
			// = 82.
			nextY=m_y+(m_dy-(m_startY-m_y));
			if (p_IsInView()) c_SoundManager.m_Play(0);
		}
		m_y=nextY;
		if (p_IsInView())
			m_enemyLayer.p_AddBox((int)(m_x+60-p_GetImage().p_Width()/2), (int)(m_y+65-p_GetImage().p_Height()/2), 40, 50, null);	
	}	
}
