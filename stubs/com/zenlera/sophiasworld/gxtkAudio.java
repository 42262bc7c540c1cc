package com.zenlera.sophiasworld;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's native audio device (outside code). It plays nothing: it keeps what
 * is playing (the music path and whether it loops, the last sample per channel) so a run can show
 * it.
 */
class gxtkAudio{
	String m_music="";
	boolean m_musicLoops;
	boolean m_suspended;
	gxtkSample[] m_channels=new gxtkSample[32];

	void Suspend(){
		m_suspended=true;
	}
	void Resume(){
		m_suspended=false;
	}
	static boolean Exists(String path){
		try(InputStream t_in=BBAndroidGame.AndroidGame().OpenAsset(path)){
			return t_in!=null;
		}catch(IOException ex){
			return false;
		}
	}
	gxtkSample LoadSample(String path){
		return Exists(path) ? new gxtkSample(BBAndroidGame.PathToAsset(path)) : null;
	}
	int PlaySample(gxtkSample sample,int channel,int flags){
		m_channels[channel]=sample;
		return 0;
	}
	/**
	 * -1 when the file is absent; the music playing before stays.
	 */
	int PlayMusic(String path,int flags){
		if(!Exists(path)) return -1;
		m_music=BBAndroidGame.PathToAsset(path);
		m_musicLoops=(flags&1)!=0;
		return 0;
	}
	void StopMusic(){
		m_music="";
	}
}
