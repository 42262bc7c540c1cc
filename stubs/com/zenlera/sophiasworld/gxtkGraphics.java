package com.zenlera.sophiasworld;

import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in for the engine's native renderer (outside code). It draws nothing: it reads surface
 * sizes from the asset images and keeps each frame's draw calls in device coordinates, so a run
 * can show what the game draws.
 */
class gxtkGraphics{
	/**
	 * One draw call: what was drawn (a surface path, "rect" or "cls"), its top-left corner and
	 * size on the device, and the alpha it was drawn with.
	 */
	static class DrawCall{
		String m_what;
		float m_x;
		float m_y;
		float m_w;
		float m_h;
		float m_alpha;
		public String toString(){
			return m_what+"@"+(int)m_x+","+(int)m_y+" "+(int)m_w+"x"+(int)m_h+" a="+m_alpha;
		}
	}
	ArrayList<DrawCall> m_calls=new ArrayList<>();
	ArrayList<DrawCall> m_lastFrame=new ArrayList<>();
	boolean m_discarded;
	float m_ix=1,m_iy,m_jx,m_jy=1,m_tx,m_ty;
	float m_alpha=1;

	int Width(){
		return BBAndroidGame.AndroidGame().m_activity.getResources().getDisplayMetrics().widthPixels;
	}
	int Height(){
		return BBAndroidGame.AndroidGame().m_activity.getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * 2 once after DiscardGraphics (surfaces reloading: the app shows its loading screen), else 1.
	 */
	int BeginRender(){
		m_calls=new ArrayList<>();
		if(m_discarded){
			m_discarded=false;
			return 2;
		}
		return 1;
	}
	void EndRender(){
		m_lastFrame=m_calls;
	}
	void DiscardGraphics(){
		m_discarded=true;
	}
	gxtkSurface LoadSurface(String path){
		try(InputStream t_in=BBAndroidGame.AndroidGame().OpenAsset(path)){
			if(t_in==null) return null;
			BitmapFactory.Options t_opts=new BitmapFactory.Options();
			t_opts.inJustDecodeBounds=true;
			BitmapFactory.decodeStream(t_in,null,t_opts);
			return new gxtkSurface(BBAndroidGame.PathToAsset(path),t_opts.outWidth,t_opts.outHeight);
		}catch(IOException ex){
			return null;
		}
	}
	void Cls(float r,float g,float b){
		Record("cls",0,0,Width(),Height(),false);
	}
	void SetAlpha(float alpha){
		m_alpha=alpha;
	}
	void SetColor(float r,float g,float b){
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		m_ix=ix;
		m_iy=iy;
		m_jx=jx;
		m_jy=jy;
		m_tx=tx;
		m_ty=ty;
	}
	void DrawRect(float x,float y,float w,float h){
		Record("rect",x,y,w,h,true);
	}
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		Record(surface.m_path,x,y,srcw,srch,true);
	}
	/**
	 * Keeps the bounding box of the transformed rectangle.
	 */
	void Record(String what,float x,float y,float w,float h,boolean transform){
		DrawCall t_call=new DrawCall();
		t_call.m_what=what;
		t_call.m_alpha=m_alpha;
		if(transform){
			float[] t_xs=new float[4],t_ys=new float[4];
			for(int t_i=0;t_i<4;t_i++){
				float t_px=x+((t_i&1)!=0 ? w : 0),t_py=y+((t_i&2)!=0 ? h : 0);
				t_xs[t_i]=t_px*m_ix+t_py*m_jx+m_tx;
				t_ys[t_i]=t_px*m_iy+t_py*m_jy+m_ty;
			}
			t_call.m_x=Math.min(Math.min(t_xs[0],t_xs[1]),Math.min(t_xs[2],t_xs[3]));
			t_call.m_y=Math.min(Math.min(t_ys[0],t_ys[1]),Math.min(t_ys[2],t_ys[3]));
			t_call.m_w=Math.max(Math.max(t_xs[0],t_xs[1]),Math.max(t_xs[2],t_xs[3]))-t_call.m_x;
			t_call.m_h=Math.max(Math.max(t_ys[0],t_ys[1]),Math.max(t_ys[2],t_ys[3]))-t_call.m_y;
		}else{
			t_call.m_x=x;
			t_call.m_y=y;
			t_call.m_w=w;
			t_call.m_h=h;
		}
		m_calls.add(t_call);
	}
}
