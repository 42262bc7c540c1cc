/*
 * Runs a static pool of 20 bullets: m_Init claims and aims a slot, m_UpdateAll and m_RenderAll
 * drive each live slot every frame, and m_Clean retires them all. A bullet flies straight,
 * registers its hit box in the enemy layer, and after touching a block plays an impact animation
 * before being freed for reuse.
 */
package com.zenlera.sophiasworld;

class c_Bullet extends c_Enemy{
	float m_dx = .0f;
	float m_dy = .0f;
	int m_timer = 0;
	static c_Image m_img;
	static c_Bullet[] m_bulletSlots=new c_Bullet[20];
	public static void m_Clean(){
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_bulletSlots) - 1; t_i = t_i + 1){
			if (m_bulletSlots[t_i] != null) {
				m_bulletSlots[t_i].m_destroyed = true;
			}
		}
	}
	public c_Image p_GetImage(){
		return m_img;
	}
	public void p_Update(){
		if (!p_IsInView()) {
			m_destroyed = true;
			m_frame = 0;
		} else {
			// Frame below 1 means flying; the impact animation runs from frame 1 to 3 at 0.1 per
			// update, so it lasts 20 updates.
			if (m_frame < 1) {
				m_x += m_dx;
				m_y += m_dy;
				// Added anew on each flying update, since a collision layer keeps boxes only until
				// its p_Reset.
				m_level.m_enemyLayer.p_AddBox((int)((m_x + 3)), (int)((m_y + 3)), 11, 11, this);
				c_CollisionObject t_box = m_level.m_blockLayer.p_IntersectRect((int)((m_x + 3)), (int)((m_y + 3)), 11, 11);
				if (t_box != null) {
					m_frame = 1;
				}
				// At 4 degrees per update, one colour cycle in p_Render2 takes 90 updates.
				m_timer += 4;
			} else {
				m_frame += .1f;
				if (m_frame >= 3) {
					m_frame = 0;
					m_destroyed = true;
				}
			}
		}
	}
	public static void m_UpdateAll(){
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_bulletSlots) - 1; t_i = t_i + 1){
			if (m_bulletSlots[t_i] != null) {
				if (!m_bulletSlots[t_i].m_destroyed) {
					m_bulletSlots[t_i].p_Update();
				}
			}
		}
	}
	public void p_Render2(float t_offsetX, float t_offsetY){
		if (p_IsInView()) {
			bb_graphics.g_SetColor(192.0f + (float)Math.cos(m_timer * bb_std_lang.D2R) * 63, 128.0f + (float)Math.sin(m_timer * bb_std_lang.D2R) * 127, 128.0f + (float)Math.sin(m_timer * bb_std_lang.D2R) * 127);
			bb_graphics.g_DrawImage(m_img, m_x - t_offsetX, m_y - t_offsetY, (int)((m_frame)));
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		}
	}
	public static void m_RenderAll(float t_offsetX, float t_offsetY){
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_bulletSlots) - 1; t_i = t_i + 1){
			if (m_bulletSlots[t_i] != null) {
				if (!m_bulletSlots[t_i].m_destroyed) {
					m_bulletSlots[t_i].p_Render2(t_offsetX, t_offsetY);
				}
			}
		}
	}
	public c_Bullet m_new(float t_x, float t_y, c_TiledMap t_tiledMap, c_Level t_level){
		super.m_new(t_x, t_y, t_tiledMap, t_level);
		bb_std_lang.print("Bullet - Constructor");
		// Starts destroyed so the update and render loops skip it until m_Init activates it.
		m_destroyed = true;
		return this;
	}
	public c_Bullet m_new2(){
		super.m_new2();
		return this;
	}
	/**
	 * Returns -1 when all 20 slots are live, in which case m_Init fires nothing.
	 */
	public static int m_GetFreeSlot(c_TiledMap t_tiledMap, c_Level t_level){
		for(int t_i = 0; t_i <= bb_std_lang.arrayLength(m_bulletSlots) - 1; t_i = t_i + 1){
			if (m_bulletSlots[t_i] == null) {
				m_bulletSlots[t_i] = (new c_Bullet()).m_new(0, 0, t_tiledMap, t_level);
				return t_i;
			}
			if (m_bulletSlots[t_i].m_destroyed) {
				return t_i;
			}
		}
		return -1;
	}
	public static int m_Init(float t_x, float t_y, float t_destinationX, float t_destinationY, c_TiledMap t_tiledMap, c_Level t_level){
		int t_freeSlot = m_GetFreeSlot(t_tiledMap, t_level);
		if (t_freeSlot > -1) {
			m_bulletSlots[t_freeSlot].m_tiledMap = t_tiledMap;
			m_bulletSlots[t_freeSlot].m_level = t_level;
			m_bulletSlots[t_freeSlot].m_x = t_x;
			m_bulletSlots[t_freeSlot].m_y = t_y;
			// Degrees clockwise from straight up, since screen y grows downward; a target directly
			// to the right gives 90, so m_dx = sin(-270°)*2 = 2 and m_dy = cos(270°)*2 = 0, i.e. 2
			// px per update.
			float t_angle = (float)(Math.atan2(t_destinationX - t_x, t_y - t_destinationY) * bb_std_lang.R2D);
			m_bulletSlots[t_freeSlot].m_dx = (float)Math.sin(((float)Math.ceil(t_angle) - 360.0f) * bb_std_lang.D2R) * 2;
			m_bulletSlots[t_freeSlot].m_dy = (float)Math.cos((180.0f + (float)Math.ceil(t_angle)) * bb_std_lang.D2R) * 2;
			m_bulletSlots[t_freeSlot].m_destroyed = false;
			m_bulletSlots[t_freeSlot].m_frame = 0;
			c_SoundManager.m_Play(1);
		}
		return 0;
	}
}
