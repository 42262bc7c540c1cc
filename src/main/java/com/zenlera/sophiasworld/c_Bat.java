package com.zenlera.sophiasworld;

/**
 * Enemy that, while in view, periodically fires a bullet from its centre at the player's centre.
 * It animates slowly between two frames and registers one hitbox, plus a second one on frame 1. It
 * does nothing when out of view.
 */
class c_Bat extends c_Enemy
{
	static c_Image m_img;	
	c_Rect2 [] m_collisionRect=new c_Rect2 [2];
	c_Player m_player=null;
	int m_timer=0;
	c_CollisionLayer m_enemyLayer=null;
	
	public c_Bat m_new(float x, float y, c_TiledMap tiledMap, c_Level level)
	{
		super.m_new(x,y,tiledMap,level);
		bb_std_lang.print("Bat - Constructor");
		// Shifts x by 35 minus half the image width.
		this.m_x += 35 - m_img.p_Width()/2;
		
		m_collisionRect[0]=new c_Rect2().m_new(80,11,23,59);
		m_collisionRect[1]=new c_Rect2().m_new(13,7,162,36);
		
		m_player=level.m_player;
		// A random starting count staggers when different bats fire.
		m_timer=(int)bb_random.g_Rnd2(0,180);
		
		return this;
	}
	
	public c_Bat m_new2()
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
			bb_graphics.g_DrawImage(p_GetImage(), m_x-offsetX, m_y-offsetY,(int)m_frame);
	}
	
	public void p_Update()
	{
		if (p_IsInView())
		{
			m_timer += 1;
			// Fires once the count passes 180 and then restarts from 0, so shots are 181 in-view
			// updates apart.
			if (m_timer > 180)
			{
				c_Bullet.m_Init(m_x + m_img.p_Width()/2, m_y + m_img.p_Height()/2, m_player.m_x + m_player.m_img.p_Width()/2, m_player.m_y + m_player.m_img.p_Height()/2, m_tiledMap, m_level);
				m_timer = 0;
			}
			
			// At 0.01 per update each frame lasts 100 updates, and the value wraps back below 2.
			m_frame=m_frame+0.01f;
			if (m_frame>=2) m_frame=m_frame-2;
			
			m_enemyLayer.p_AddBox((int)(m_x+m_collisionRect[0].m_x), (int)(m_y+m_collisionRect[0].m_y), m_collisionRect[0].m_w, m_collisionRect[0].m_h, this);
			if ((int)m_frame == 1)
				m_enemyLayer.p_AddBox((int)(m_x + m_collisionRect[1].m_x), (int)(m_y + m_collisionRect[1].m_y), m_collisionRect[1].m_w, m_collisionRect[1].m_h, this);
		}
	}
}
