/*
 * Singleton game application that scales a logical canvas (480 by 320 unless p_SetSize changes it)
 * to the device and runs scenes kept by name. Scene changes span several update frames:
 * p_SetNextScene sets state 2 and fades the faders out, and once no fader is fading p_OnUpdate
 * sets m_leaveScene. The next update calls OnLeave and skips one render. The update after that
 * enters the new scene in state 0 and fades in, and state 1 follows when fading and loading are
 * done. p_Init must run before faders or scenes are added, and p_SetSize before p_OnCreate.
 */
package com.zenlera.sophiasworld;

class c_Application extends c_App
{
	float 			m_width=480;
	float 			m_height=320;
	c_List 			m_faders=null;
	c_StringMap 		m_scenes=null;
	c_Scene m_currentScene=null;
	
	float 			m_zoomFactorX=0;
	float 			m_zoomFactorY=0;
	float 			m_minZoomFactorX=0;
	float 			m_minZoomFactorY=0;
	
	boolean m_waiting=false;
	boolean m_leaveScene=false;
	boolean m_enterScene=false;
	boolean m_dontRenderFrame=false;
	
	int m_state=0;
	c_Scene m_nextScene=null;
	boolean m_loading=false;
	c_Image m_waitingImg=null;
	float m_waitingFrame=0;
	float m_translateX=0;
	float m_translateY=0;
	
	public c_Application m_new()
	{
		super.m_new();
		return this;
	}
	
	/**
	 * Passed to g_SetUpdateRate in p_OnCreate.
	 */
	static int m_updateRate=60;
	
	static c_Application m_application = null;
	static float m_WAITING_IMG_SPEED;
	static boolean m_autoEscape;
	
	/**
	 * Builds the instance on the first call and returns that same object afterwards.
	 */
	public static c_Application m_GetInstance()
	{
		if (m_application == null)
			m_application = new c_Application().m_new();
		return m_application;
	}
	
	
	/**
	 * Only takes effect if called before p_OnCreate, where the zoom factors are derived from these
	 * values.
	 */
	public void p_SetSize (float newWidth, float newHeight)
	{
		m_width = newWidth;
		m_height = newHeight;
	}
	
	/**
	 * Must run before p_AddFader or p_AddScene, which use these containers without a null check.
	 */
	public void p_Init()
	{
		m_faders=new c_List().m_new();
		m_scenes=new c_StringMap().m_new();
	}
	
	public void p_AddFader(c_Fader fader)
	{
		m_faders.p_AddLast(fader);
	}
	
	public void p_AddScene(String sceneName, c_Scene scene)
	{
		// The first scene added becomes the starting scene; re-adding a name replaces its map
		// entry but not m_currentScene.
		if (m_scenes.p_IsEmpty()) m_currentScene=scene;
		scene.m_name=sceneName;
		m_scenes.p_Set(sceneName,scene);
	}
	
	public void p_Run ()
	{
		if (m_currentScene==null) bb_std_lang.error("No scenes found!");
		m_currentScene.p_OnEnter();
		
		c_Enumerator enumer = this.m_faders.p_ObjectEnumerator();
		while (enumer.p_HasNext()) {
			c_Fader fader = (c_Fader) enumer.p_NextObject();
			fader.p_FadeIn();
		}    	
	}
	
	public int p_OnCreate()	
	{try
	{
		bb_app.g_SetUpdateRate(m_updateRate);
		// Zoom maps logical units to device pixels, e.g. a 960 by 640 device on 480 by 320 gives 2
		// on both axes.
		m_zoomFactorX=(float)bb_graphics.g_DeviceWidth() /m_width;
		m_zoomFactorY=(float)bb_graphics.g_DeviceHeight()/m_height;
		m_minZoomFactorX=m_zoomFactorX;
		m_minZoomFactorY=m_zoomFactorY;
		m_waiting=false;
		p_Run();
	}catch(c_Exception ex) {bb_std_lang.error("Uncaught Exception OnRender: "+ex.p_ToString());}
		
		return 0;
	}
	
	public void p_SetState (int st)	
	{
		m_state = st;
	}
	
