/*
 * A wobbling menu button for a level pack. If its product is unpaid, a hit starts a purchase and
 * the locked frame shows. Otherwise a hit stores the level range and pack in c_SceneGame's static
 * fields and asks the application for the "game" scene.
 */
package com.zenlera.sophiasworld;

class c_LevelButton{
	int m_offset=0;
	c_MenuEntry m_image=null;
	int[] m_frames=new int[0];
	int m_startLevel=0;
	int m_endLevel=0;
	int m_levelPack=0;
	c_PaymentProductNonConsumable m_product=null;
	public c_LevelButton m_new(c_Image t_images,int t_lockedFrame,int t_unlockedFrame,int t_selectedFrame){
		// Random phase, so the buttons do not wobble in step.
		m_offset=(int)(bb_random.g_Rnd2(0.0f,1000000.0f));
		m_image=(new c_MenuEntry()).m_new2(t_images);
		m_image.m_img.p_SetHandle(172.0f,30.0f);
		m_frames=new int[]{t_lockedFrame,t_unlockedFrame,t_selectedFrame};
		m_image.m_frameSelection=t_selectedFrame;
		return this;
	}
	public c_LevelButton m_new2(){
		return this;
	}
	public boolean p_IsPurchased(){
		// No product means the pack counts as purchased.
		if(m_product==null){
			return true;
		}
		return m_product.p_IsPurchased();
	}
	public void p_Update(){
		// Rotation swings ±4 degrees, advancing one degree of phase every 15 ms, a full cycle
		// every 5.4 seconds.
		float t_rotation=(float)(Math.sin((m_offset+bb_app.g_Millisecs())/15*bb_std_lang.D2R))*4.0f;
		m_image.m_rotation=t_rotation;
		if(!p_IsPurchased()){
			// && binds tighter than ||: a touch hit alone triggers, while key code 79 triggers
			// only while the button is selected.
			if(m_image.p_TouchHit() || ((bb_input.g_KeyHit(79))!=0) && m_image.m_selected){
				c_SoundManager.m_Play(2);
				m_product.p_Purchase();
			}
			m_image.m_frame=m_frames[0];
		}else{
			if(m_image.p_TouchHit() || ((bb_input.g_KeyHit(79))!=0) && m_image.m_selected){
				c_SceneGame.m_startLevel=m_startLevel;
				c_SceneGame.m_endLevel=m_endLevel;
				c_SceneGame.m_levelPack=m_levelPack;
				c_SoundManager.m_Play(2);
				c_Application.m_GetInstance().p_SetNextScene("game");
			}
			m_image.m_frame=m_frames[1];
		}
	}
	public void p_Render(){
		if(p_IsPurchased()){
			m_image.p_Render();
		}else{
			m_image.p_Render();
		}
	}
}
