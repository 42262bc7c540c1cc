/*
 * bb_asyncevent.g_UpdateAsyncEvents polls each registered source once per update.
 */
package com.zenlera.sophiasworld;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
