package com.zenlera.sophiasworld;

/**
 * Loads a whole text source into a string with LoadString and reads it line by line from the
 * cursor m_pos. Eof is true once the cursor passes the last character, and Close empties the text.
 */
class c_VirtualStream{
	boolean m_littleEndian;
	int m_pos;
	String m_stream;
	c_VirtualStream(){
		m_littleEndian=false;
		m_pos=0;
		m_stream="";
	}
	public c_VirtualStream m_new(){
		this.m_littleEndian=true;
		return this;
	}
	public int p_Open(String source){
		m_pos=0;
		m_stream=bb_app.g_LoadString(source);
		return 0;
	}
	public c_VirtualStream m_new2(String source){
		this.m_littleEndian=true;
		this.p_Open(source);
		return this;
	}
	public boolean p_Eof(){
		return m_pos>=m_stream.length();
	}
	/**
	 * Lines keep their terminator, and CR and LF each end a line, so "ab\r\ncd" reads as "ab\r",
	 * then "\n", then "cd". At end of text it returns "" and still moves the cursor one further.
	 */
	public String p_ReadLine(){
		String txt_buffer="";
		for(int i=m_pos;i<=m_stream.length()-1;i=i+1){
			if((int)m_stream.charAt(i)==13 || (int)m_stream.charAt(i)==10){
				txt_buffer=bb_std_lang.slice(m_stream,m_pos,i+1);
				m_pos=i+1;
				return txt_buffer;
			}else{
				if(i==m_stream.length()-1){
					txt_buffer=bb_std_lang.slice(m_stream,m_pos,i+1);
					m_pos=i+1;
					return txt_buffer;
				}
			}
		}
		m_pos+=1;
		return "";
	}
	public void p_Close(){
		m_stream="";
		m_pos=0;
	}
}
