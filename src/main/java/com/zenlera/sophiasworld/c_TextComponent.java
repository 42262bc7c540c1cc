/*
 * Draws text with a bitmap font at x and y, centred or not, and can make it blink.
 */
package com.zenlera.sophiasworld;

class c_TextComponent extends c_GameObject implements c_IRenderable{
	public c_TextComponent m_new(){
		super.m_new();
		return this;
	}
	public void p_OnRender(){
		// Millisecs/500%2 flips every 500 ms, so blinking text shows only in odd half-seconds.
		if(!this.m_blink || bb_app.g_Millisecs()/500%2!=0){
			if(this.m_center){
				this.m_font.p_DrawText(this.m_txt,this.m_x,this.m_y,2);
			}else{
				this.m_font.p_DrawText(this.m_txt,this.m_x,this.m_y,1);
			}
		}
	}
	float m_x=0.0f;
	float m_y=0.0f;
	c_BitmapFont m_font=null;
	String m_txt="";
	boolean m_center=true;
	boolean m_blink=false;
}
