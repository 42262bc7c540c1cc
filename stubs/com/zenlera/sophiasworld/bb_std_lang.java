package com.zenlera.sophiasworld;

import java.lang.reflect.Array;

/**
 * Stand-in for the language runtime (outside code): the helpers the translated code calls.
 */
class bb_std_lang{
	static final String emptyString="";
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);

	static void print(String s){
		System.out.println(s);
	}
	/**
	 * Always throws. An empty message is the game's way to quit; the game object ends the Activity.
	 */
	static int error(String msg){
		throw new RuntimeException(msg);
	}
	static int arrayLength(Object array){
		return array==null ? 0 : Array.getLength(array);
	}
	/**
	 * A copy of the given length with the same element type; new slots hold the type's default.
	 */
	static Object resizeArray(Object array,int length){
		Object t_copy=Array.newInstance(array.getClass().getComponentType(),length);
		System.arraycopy(array,0,t_copy,0,Math.min(length,Array.getLength(array)));
		return t_copy;
	}
	static Object resizeArrayArray(Object array,int length){
		return resizeArray(array,length);
	}
	static String[] resizeStringArray(String[] array,int length){
		String[] t_copy=(String[])resizeArray(array,length);
		for(int t_i=array.length;t_i<length;t_i++){
			t_copy[t_i]="";
		}
		return t_copy;
	}
	/**
	 * Negative positions count from the end; both are clamped to the string.
	 */
	static String slice(String s,int from){
		return slice(s,from,s.length());
	}
	static String slice(String s,int from,int term){
		int t_len=s.length();
		from=clamp(from<0 ? from+t_len : from,t_len);
		term=clamp(term<0 ? term+t_len : term,t_len);
		return term>from ? s.substring(from,term) : "";
	}
	static Object sliceArray(Object array,int from){
		int t_len=Array.getLength(array);
		from=clamp(from<0 ? from+t_len : from,t_len);
		Object t_copy=Array.newInstance(array.getClass().getComponentType(),t_len-from);
		System.arraycopy(array,from,t_copy,0,t_len-from);
		return t_copy;
	}
	static String replace(String s,String find,String with){
		return s.replace(find,with);
	}
	private static int clamp(int i,int len){
		return Math.max(0,Math.min(i,len));
	}
}
