package com.zenlera.sophiasworld;

/**
 * Recursive-descent JSON reader over m_txt with m_i as the shared cursor. parse finds each
 * top-level object or array and appends the result to m_things. The object, string and number
 * parsers are entered just after getnext has consumed the character that chose them, and each
 * leaves m_i past what it read. Errors are printed rather than thrown, and parsing goes on from
 * wherever the cursor stands.
 */
class c_jsondecoder{
	String m_txt;
	/**
	 * Top-level objects and arrays in the order found, including null entries for ones that
	 * failed.
	 */
	c_List8 m_things;
	int m_i;
	String m_curchr;
	c_jsondecoder(){
		m_txt="";
		m_things=null;
		m_i=0;
		m_curchr="";
	}
	public c_jsondecoder m_new(String txt){
		this.m_txt=txt;
		this.m_things=(new c_List8()).m_new();
		return this;
	}
	public c_jsondecoder m_new2(){
		return this;
	}
	// Returns 1 and sets m_curchr when one of the tokens is found; with onlywhitespace set, stops at the first other non-whitespace character.
	public int p_getnext(String str[],int onlywhitespace){
		int res=0;
		int oldi=m_i;
		// Each character is consumed as it is read. A non-token, non-whitespace character is
		// handed back by m_i-=1 so the caller can read it next.
		while(m_i<m_txt.length()){
			String c=bb_std_lang.slice(m_txt,m_i,(m_i+1));
			m_i+=1;
			for(int i=0;i<=bb_std_lang.arrayLength(str)-1;i=i+1){
				if(c.compareTo(str[i])==0){
					m_curchr=c;
					res=1;
					return res;
				}
			}
			if(onlywhitespace!=0 && c.compareTo(" ")!=0 && c.compareTo("\t")!=0 && c.compareTo("\n")!=0 && c.compareTo("\r")!=0){
				m_i-=1;
				return res;
			}
		}
		// No token before end of text: the cursor returns to where the call began, so a failed
		// search consumes nothing.
		m_i=oldi;
		return res;
	}
	/**
	 * m_i sits on the 'u', so the four hex digits are at m_i+1 to m_i+4. Digits and a-f in either
	 * case count, and any other character adds 0. For example "u00e9" gives 233. The caller's
	 * m_i+=1 then steps past the last digit.
	 */
	public String p_parseunicode(){
		int n=0;
		for(int t=1;t<=4;t=t+1){
			n=n*16;
			int c=(int)m_txt.charAt(m_i+t);
			if(c>=48 && c<=57){
				n+=c-48;
			}else{
				if(c>=65 && c<=70){
					n+=c-55;
				}else{
					if(c>=97 && c<=102){
						n+=c-87;
					}
				}
			}
		}
		m_i+=4;
		return String.valueOf((char)n);
	}
	public String p_parsestring(){
		int oldi=m_i;
		String s="";
		// Each pass appends the plain run from oldi up to the quote or backslash just consumed,
		// and m_i-1 leaves that character out.
		while(p_getnext(new String[]{String.valueOf('\"'),String.valueOf('\\')},0)!=0){
			s=s+bb_std_lang.slice(m_txt,oldi,m_i-1);
			String c=m_curchr;
			if(c.compareTo(String.valueOf('\"'))==0){
				return s;
			}else{
				if(c.compareTo(String.valueOf('\\'))==0){
					// e is the character after the backslash. Unknown escapes add nothing, and the
					// m_i+=1 below skips e in every case.
					String e=bb_std_lang.slice(m_txt,m_i,m_i+1);
					if(e.compareTo(String.valueOf('\"'))==0){
						s=s+String.valueOf('\"');
					}else{
						if(e.compareTo(String.valueOf('\\'))==0){
							s=s+String.valueOf('\\');
						}else{
							if(e.compareTo(String.valueOf('/'))==0){
								s=s+String.valueOf('/');
							}else{
								if(e.compareTo(String.valueOf('b'))==0){
									s=s+String.valueOf('\b');
								}else{
									if(e.compareTo(String.valueOf('f'))==0){
										s=s+String.valueOf('\f');
									}else{
										if(e.compareTo(String.valueOf('n'))==0){
											s=s+String.valueOf('\n');
										}else{
											if(e.compareTo(String.valueOf('r'))==0){
												s=s+String.valueOf('\r');
											}else{
												if(e.compareTo(String.valueOf('t'))==0){
													s=s+String.valueOf('\t');
												}else{
													if(e.compareTo(String.valueOf('u'))==0){
														s=s+p_parseunicode();
													}
												}
											}
										}
									}
								}
							}
						}
					}
					m_i+=1;
				}
			}
			oldi=m_i;
		}
		// No closing quote: the result is "" and getnext has put the cursor back where its last
		// search began.
		s="";
		return s;
	}
	public int p_parsefraction(){
		int digs=0;
		int n=0;
		while(m_i<m_txt.length() && (int)m_txt.charAt(m_i)>=(int)'0' && (int)m_txt.charAt(m_i)<=(int)'9'){
			n*=10;
			n+=(int)m_txt.charAt(m_i)-48;
			m_i+=1;
			digs+=1;
		}
		n=(int)((float)n/(float)Math.pow(10.0,(float)digs));
		if(m_i==m_txt.length()){
			bb_std_lang.print("error - reached EOF while reading number");
		}
		return n;
	}
	public int p_parseinteger(){
		int n=0;
		// Accumulates decimal digits from m_i and leaves m_i on the first non-digit: "123," gives
		// 123 with m_i on ",".
		while(m_i<m_txt.length() && (int)m_txt.charAt(m_i)>=(int)'0' && (int)m_txt.charAt(m_i)<=(int)'9'){
			n*=10;
			n+=(int)m_txt.charAt(m_i)-48;
			m_i+=1;
		}
		if(m_i==m_txt.length()){
			bb_std_lang.print("error - reached EOF while reading number");
		}
		return n;
	}
	public int p_parsenumber(){
		// Steps back onto the first character, which getnext consumed. For "-12", m_i+=2 passes
		// "-1", and the recursive call's own step back lands on "1".
		m_i-=1;
		int v=1;
		int n=0;
		String c=bb_std_lang.slice(m_txt,m_i,m_i+1);
		if(c.compareTo("-")==0){
			m_i+=2;
			n=-1*p_parsenumber();
		}else{
			// A leading 0 takes no further integer digits, only an optional fraction after a ".".
			if(c.compareTo("0")==0){
				m_i+=1;
				if(p_getnext(new String[]{"."},1)!=0){
					n+=p_parsefraction();
				}
			}else{
				if(c.compareTo("1")==0 || c.compareTo("2")==0 || c.compareTo("3")==0 || c.compareTo("4")==0 || c.compareTo("5")==0 || c.compareTo("6")==0 || c.compareTo("7")==0 || c.compareTo("8")==0 || c.compareTo("9")==0){
					n=p_parseinteger();
					if(p_getnext(new String[]{"."},1)!=0){
						n+=p_parsefraction();
					}
				}
			}
			// Only unsigned numbers reach here, so a negative number's exponent is read inside the
			// recursive call. A sign is required, and without one an error is printed and the
			// digits are read with v still 1. For example "5e+2" gives 5 times 10^2, which is 500.
			if(bb_std_lang.slice(m_txt,m_i,m_i+1).compareTo("e")==0 || bb_std_lang.slice(m_txt,m_i,m_i+1).compareTo("E")==0){
				m_i+=1;
				String exptype=String.valueOf(m_txt.charAt(m_i));
				if(exptype.compareTo("+")==0){
					v=1;
					m_i+=1;
				}else{
					if(exptype.compareTo("-")==0){
						v=-1;
						m_i+=1;
					}else{
						bb_std_lang.print("error - not a + or - when reading exponent in number");
					}
				}
				int exp=p_parseinteger();
				n=(int)((float)n*(float)Math.pow(10.0,(float)(v*exp)));
			}
		}
		return n;
	}
	public c_jsonarray p_parsearray(){
		c_jsonarray a=(new c_jsonarray()).m_new();
		// Whitespace is skipped. Any other character that can neither start a value nor close the
		// array ends the loop, and the array becomes null after an error is printed.
		while(p_getnext(new String[]{String.valueOf('\"'),"-","0","1","2","3","4","5","6","7","8","9",String.valueOf('{'),String.valueOf('['),String.valueOf('t'),String.valueOf('f'),String.valueOf('n'),String.valueOf(']')},1)!=0){
			String c=m_curchr;
			if(c.compareTo(String.valueOf('\"'))==0 || c.compareTo("-")==0 || c.compareTo("0")==0 || c.compareTo("1")==0 || c.compareTo("2")==0 || c.compareTo("3")==0 || c.compareTo("4")==0 || c.compareTo("5")==0 || c.compareTo("6")==0 || c.compareTo("7")==0 || c.compareTo("8")==0 || c.compareTo("9")==0 || c.compareTo(String.valueOf('{'))==0 || c.compareTo(String.valueOf('['))==0 || c.compareTo(String.valueOf('t'))==0 || c.compareTo(String.valueOf('f'))==0 || c.compareTo(String.valueOf('n'))==0){
				// Hands the value's first character back so parsevalue can consume it and dispatch
				// on it.
				m_i-=1;
				c_jsonvalue jv=p_parsevalue();
				a.m_values.p_AddLast8(jv);
				// With neither a comma nor ], the error is printed and m_curchr still holds the
				// value's first character, so the loop goes on to look for another value.
				if(p_getnext(new String[]{",",String.valueOf(']')},1)==0){
					bb_std_lang.print("error - expecting , or ]");
				}
				if(m_curchr.compareTo(String.valueOf(']'))==0){
					return a;
				}
			}else{
				if(c.compareTo(String.valueOf(']'))==0){
					return a;
				}
			}
		}
		bb_std_lang.print("error - expecting a value or ]");
		a=null;
		return a;
	}
	// Literal values: 1 is true, 0 is false, -1 is null.
	public c_jsonvalue p_parsevalue(){
		c_jsonvalue jv=null;
		if(p_getnext(new String[]{String.valueOf('\"'),"-","0","1","2","3","4","5","6","7","8","9",String.valueOf('{'),String.valueOf('['),String.valueOf('t'),String.valueOf('f'),String.valueOf('n')},1)==0){
			bb_std_lang.print("error - expecting the beginning of a value");
		}
		String c=m_curchr;
		if(c.compareTo(String.valueOf('\"'))==0){
			String s=p_parsestring();
			jv=(new c_jsonstringvalue()).m_new(s,0);
		}else{
			if(c.compareTo("-")==0 || c.compareTo("0")==0 || c.compareTo("1")==0 || c.compareTo("2")==0 || c.compareTo("3")==0 || c.compareTo("4")==0 || c.compareTo("5")==0 || c.compareTo("6")==0 || c.compareTo("7")==0 || c.compareTo("8")==0 || c.compareTo("9")==0){
				int n=p_parsenumber();
				jv=(new c_jsonnumbervalue()).m_new(n);
			}else{
				if(c.compareTo(String.valueOf('{'))==0){
					c_jsonobject obj=p_parseobject();
					jv=obj;
				}else{
					if(c.compareTo(String.valueOf('['))==0){
						c_jsonarray arr=p_parsearray();
						jv=arr;
					}else{
						if(c.compareTo(String.valueOf('t'))==0){
							// The keyword's first letter is already consumed; the rest is skipped
							// unchecked, 3 for "rue", 4 for "alse" and 3 for "ull".
							m_i+=3;
							jv=(new c_jsonliteralvalue()).m_new(1);
						}else{
							if(c.compareTo(String.valueOf('f'))==0){
								m_i+=4;
								jv=(new c_jsonliteralvalue()).m_new(0);
							}else{
								if(c.compareTo(String.valueOf('n'))==0){
									m_i+=3;
									jv=(new c_jsonliteralvalue()).m_new(-1);
								}
							}
						}
					}
				}
			}
		}
		return jv;
	}
	public c_jsonpair p_parsepair(){
		c_jsonpair p=(new c_jsonpair()).m_new2();
		// parseobject already consumed the opening quote, so the name is read straight away.
		p.m_name=p_parsestring();
		if(p_getnext(new String[]{":"},1)==0){
			bb_std_lang.print("error reading pair - expected a :");
		}
		c_jsonvalue t=p_parsevalue();
		if(t==null){
			bb_std_lang.print("error reading pair - couldn't read a value");
		}
		p.m_value=t;
		return p;
	}
	public c_jsonobject p_parseobject(){
		c_jsonobject o=(new c_jsonobject()).m_new();
		// Works like parsearray: keys start with a quote, whitespace is skipped, and any other
		// character ends the loop with a null result.
		while(p_getnext(new String[]{String.valueOf('\"'),String.valueOf('}')},1)!=0){
			String c=m_curchr;
			if(c.compareTo(String.valueOf('\"'))==0){
				c_jsonpair p=p_parsepair();
				if(p==null){
					bb_std_lang.print("error reading pair");
				}
				o.m_pairs.p_AddLast9(p);
				if(p_getnext(new String[]{",",String.valueOf('}')},1)==0){
					bb_std_lang.print("error after reading pair - expected either , or }");
				}
				if(m_curchr.compareTo(String.valueOf('}'))==0){
					return o;
				}
			}else{
				if(c.compareTo(String.valueOf('}'))==0){
					return o;
				}
			}
		}
		bb_std_lang.print("error reading Object - expected a } at least!");
		o=null;
		return o;
	}
	public int p_parse(){
		// Stops at the first non-whitespace character that is neither { nor [, or at end of text;
		// any such text after the last top-level value stays unread.
		while(p_getnext(new String[]{String.valueOf('{'),String.valueOf('[')},1)!=0){
			String c=m_curchr;
			if(c.compareTo(String.valueOf('{'))==0){
				c_jsonobject jo=p_parseobject();
				if(jo==null){
					bb_std_lang.print("error - couldn't parse object");
				}
				m_things.p_AddLast8(jo);
			}else{
				if(c.compareTo(String.valueOf('['))==0){
					c_jsonarray ja=p_parsearray();
					if(ja==null){
						bb_std_lang.print("error - couldn't parse array");
					}
					m_things.p_AddLast8(ja);
				}
			}
		}
		return 0;
	}
}
