/*
 * c_ImageTweenComponent implements this by drawing its image at the current scale and alpha.
 */
package com.zenlera.sophiasworld;

interface c_IRenderable{
	void p_OnRender();
}