	public int p_OnUpdate()	
	{
		if (m_autoEscape) if (bb_input.g_KeyHit(432)!=0) bb_std_lang.error("");
		
		// Only one of these three branches runs per update, so leaving, entering and normal
		// updating fall on separate frames.
		if (m_leaveScene)	
		{
			// we're now out
			m_currentScene.p_OnLeave();
			m_leaveScene = false;
			m_enterScene = true; 
			// Suppresses the next render, so the scene that has just left is not drawn again.
			m_dontRenderFrame = true; 
		}
		else if (m_enterScene)
		{
			// we're now in
			p_SetState (0);
			// m_nextScene stays set, so a later p_SetNextScene for this same scene is ignored.
			m_currentScene = m_nextScene;
			m_currentScene.p_OnEnter();
			c_Enumerator enumer = this.m_faders.p_ObjectEnumerator();
			while (enumer.p_HasNext()) {
				c_Fader fader = (c_Fader) enumer.p_NextObject();
				fader.p_FadeIn();
			}
			m_enterScene = false;
		}
		else
		{
			m_currentScene.p_OnUpdate();
			
			// In state 1 no fader is updated, and none is rendered either.
			if (m_state != 1)
			{
				boolean changeState = true;
				c_Enumerator enumer = this.m_faders.p_ObjectEnumerator();
				while (enumer.p_HasNext())
				{
					c_Fader fader = (c_Fader) enumer.p_NextObject();
					// Every fader is still updated; changeState stays true only if none reported
					// fading.
					if (fader.p_IsFading()) changeState =false;
					fader.p_OnUpdate();
				}
				
				if (changeState)
				{
					// m_loading is set by p_OnLoading and cleared by each p_OnRender, so state 1
					// waits until a render runs without loading.
					if (m_state == 0 && !m_loading)	
						p_SetState(1);
					else if (m_state == 2) m_leaveScene = true;
				}
			}
		}
		
		if (m_waiting)
			if (m_waitingImg!=null)
			{
				m_waitingFrame += m_WAITING_IMG_SPEED;
				// Wraps the frame, e.g. 4 frames at 3.9 plus a speed of 0.2 gives 4.1, then 0.1.
				if (m_waitingFrame >= m_waitingImg.p_Frames()) m_waitingFrame -= m_waitingImg.p_Frames();
			}
		
		bb_asyncevent.g_UpdateAsyncEvents();
		
		return 0;
	}
	
	public int p_OnRender()	
	{
		bb_graphics.g_PushMatrix();
		// Scale comes before translate, so the translation is in logical units and scenes draw in
		// logical coordinates.
		bb_graphics.g_Scale(m_zoomFactorX,m_zoomFactorY);
		bb_graphics.g_Translate(m_translateX,m_translateY);
		
		m_loading=false;
		if (m_dontRenderFrame) 
			m_dontRenderFrame = false; 
		else if (m_currentScene!=null) 
			m_currentScene.p_OnRender(); 
		
		if (m_state != 1)
		{
			c_Enumerator enumer = this.m_faders.p_ObjectEnumerator();
			while (enumer.p_HasNext())
			{
				c_Fader fader = (c_Fader) enumer.p_NextObject();
				fader.p_OnRender();
			}
		}
		
		if (m_waiting)
		{
			// Dims the whole logical area with 60% black, then draws the current frame of the
			// waiting image at the centre.
			bb_graphics.g_SetAlpha(0.6f);
			bb_graphics.g_SetColor(0,0,0);
			bb_graphics.g_DrawRect(0,0,m_width,m_height);
			bb_graphics.g_SetColor(255,255,255);
			bb_graphics.g_SetAlpha(1);
			if (m_waitingImg!=null) bb_graphics.g_DrawImage(m_waitingImg, m_width/2, m_height/2, (int)m_waitingFrame);		
		}
		
		bb_graphics.g_PopMatrix();
		
		return 0;
	}
	
	public int p_OnLoading()	
	{    	
		m_loading=true;
		String text = "Loading...Please stand by";
	    
		bb_graphics.g_SetColor(0,255,255);
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_DrawText(text, m_width/2, m_height - 40, 0.5f, 0.5f);
		
		return 0;
	}
	
	public int p_OnResume()	{return 0;}
	public int p_OnSuspend()	{return 0;}
	
	public void p_SetWaitingImage (c_Image img)
	{
		m_waitingImg = img;
		// Centring the handle lets p_OnRender draw it at half width and height so it sits in the
		// middle.
		m_waitingImg.p_SetHandle(m_waitingImg.p_Width() / 2, m_waitingImg.p_Height() / 2);
	}
	
	public int p_VirtualMouseX(int touch)
	{
		// Reverses the render transform, e.g. touch x 200 with zoom 2 and translate 0 gives 100.
		return (int)(bb_input.g_TouchX(touch) / m_zoomFactorX - m_translateX);
	}
	public int p_VirtualMouseY(int touch)
	{
		return (int)(bb_input.g_TouchY(touch) / m_zoomFactorY - m_translateY);	
	}
	
	public void p_SetNextScene(String sceneName)
	{
		// Repeating a request for the scene already queued does nothing, so the fade-out is not
		// restarted.
		if (m_nextScene == null || m_nextScene.m_name.compareTo(sceneName)!=0)
		{
			p_SetState(2); //leaving (i.e. Fading OUT)
			m_nextScene = (c_Scene) m_scenes.p_Get(sceneName);
			if (m_nextScene==null) bb_std_lang.error("Scene "+sceneName+" not found!");
			c_Enumerator enumer = this.m_faders.p_ObjectEnumerator();
			while (enumer.p_HasNext()) {
				c_Fader fader = (c_Fader) enumer.p_NextObject();
				fader.p_FadeOut();
			}			
		}					
	}
	

}
