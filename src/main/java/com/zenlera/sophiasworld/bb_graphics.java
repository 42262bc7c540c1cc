package com.zenlera.sophiasworld;

/**
 * Drawing through the render device. The current matrix (ix,iy,jx,jy,tx,ty) maps a point (x,y)
 * to (x*ix+y*jx+tx, x*iy+y*jy+ty); changes only mark it dirty and each draw validates the context
 * first, so the device gets it before drawing. Colour and alpha go to the device at once.
 */
class bb_graphics{
	static c_GraphicsContext g_context=(new c_GraphicsContext()).m_new();
	static gxtkGraphics g_renderDevice;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_renderDevice=t_dev;
		return 0;
	}
	public static int g_DeviceWidth(){
		return g_renderDevice.Width();
	}
	public static int g_DeviceHeight(){
		return g_renderDevice.Height();
	}
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_renderDevice.LoadSurface(t_path);
		if((t_surf)!=null){
			return (new c_Image()).m_new().p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_renderDevice.LoadSurface(t_path);
		if((t_surf)!=null){
			return (new c_Image()).m_new().p_Init2(t_surf,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}
		return null;
	}
	/**
	 * A null font means the default font image (loaded once), whose characters start at 32.
	 */
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		if(t_font==null){
			if(g_context.m_defaultFont==null){
				g_context.m_defaultFont=g_LoadImage("fonts/default_font.png",96,0);
			}
			t_font=g_context.m_defaultFont;
			t_firstChar=32;
		}
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	/**
	 * Resets the context for a frame: identity matrix, empty matrix stack, white, alpha 1.
	 */
	public static int g_BeginRender(){
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_context.p_Validate();
		return 0;
	}
	public static int g_EndRender(){
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static float[] g_GetColor(){
		return new float[]{g_context.m_color_r,g_context.m_color_g,g_context.m_color_b};
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_matDirty=1;
		return 0;
	}
	public static float[] g_GetMatrix(){
		return new float[]{g_context.m_ix,g_context.m_iy,g_context.m_jx,g_context.m_jy,g_context.m_tx,g_context.m_ty};
	}
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		float[] t_s=g_context.m_matrixStack;
		t_s[t_sp+0]=g_context.m_ix;
		t_s[t_sp+1]=g_context.m_iy;
		t_s[t_sp+2]=g_context.m_jx;
		t_s[t_sp+3]=g_context.m_jy;
		t_s[t_sp+4]=g_context.m_tx;
		t_s[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_s=g_context.m_matrixStack;
		g_SetMatrix(t_s[t_sp+0],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Post-multiplies the current matrix by the given one: it applies first, in local coordinates.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	/**
	 * Degrees; on the y-down screen a positive angle turns counter-clockwise.
	 */
	public static int g_Rotate(float t_angle){
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		return g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	/**
	 * Draws the frame with its handle at (x,y).
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	/**
	 * Draws the frame rotated and scaled about its handle, the handle at (x,y).
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx,-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		g_PopMatrix();
		return 0;
	}
	/**
	 * One font frame per character, each as wide as a frame; the aligns are fractions of the text's
	 * width and the font's height (0.5,0.5 centres it on x,y).
	 */
	public static int g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		c_Image t_font=g_context.m_font;
		if(t_font==null){
			return 0;
		}
		int t_w=t_font.p_Width();
		int t_h=t_font.p_Height();
		t_x-=(float)Math.floor((float)(t_w*t_text.length())*t_xalign);
		t_y-=(float)Math.floor((float)(t_h)*t_yalign);
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_ch=(int)t_text.charAt(t_i)-g_context.m_firstChar;
			if(t_ch>=0 && t_ch<t_font.p_Frames()){
				g_DrawImage(t_font,t_x+(float)(t_i*t_w),t_y,t_ch);
			}
		}
		return 0;
	}
}
