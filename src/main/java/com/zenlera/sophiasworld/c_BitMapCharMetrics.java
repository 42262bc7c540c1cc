package com.zenlera.sophiasworld;

/**
 * Drawing offset, size and advance width for one bitmap character.
 */
class c_BitMapCharMetrics 
{
	
	c_DrawingPoint m_drawingOffset=new c_DrawingPoint().m_new();
	c_DrawingPoint m_drawingSize=new c_DrawingPoint().m_new();
	float m_drawingWidth=0;
	
	
	
	public c_BitMapCharMetrics m_new()
	{return this;}
}
