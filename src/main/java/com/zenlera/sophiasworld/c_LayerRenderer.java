package com.zenlera.sophiasworld;

/**
 * Draws one tile of a c_MapLayer; c_LevelRenderer extends it.
 */
class c_LayerRenderer{
	public c_LayerRenderer m_new(){
		return this;
	}
	public void p_Render4(int t_frame,c_Image t_image,float t_renderX,float t_renderY,int t_id,int t_tx,int t_ty){
		bb_graphics.g_DrawImage(t_image,t_renderX,t_renderY,t_frame);
	}
}
