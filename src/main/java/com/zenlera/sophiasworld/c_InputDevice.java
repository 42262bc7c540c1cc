package com.zenlera.sophiasworld;

/**
 * Key state for codes 0..511 and touch state for pointers 0..31. A hit counts the presses since
 * the last update; p_EndUpdate clears them.
 */
class c_InputDevice{
	int[] m__keyDown=new int[512];
	int[] m__keyHit=new int[512];
	int[] m__touchDown=new int[32];
	int[] m__touchHit=new int[32];
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public c_InputDevice m_new(){
		return this;
	}
	/**
	 * Event 1 presses the key (an auto-repeat while down is no new hit), 2 releases it.
	 */
	public int p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			if(m__keyDown[t_data]==0){
				m__keyDown[t_data]=1;
				m__keyHit[t_data]+=1;
			}
		}else{
			if(t_event==2){
				m__keyDown[t_data]=0;
			}
		}
		return 0;
	}
	public int p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
		return 0;
	}
	/**
	 * Event 7 touches down, 8 lifts, 9 moves; each one places the pointer at (x,y).
	 */
	public int p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			m__touchDown[t_data]=1;
			m__touchHit[t_data]+=1;
		}else{
			if(t_event==8){
				m__touchDown[t_data]=0;
			}
		}
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		return 0;
	}
	public int p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		return 0;
	}
	public int p_BeginUpdate(){
		return 0;
	}
	public int p_EndUpdate(){
		java.util.Arrays.fill(m__keyHit,0);
		java.util.Arrays.fill(m__touchHit,0);
		return 0;
	}
	public int p_KeyDown(int t_key){
		return m__keyDown[t_key];
	}
	public int p_KeyHit(int t_key){
		return m__keyHit[t_key];
	}
	public int p_TouchDown(int t_index){
		return m__touchDown[t_index];
	}
	public int p_TouchHit(int t_index){
		return m__touchHit[t_index];
	}
	public float p_TouchX(int t_index){
		return m__touchX[t_index];
	}
	public float p_TouchY(int t_index){
		return m__touchY[t_index];
	}
}
