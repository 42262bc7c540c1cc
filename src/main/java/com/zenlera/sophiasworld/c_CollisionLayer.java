/*
 * Holds the boxes registered for collision tests: p_AddBox writes into the next reused slot, the
 * intersect queries scan only the first m_counter boxes, and p_Reset empties the layer by zeroing
 * the counter without clearing the objects.
 */
package com.zenlera.sophiasworld;

class c_CollisionLayer{
	c_CollisionObject[] m_boundingBoxes = new c_CollisionObject[100];
	int m_counter = 0;
	public c_CollisionLayer m_new(){
		for(int t_i = 0; t_i <= 99; t_i = t_i + 1){
			m_boundingBoxes[t_i] = (new c_CollisionObject()).m_new(0, 0, 0, 0);
		}
		return this;
	}
	/**
	 * Collects every overlapping box, whereas p_IntersectRect stops at the first match or returns
	 * null.
	 */
	public c_List11 p_IntersectAllRects(int t_x, int t_y, int t_w, int t_h){
		c_List11 t_l = (new c_List11()).m_new();
		for(int t_i = 0; t_i <= m_counter - 1; t_i = t_i + 1){
			if (c_Collision.m_IntersectRect(m_boundingBoxes[t_i].m_rect.m_x, m_boundingBoxes[t_i].m_rect.m_y, m_boundingBoxes[t_i].m_rect.m_w, m_boundingBoxes[t_i].m_rect.m_h, t_x, t_y, t_w, t_h)) {
				t_l.p_AddLast11(m_boundingBoxes[t_i]);
			}
		}
		return t_l;
	}
	public c_CollisionObject p_IntersectRect(int t_x, int t_y, int t_w, int t_h){
		for(int t_i = 0; t_i <= m_counter - 1; t_i = t_i + 1){
			if (c_Collision.m_IntersectRect(m_boundingBoxes[t_i].m_rect.m_x, m_boundingBoxes[t_i].m_rect.m_y, m_boundingBoxes[t_i].m_rect.m_w, m_boundingBoxes[t_i].m_rect.m_h, t_x, t_y, t_w, t_h)) {
				return m_boundingBoxes[t_i];
			}
		}
		return null;
	}
	public void p_Reset(){
		m_counter = 0;
	}
	/**
	 * Zero or negative widths are ignored; a full array grows by 100 slots, whose entries start
	 * null and are created here on first use.
	 */
	public int p_AddBox(int t_x, int t_y, int t_w, int t_h, Object t_object){
		if (t_w > 0) {
			if (m_counter >= bb_std_lang.arrayLength(m_boundingBoxes)) {
				m_boundingBoxes=(c_CollisionObject[])bb_std_lang.resizeArray(m_boundingBoxes, bb_std_lang.arrayLength(m_boundingBoxes) + 100);
			}
			if (m_boundingBoxes[m_counter] == null) {
				m_boundingBoxes[m_counter] = (new c_CollisionObject()).m_new(0, 0, 0, 0);
				bb_std_lang.print("Object " + String.valueOf(m_counter) + " initialized");
			}
			m_boundingBoxes[m_counter].m_rect.m_x = t_x;
			m_boundingBoxes[m_counter].m_rect.m_y = t_y;
			m_boundingBoxes[m_counter].m_rect.m_w = t_w;
			m_boundingBoxes[m_counter].m_rect.m_h = t_h;
			// The owner passed by the caller, such as a bullet, or null for plain blocks.
			m_boundingBoxes[m_counter].m_object = t_object;
			m_counter += 1;
		}
		return 0;
	}
}
