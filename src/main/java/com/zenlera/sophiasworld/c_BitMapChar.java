package com.zenlera.sophiasworld;

/**
 * Holds one bitmap-font character: its packing data, drawing metrics and an image that is loaded
 * on demand. An empty resource name counts as loaded. p_LoadCharImage loads the image once, then
 * clears the name and keeps a backup of it, so later calls skip loading.
 */
class c_BitMapChar 
{
	int m_packedFontIndex=0;
	c_DrawingPoint m_packedPosition=new c_DrawingPoint().m_new();
	c_DrawingPoint m_packedSize=new c_DrawingPoint().m_new();
	c_BitMapCharMetrics m_drawingMetrics=new c_BitMapCharMetrics().m_new();
	c_Image m_image=null;
	String m_imageResourceName="";
	String m_imageResourceNameBackup="";
	
	public c_BitMapChar m_new()
	{return this;}
	
	public int p_SetImageResourceName(String value)
	{
		m_imageResourceName=value;
		return 0;
	}
	public boolean p_CharImageLoaded()
	{
		return (((m_image)!=null) || ((m_imageResourceName).compareTo("")==0));
	}
	public int p_LoadCharImage()
	{
		if (p_CharImageLoaded()==false)
		{
			m_image=bb_graphics.g_LoadImage(m_imageResourceName,1,c_Image.m_DefaultFlags);
			// A negative offset as the handle makes a draw at the pen position apply the
			// character's drawing offset.
			m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
			m_imageResourceNameBackup=m_imageResourceName;
			m_imageResourceName="";
		}
		return 0;
	}
}
