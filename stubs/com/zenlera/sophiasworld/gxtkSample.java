package com.zenlera.sophiasworld;

/**
 * Stand-in for the engine's native sound sample (outside code): the asset it was loaded from.
 */
class gxtkSample{
	final String m_path;
	gxtkSample(String path){
		m_path=path;
	}
}
