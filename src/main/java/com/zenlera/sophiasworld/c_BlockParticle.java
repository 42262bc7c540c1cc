package com.zenlera.sophiasworld;

/**
 * A piece of a broken block: it flies off in a random direction, spins, shrinks and falls, and
 * fades out within 40 to 50 updates. m_size is the drawing scale.
 */
class c_BlockParticle{
	float m_x=.0f;
	float m_y=.0f;
	float m_rot=.0f;
	float m_size=.0f;
	float m_alpha=.0f;
	float m_speedX=.0f;
	float m_speedY=.0f;
	float m_spin=.0f;
	float m_fade=.0f;
	public c_BlockParticle m_new(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		m_size=0.5f;
		m_alpha=1.0f;
		m_speedX=bb_random.g_Rnd2(-6.0f,6.0f);
		m_speedY=bb_random.g_Rnd2(-12.0f,-4.0f);
		m_spin=bb_random.g_Rnd2(-15.0f,15.0f);
		m_fade=bb_random.g_Rnd2(0.02f,0.025f);
		return this;
	}
	public void p_Update(){
		m_x+=m_speedX;
		m_y+=m_speedY;
		// gravity
		m_speedY+=0.6f;
		m_rot+=m_spin;
		m_size-=0.005f;
		m_alpha=bb_math.g_Max2(0.0f,m_alpha-m_fade);
	}
}
