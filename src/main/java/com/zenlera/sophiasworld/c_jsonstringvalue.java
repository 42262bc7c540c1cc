/*
 * Wraps the text of a JSON string and can escape it at construction so it is ready to write
 * between quotes.
 */
package com.zenlera.sophiasworld;

class c_jsonstringvalue extends c_jsonvalue{
	String m_txt;
	public c_jsonstringvalue() {
		super();
		m_txt="";
	}
	public c_jsonstringvalue m_new(String t_txt, int t_convertspecialchars) {
		super.m_new();
		// When the flag is nonzero, the text is checked one character at a time: quote, backslash,
		// slash, backspace, form feed, newline, return and tab each become a two-character escape,
		// so a"b is stored as a\"b; any other character is copied unchanged.
		if(t_convertspecialchars!=0) {
			String t_s="";
			for(int t_i=0;t_i<=t_txt.length()-1;t_i=t_i+1){
				String t_ss=bb_std_lang.slice(t_txt,t_i,t_i+1);
				if(t_ss.compareTo("\"")==0) {
					t_s=t_s+"\\\"";
				}else{
					if(t_ss.compareTo("\\")==0) {
						t_s=t_s+"\\\\";
					}else{
						if(t_ss.compareTo("/")==0) {
							t_s=t_s+"\\/";
						}else{
							if(t_ss.compareTo(String.valueOf('\b'))==0) {
								t_s=t_s+"\\b";
							}else{
								if(t_ss.compareTo(String.valueOf('\f'))==0) {
									t_s=t_s+"\\f";
								}else{
									if(t_ss.compareTo("\n")==0) {
										t_s=t_s+"\\n";
									}else{
										if(t_ss.compareTo("\r")==0) {
											t_s=t_s+"\\r";
										}else{
											if(t_ss.compareTo("\t")==0) {
												t_s=t_s+"\\t";
											}else{
												t_s=t_s+bb_std_lang.slice(t_txt,t_i,t_i+1);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			m_txt=t_s;
		}else{
			m_txt=t_txt;
		}
		return this;
	}
	public c_jsonstringvalue m_new2() {
		super.m_new();
		return this;
	}
}
