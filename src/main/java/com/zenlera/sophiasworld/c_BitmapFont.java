package com.zenlera.sophiasworld;

/**
 * A font of one image per character. The description file has one line per character:
 * "<code> <image file> <offset x> <offset y> <width> <height> <advance>", the image file relative
 * to the description's folder; blank lines and lines starting with # are skipped. A missing file
 * gives a font without characters, which draws nothing.
 */
class c_BitmapFont{
	c_BitMapChar[] m_chars=new c_BitMapChar[0];
	public c_BitmapFont m_new(String t_path,boolean t_dynamicLoad){
		String t_folder=bb_std_lang.slice(t_path,0,t_path.lastIndexOf("/")+1);
		c_VirtualStream t_stream=(new c_VirtualStream()).m_new2(t_path);
		while(!t_stream.p_Eof()){
			String t_line=t_stream.p_ReadLine().trim();
			if(t_line.length()==0 || t_line.startsWith("#")){
				continue;
			}
			String[] t_f=t_line.split(" ");
			int t_code=Integer.parseInt(t_f[0]);
			c_BitMapChar t_char=(new c_BitMapChar()).m_new();
			c_BitMapCharMetrics t_m=t_char.m_drawingMetrics;
			t_m.m_drawingOffset.m_x=(float)Integer.parseInt(t_f[2]);
			t_m.m_drawingOffset.m_y=(float)Integer.parseInt(t_f[3]);
			t_m.m_drawingSize.m_x=(float)Integer.parseInt(t_f[4]);
			t_m.m_drawingSize.m_y=(float)Integer.parseInt(t_f[5]);
			t_m.m_drawingWidth=(float)Integer.parseInt(t_f[6]);
			t_char.p_SetImageResourceName(t_folder+t_f[1]);
			if(!t_dynamicLoad){
				t_char.p_LoadCharImage();
			}
			if(t_code>=bb_std_lang.arrayLength(m_chars)){
				m_chars=(c_BitMapChar[])bb_std_lang.resizeArray(m_chars,t_code+1);
			}
			m_chars[t_code]=t_char;
		}
		t_stream.p_Close();
		return this;
	}
	public c_BitMapChar p_GetChar(int t_code){
		if(t_code<bb_std_lang.arrayLength(m_chars)){
			return m_chars[t_code];
		}
		return null;
	}
	/**
	 * The sum of the advances of the described characters.
	 */
	public float p_GetTxtWidth(String t_text){
		float t_w=0.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_BitMapChar t_char=p_GetChar((int)t_text.charAt(t_i));
			if(t_char!=null){
				t_w+=t_char.m_drawingMetrics.m_drawingWidth;
			}
		}
		return t_w;
	}
	/**
	 * Align 1: x is the left edge, 2: the centre, 3: the right edge of the text. A character whose
	 * image is not loaded yet (dynamic loading) is loaded when first drawn.
	 */
	public void p_DrawText(String t_text,float t_x,float t_y,int t_align){
		float t_penX=t_x;
		if(t_align==2){
			t_penX=t_x-p_GetTxtWidth(t_text)/2.0f;
		}else{
			if(t_align==3){
				t_penX=t_x-p_GetTxtWidth(t_text);
			}
		}
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_BitMapChar t_char=p_GetChar((int)t_text.charAt(t_i));
			if(t_char!=null){
				t_char.p_LoadCharImage();
				bb_graphics.g_DrawImage(t_char.m_image,t_penX,t_y,0);
				t_penX+=t_char.m_drawingMetrics.m_drawingWidth;
			}
		}
	}
	public void p_DrawText2(String t_text,float t_x,float t_y){
		p_DrawText(t_text,t_x,t_y,1);
	}
}
