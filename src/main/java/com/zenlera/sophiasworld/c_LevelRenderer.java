/*
 * Draws each tile frame at its position truncated to whole pixels; while key code 68 is held, it
 * also prints the tile id 35 pixels right and down.
 */
package com.zenlera.sophiasworld;

class c_LevelRenderer extends c_LayerRenderer{
	public c_LevelRenderer m_new(){
		super.m_new();
		return this;
	}
	public void p_Render4(int t_frame,c_Image t_image,float t_renderX,float t_renderY,int t_id,int t_tx,int t_ty){
		bb_graphics.g_DrawImage(t_image,(int)t_renderX,(int)t_renderY,t_frame);
		if(((bb_input.g_KeyDown(68))!=0)){
			bb_graphics.g_DrawText(String.valueOf(t_id),t_renderX+35.0f,t_renderY+35.0f,0.0f,0.0f);
		}
	}
}
