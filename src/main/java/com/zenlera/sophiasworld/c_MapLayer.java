package com.zenlera.sophiasworld;

/**
 * One tile layer of a c_TiledMap: the grid m_data[x][y] of tile ids (0 empty), the scroll offset
 * in pixels, and the special tiles (objects that update and draw themselves) kept per cell.
 */
class c_MapLayer{
	c_TiledMap m_map=null;
	int m_width=0;
	int m_height=0;
	String m_name="";
	int m_opacity=0;
	boolean m_visible=false;
	int m_x=0;
	int m_y=0;
	int[][] m_data=null;
	c_StringMap4 m_properties=null;
	c_LayerRenderer m_renderer=null;
	int m_offsetX=0;
	int m_offsetY=0;
	c_IntMap5 m_specialTiles=null;
	public c_MapLayer m_new(c_TiledMap t_map){
		this.m_map=t_map;
		this.m_properties=(new c_StringMap4()).m_new();
		this.m_specialTiles=(new c_IntMap5()).m_new();
		return this;
	}
	public void p_SetTile(int t_x,int t_y,int t_id){
		this.m_data[t_x][t_y]=t_id;
	}
	public int p_GetTile(int t_x,int t_y){
		return this.m_data[t_x][t_y];
	}
	public int[][] p_CopyGrid(){
		int[][] t_copy=c_ArrayUtil2D.m_CreateArray(this.m_width,this.m_height);
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				t_copy[t_x][t_y]=this.m_data[t_x][t_y];
			}
		}
		return t_copy;
	}
	public void p_ReplaceTile(int t_from,int t_to){
		for(int t_x=0;t_x<=this.m_width-1;t_x=t_x+1){
			for(int t_y=0;t_y<=this.m_height-1;t_y=t_y+1){
				if(this.m_data[t_x][t_y]==t_from){
					this.m_data[t_x][t_y]=t_to;
				}
			}
		}
	}
	/**
	 * The offset is kept in whole pixels, so tiles land on pixel boundaries.
	 */
	public void p_SetOffset(float t_x,float t_y){
		this.m_offsetX=(int)t_x;
		this.m_offsetY=(int)t_y;
	}
	public int p_GetOffsetX(){
		return this.m_offsetX;
	}
	public int p_GetOffsetY(){
		return this.m_offsetY;
	}
	/**
	 * In tiles: the cell under the top-left screen corner and the number of cells the virtual
	 * screen spans, rounded up. It may reach outside the layer.
	 */
	public c_Rect2 p_GetCurrentViewport(){
		int t_x=(int)Math.floor((float)this.m_offsetX/(float)this.m_map.m_tileWidth);
		int t_y=(int)Math.floor((float)this.m_offsetY/(float)this.m_map.m_tileHeight);
		int t_w=(int)Math.ceil(c_Application.m_GetInstance().m_width/(float)this.m_map.m_tileWidth);
		int t_h=(int)Math.ceil(c_Application.m_GetInstance().m_height/(float)this.m_map.m_tileHeight);
		return (new c_Rect2()).m_new(t_x,t_y,t_w,t_h);
	}
	/**
	 * With t_clearCell the cell is set to 0, so only the object draws it. The last flag is unused.
	 */
	public void p_AssignSpecialTile(int t_x,int t_y,c_SpecialTile t_tile,boolean t_clearCell,boolean t_b){
		this.m_specialTiles.p_Set17(t_x+t_y*this.m_width,t_tile);
		if(t_clearCell){
			this.m_data[t_x][t_y]=0;
		}
	}
	public void p_RemoveSpecialTile(int t_x,int t_y){
		this.m_specialTiles.p_Remove(t_x+t_y*this.m_width);
	}
	public c_SpecialTile p_GetSpecialTile(int t_x,int t_y){
		return this.m_specialTiles.p_Get2(t_x+t_y*this.m_width);
	}
	/**
	 * Updates every special tile, then drops it from its cell once it reports being destroyed.
	 */
	public void p_UpdateSpecialTiles(){
		c_NodeEnumerator3 t_=this.m_specialTiles.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node22 t_node=t_.p_NextObject();
			t_node.m_value.p_Update();
			if(t_node.m_value.p_IsDestroyed()){
				this.m_specialTiles.p_Remove(t_node.m_key);
			}
		}
	}
	/**
	 * Draws the non-empty cells of the viewport that lie inside the layer (one more column and
	 * row, for a partly scrolled tile), then every special tile.
	 */
	public void p_Render(){
		if(!this.m_visible){
			return;
		}
		c_Rect2 t_view=p_GetCurrentViewport();
		int t_x1=bb_math.g_Max(t_view.m_x,0);
		int t_y1=bb_math.g_Max(t_view.m_y,0);
		int t_x2=t_view.m_x+t_view.m_w;
		int t_y2=t_view.m_y+t_view.m_h;
		for(int t_x=t_x1;t_x<=t_x2 && t_x<this.m_width;t_x=t_x+1){
			for(int t_y=t_y1;t_y<=t_y2 && t_y<this.m_height;t_y=t_y+1){
				int t_id=this.m_data[t_x][t_y];
				if(t_id!=0){
					c_Tileset t_tileset=this.m_map.p_GetTilesetForTileId(t_id);
					float t_sx=(float)(t_x*this.m_map.m_tileWidth-this.m_offsetX);
					float t_sy=(float)(t_y*this.m_map.m_tileHeight-this.m_offsetY);
					this.m_renderer.p_Render4(t_id-t_tileset.m_firstGID,t_tileset.m_tiles,t_sx,t_sy,t_id,t_x,t_y);
				}
			}
		}
		c_NodeEnumerator3 t_=this.m_specialTiles.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject().m_value.p_Render2((float)this.m_offsetX,(float)this.m_offsetY);
		}
	}
}
