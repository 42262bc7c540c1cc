package com.zenlera.sophiasworld;

/**
 * Polls each registered async event source once per update; this game registers none.
 */
class bb_asyncevent{
	static c_Stack g__sources=(new c_Stack()).m_new();
	public static int g_UpdateAsyncEvents(){
		for(int t_i=0;t_i<g__sources.p_Length();t_i=t_i+1){
			g__sources.p_Get2(t_i).p_UpdateAsyncEvents();
		}
		return 0;
	}
}
