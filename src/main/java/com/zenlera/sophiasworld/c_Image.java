package com.zenlera.sophiasworld;

/**
 * A surface cut into equally sized frames; m_width and m_height are one frame's size and
 * (m_tx,m_ty) the handle, the point drawn at the given position.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface;
	int m_width;
	int m_height;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx;
	float m_ty;
	public c_Image m_new(){
		return this;
	}
	/**
	 * Frame i is the i-th of nframes equal columns.
	 */
	public c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frame i is the cell at column i % cols, row i / cols of iwidth x iheight cells.
	 */
	public c_Image p_Init2(gxtkSurface t_surf,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		int t_cols=m_surface.Width()/t_iwidth;
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_new(t_i%t_cols*t_iwidth,t_i/t_cols*t_iheight);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public int p_ApplyFlags(int t_iflags){
		if((t_iflags&1)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		return 0;
	}
	public int p_Width(){
		return m_width;
	}
	public int p_Height(){
		return m_height;
	}
	public int p_Frames(){
		return bb_std_lang.arrayLength(m_frames);
	}
	public float p_HandleX(){
		return m_tx;
	}
	public float p_HandleY(){
		return m_ty;
	}
	public int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		return 0;
	}
}
