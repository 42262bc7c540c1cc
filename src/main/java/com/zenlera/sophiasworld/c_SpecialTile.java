/*
 * Object kept per layer cell; the layer updates it, drops it once destroyed, and renders it at the
 * layer's scroll offset.
 */
package com.zenlera.sophiasworld;

interface c_SpecialTile{
	void p_Update();
	void p_Render2(float t_offsetX,float t_offsetY);
	boolean p_IsDestroyed();
}
