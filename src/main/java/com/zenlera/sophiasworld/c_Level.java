/*
 * Builds and runs one level of a tile map. p_Init loads the map file and creates fresh collision
 * layers. It then turns marked tiles on the level's layer into game objects and enemies, and
 * returns a copy of the loaded grid. Each frame, p_OnUpdate empties the five collision layers and
 * refills them from the tiles in the current viewport, then updates the map and bullets.
 * p_OnRender draws the map, bullets, player and an optional help image. The player is shared with
 * the spawned blocks and coins, and the layer named after m_currentLevel is the only one scanned
 * or updated.
 */
package com.zenlera.sophiasworld;

class c_Level extends c_GameObject implements c_IRenderable, c_IUpdateable{
	/**
	 * Turned into a map layer name through String.valueOf, so level 1 reads layer "1".
	 */
	int m_currentLevel=0;
	String m_levelFile="";
	c_Player m_player=null;
	c_TiledMap m_map=null;
	c_CollisionLayer m_groundLayer=null;
	c_CollisionLayer m_blockLayer=null;
	c_CollisionLayer m_trampolineLayer=null;
	c_CollisionLayer m_enemyLayer=null;
	c_Image m_ouyaHelp=null;
	/**
	 * Static, so the hint counter carries into later c_Level instances; once it has reached 60, a
	 * later help image fades out right after fading in.
	 */
	static int m_ouyaHint=0;
	c_CollisionLayer m_badPlatforms=null;
	int m_state=0;
	float m_x=0.0f;
	/**
	 * Starts at level 1. m_player is not set here and must be assigned before p_Init, because
	 * p_ResetAll calls p_Restart on it.
	 */
	public c_Level m_new(String t_levelFile){
		super.m_new();
		m_currentLevel=1;
		m_levelFile=t_levelFile;
		return this;
	}
	public c_Level m_new2(){
		super.m_new();
		return this;
	}
	public void p_ResetAll(){
		m_map=(new c_TiledMap()).m_new();
		m_map.p_Load(m_levelFile);
		m_groundLayer=(new c_CollisionLayer()).m_new();
		m_blockLayer=(new c_CollisionLayer()).m_new();
		m_trampolineLayer=(new c_CollisionLayer()).m_new();
		m_enemyLayer=(new c_CollisionLayer()).m_new();
		m_badPlatforms=(new c_CollisionLayer()).m_new();
		// One renderer instance is shared by every layer of the map, not only the current level's
		// layer.
		c_LayerRenderer t_codeRenderer=(new c_LevelRenderer()).m_new();
		c_ValueEnumerator t_=m_map.m_layers.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_MapLayer t_layer=t_.p_NextObject();
			t_layer.m_renderer=t_codeRenderer;
		}
		m_player.p_Restart();
		m_map.p_SetOffset(0.0f,0.0f);
	}
	/**
	 * Turns tile ids 18 and 25 into destroyable and fading blocks. Any special tile already in the
	 * cell is removed first, so rerunning this puts fresh blocks in place of the old ones.
	 */
	public void p_InitOrRestoreMapObjects(){
		int t_x=0;
		while(t_x<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_width-1){
			int t_y=0;
			while(t_y<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_height-1){
				// Tile to pixel position: with 32-pixel tiles, cell (3,2) spawns at (96,64).
				int t_worldX=t_x*m_map.m_tileWidth;
				int t_worldY=t_y*m_map.m_tileHeight;
				int t_id=m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetTile(t_x,t_y);
				if(t_id==18){
					m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_RemoveSpecialTile(t_x,t_y);
					c_DestroyableBlock t_destroyableBlock=(new c_DestroyableBlock()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(18),m_player);
					m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_destroyableBlock,true,true);
				}else{
					if(t_id==25){
						m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_RemoveSpecialTile(t_x,t_y);
						c_FadingBlock t_fadingBlock=(new c_FadingBlock()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(25),m_player);
						m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_fadingBlock,true,true);
					}
				}
				t_y+=1;
			}
			t_x+=1;
		}
		c_Bullet.m_Clean();
	}
	/**
	 * Spawns coins (16), coin blocks (6), mushrooms (10) and drop blocks (17). It then runs
	 * p_InitOrRestoreMapObjects for the remaining block types, and only after that calls
	 * p_ReplaceTile(34,24).
	 */
	public void p_InitMapObjects(){
		int t_x=0;
		while(t_x<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_width-1){
			int t_y=0;
			while(t_y<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_height-1){
				int t_worldX=t_x*m_map.m_tileWidth;
				int t_worldY=t_y*m_map.m_tileHeight;
				int t_id=m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetTile(t_x,t_y);
				if(t_id==16){
					c_Coin t_coin=(new c_Coin()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(16),m_player);
					m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_coin,true,false);
				}else{
					if(t_id==6){
						// Coin blocks use the coin tileset (id 16) and also receive the layer
						// itself, unlike the other objects.
						c_CoinBlock t_coinBlock=(new c_CoinBlock()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(16),m_player,m_map.p_GetLayer(String.valueOf(m_currentLevel)));
						m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_coinBlock,false,false);
					}else{
						if(t_id==10){
							// Mushrooms receive the trampoline collision layer instead of the
							// player.
							c_Mushroom t_mushroom=(new c_Mushroom()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(10),m_trampolineLayer);
							m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_mushroom,true,false);
						}else{
							if(t_id==17){
								c_DropBlock t_dropBlock=(new c_DropBlock()).m_new(t_worldX,t_worldY,m_map.p_GetTilesetForTileId(17),m_player);
								m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_dropBlock,true,false);
							}
						}
					}
				}
				t_y+=1;
			}
			t_x+=1;
		}
		p_InitOrRestoreMapObjects();
		m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_ReplaceTile(34,24);
	}
	/**
	 * Spawns slugs (22), turtles (23), balls (27) and bats (21). Slugs and turtles get all four
	 * collision layers, while balls and bats get only the enemy layer. The help image is loaded
	 * only on level 1, and only if it is not already loaded.
	 */
	public void p_InitMapEnemies(){
		int t_x=0;
		while(t_x<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_width-1){
			int t_y=0;
			while(t_y<=m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_height-1){
				int t_worldX=t_x*m_map.m_tileWidth;
				int t_worldY=t_y*m_map.m_tileHeight;
				int t_id=m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetTile(t_x,t_y);
				if(t_id==22){
					c_Slug t_slug=(new c_Slug()).m_new(t_worldX,t_worldY,m_map,this);
					t_slug.m_enemyLayer=m_enemyLayer;
					t_slug.m_groundLayer=m_groundLayer;
					t_slug.m_trampolineLayer=m_trampolineLayer;
					t_slug.m_blockLayer=m_blockLayer;
					m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_slug,true,false);
				}else{
					if(t_id==23){
						c_Turtle t_turtle=(new c_Turtle()).m_new(t_worldX,t_worldY,m_map,this);
						t_turtle.m_enemyLayer=m_enemyLayer;
						t_turtle.m_groundLayer=m_groundLayer;
						t_turtle.m_trampolineLayer=m_trampolineLayer;
						t_turtle.m_blockLayer=m_blockLayer;
						m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_turtle,true,false);
					}else{
						if(t_id==27){
							c_Ball t_ball=(new c_Ball()).m_new(t_worldX,t_worldY,m_map,this);
							t_ball.m_enemyLayer=m_enemyLayer;
							m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_ball,true,false);
						}else{
							if(t_id==21){
								c_Bat t_bat=(new c_Bat()).m_new(t_worldX,t_worldY,m_map,this);
								t_bat.m_enemyLayer=m_enemyLayer;
								m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_AssignSpecialTile(t_x,t_y,t_bat,true,false);
							}
						}
					}
				}
				t_y+=1;
			}
			t_x+=1;
		}
		if(m_ouyaHelp==null && m_currentLevel==1){
			m_ouyaHelp=bb_graphics.g_LoadImage("gfx/helpouya.png",1,1);
		}
	}
	/**
	 * Order matters: p_ResetAll must create the map before anything reads the layer. The grid copy
	 * is taken right after loading, before objects and enemies are assigned.
	 */
	public int[][] p_Init(){
		p_ResetAll();
		int[][] t_copy=m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_CopyGrid();
		p_InitMapObjects();
		p_InitMapEnemies();
		m_map.p_GetLayer(String.valueOf(m_currentLevel)).m_visible=true;
		return t_copy;
	}
	public void p_ResetCollisionLayers(){
		m_groundLayer.p_Reset();
		m_blockLayer.p_Reset();
		m_trampolineLayer.p_Reset();
		m_enemyLayer.p_Reset();
		m_badPlatforms.p_Reset();
	}
	/**
	 * Refills the collision layers from every nonzero tile inside the current viewport, measured
	 * in tiles. Each tile adds boxes for at most one category, checked in this order: block,
	 * ground 1, ground 2, jump, enemy.
	 */
	public void p_UpdateCollisionLayers(){
		c_MapLayer t_layer=m_map.p_GetLayer(String.valueOf(m_currentLevel));
		c_Rect2 t_viewPort=t_layer.p_GetCurrentViewport();
		int t_vx1=t_viewPort.m_x;
		int t_vx2=t_viewPort.m_x+t_viewPort.m_w;
		int t_vy1=t_viewPort.m_y;
		int t_vy2=t_viewPort.m_y+t_viewPort.m_h;
		int t_x=t_vx1;
		// Both bounds are inclusive, so a viewport w tiles wide visits w+1 columns.
		while(t_x<=t_vx2){
			int t_y=t_vy1;
			while(t_y<=t_vy2){
				int t_normalizedTx=t_x;
				// Wraps indices into the layer. With width 20, x = -3 gives 20-3 = 17; x = -20
				// gives 20, then 0 after the modulo; x = 25 gives 5.
				if(t_normalizedTx<0){
					t_normalizedTx=t_layer.m_width-bb_math.g_Abs(t_normalizedTx)%t_layer.m_width;
				}
				t_normalizedTx=t_normalizedTx%t_layer.m_width;
				int t_normalizedTy=t_y;
				if(t_normalizedTy<0){
					t_normalizedTy=t_layer.m_height-bb_math.g_Abs(t_normalizedTy)%t_layer.m_height;
				}
				t_normalizedTy=t_normalizedTy%t_layer.m_height;
				// Tile id 0 counts as empty and adds nothing.
				if(t_layer.m_data[t_normalizedTx][t_normalizedTy]>0){
					c_Tileset t_tileSet=m_map.p_GetTilesetForTileId(t_layer.m_data[t_normalizedTx][t_normalizedTy]);
					// Pixel position uses the wrapped index and the tile size of the tile's own
					// tileset.
					int t_left=t_normalizedTx*t_tileSet.m_tileWidth;
					int t_top=t_normalizedTy*t_tileSet.m_tileHeight;
					if(t_tileSet.p_GetProperty(t_layer.m_data[t_normalizedTx][t_normalizedTy],"block").compareTo("1")==0){
						// A block tile adds a 2-pixel standing strip along its top edge, plus a
						// full-tile box on the block layer.
						m_groundLayer.p_AddBox(t_left,t_top,t_tileSet.m_tileWidth,2,null);
						m_blockLayer.p_AddBox(t_left,t_top,t_tileSet.m_tileWidth,t_tileSet.m_tileHeight,null);
					}else{
						if(t_tileSet.p_GetProperty(t_layer.m_data[t_normalizedTx][t_normalizedTy],"ground").compareTo("1")==0){
							m_groundLayer.p_AddBox(t_left,t_top,t_tileSet.m_tileWidth,2,null);
						}else{
							if(t_tileSet.p_GetProperty(t_layer.m_data[t_normalizedTx][t_normalizedTy],"ground").compareTo("2")==0){
								// Ground value 2 puts the standing strip at half the tile height.
								m_groundLayer.p_AddBox(t_left,t_top+t_tileSet.m_tileHeight/2,t_tileSet.m_tileWidth,2,null);
							}else{
								if(t_tileSet.p_GetProperty(t_layer.m_data[t_normalizedTx][t_normalizedTy],"jump").compareTo("1")==0){
									// Trampoline strips sit 20 pixels below the tile top.
									m_trampolineLayer.p_AddBox(t_left,t_top+20,t_tileSet.m_tileWidth,2,null);
								}else{
									if(t_tileSet.p_GetProperty(t_layer.m_data[t_normalizedTx][t_normalizedTy],"enemy").compareTo("1")==0){
										// Enemy-marked tiles add a strip along the bottom edge,
										// inset 10 pixels on each side, so it is 20 pixels
										// narrower than the tile.
										m_badPlatforms.p_AddBox(t_left+10,t_top+t_tileSet.m_tileHeight-2,t_tileSet.m_tileWidth-20,2,null);
									}
								}
							}
						}
					}
				}
				t_y+=1;
			}
			t_x+=1;
		}
	}
	/**
	 * Runs once per frame: records the horizontal offset, rebuilds the collision layers, then
	 * updates the level layer and all bullets.
	 */
	public void p_OnUpdate(){
		m_x=m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetOffsetX();
		// Layers are emptied before refilling, so they hold only boxes for the current viewport
		// rather than accumulating them across frames.
		p_ResetCollisionLayers();
		p_UpdateCollisionLayers();
		m_map.p_Update2(String.valueOf(m_currentLevel));
		c_Bullet.m_UpdateAll();
	}
	/**
	 * Drives the help image. Values from -1 to 0 are the fade-in and 0 to 1 the fade-out, with a
	 * step of 0.02 per render, about 50 frames each way.
	 */
	float m_fade=-1.0f;
	public void p_OnRender(){
		m_map.p_Render3(String.valueOf(m_currentLevel));
		c_Bullet.m_RenderAll(m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetOffsetX(),m_map.p_GetLayer(String.valueOf(m_currentLevel)).p_GetOffsetY());
		m_player.p_OnRender();
		if(m_ouyaHelp!=null){
			// Fade-in alpha is m_fade+1, capped at 1, so the first frame draws at 0.02.
			if(m_fade<0.0f){
				m_fade+=0.02f;
				bb_graphics.g_SetAlpha(bb_math.g_Min2(m_fade+1.0f,1.0f));
			}else{
				// The image stays fully opaque until the player first has nonzero horizontal
				// acceleration. From then on the counter rises every frame, and the fade-out
				// starts at 60.
				if(m_ouyaHint<60){
					if(m_player.m_accelerationX!=0.0f || m_ouyaHint>0){
						m_ouyaHint+=1;
					}
					bb_graphics.g_SetAlpha(1.0f);
				}else{
					// Once m_fade reaches 1 the image is dropped, which also stops this whole
					// block from running.
					if(m_fade<1.0f){
						m_fade+=0.02f;
						bb_graphics.g_SetAlpha(bb_math.g_Max2(0.0f,1.0f-m_fade));
					}else{
						m_ouyaHelp=null;
					}
				}
			}
			if(m_ouyaHelp!=null){
				bb_graphics.g_DrawImage(m_ouyaHelp,560.0f,400.0f,0);
			}
			// Restores full alpha so later drawing is not tinted.
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
}
