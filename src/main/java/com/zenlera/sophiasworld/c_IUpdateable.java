/*
 * c_ImageTweenComponent implements this by advancing its counter one step per call, up to m_time.
 */
package com.zenlera.sophiasworld;

interface c_IUpdateable{
	void p_OnUpdate();
}
