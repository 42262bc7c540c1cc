package com.zenlera.sophiasworld;

/**
 * Stand-in for the engine's native image surface (outside code): the asset path and the size
 * read from the image.
 */
class gxtkSurface{
	final String m_path;
	final int m_width;
	final int m_height;
	gxtkSurface(String path,int width,int height){
		m_path=path;
		m_width=width;
		m_height=height;
	}
	int Width(){
		return m_width;
	}
	int Height(){
		return m_height;
	}
}
