package com.zenlera.sophiasworld;

/**
 * Reads "[section]" and "key=value" lines; blank lines and lines starting with ; or # are
 * skipped, and so are key lines before the first section or without "=". Names and values are
 * trimmed.
 */
class c_IniReader{
	c_List3 m_sections=null;
	public c_IniReader m_new(){
		m_sections=(new c_List3()).m_new();
		return this;
	}
	public static c_IniReader m_Load(String t_path){
		c_IniReader t_reader=(new c_IniReader()).m_new();
		c_IniSection t_section=null;
		c_VirtualStream t_stream=(new c_VirtualStream()).m_new2(t_path);
		while(!t_stream.p_Eof()){
			String t_line=t_stream.p_ReadLine().trim();
			if(t_line.length()==0 || t_line.startsWith(";") || t_line.startsWith("#")){
				continue;
			}
			if(t_line.startsWith("[") && t_line.endsWith("]")){
				t_section=(new c_IniSection()).m_new(bb_std_lang.slice(t_line,1,-1).trim());
				t_reader.m_sections.p_AddLast3(t_section);
			}else{
				int t_eq=t_line.indexOf("=");
				if(t_eq!=-1 && t_section!=null){
					t_section.m_keys.p_AddLast4((new c_IniKey()).m_new(bb_std_lang.slice(t_line,0,t_eq).trim(),bb_std_lang.slice(t_line,t_eq+1).trim()));
				}
			}
		}
		t_stream.p_Close();
		return t_reader;
	}
	/**
	 * "" when the section or key is absent.
	 */
	public String p_GetValue(String t_section,String t_key){
		c_Enumerator2 t_=m_sections.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IniSection t_s=t_.p_NextObject();
			if(t_s.m_name.compareTo(t_section)==0){
				c_Enumerator3 t_2=t_s.m_keys.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_IniKey t_k=t_2.p_NextObject();
					if(t_k.m_name.compareTo(t_key)==0){
						return t_k.m_value;
					}
				}
			}
		}
		return "";
	}
	public int p_GetValueAsInt(String t_section,String t_key){
		String t_value=p_GetValue(t_section,t_key);
		if(t_value.length()==0){
			return 0;
		}
		return Integer.parseInt(t_value);
	}
}
