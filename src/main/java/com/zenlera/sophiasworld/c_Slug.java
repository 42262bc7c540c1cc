/*
 * Drives a walking enemy that paces along the ground, turning back when it touches a block or
 * reaches a ledge. When p_OnJump fires, it sits still for 500 updates and shows frame 2,
 * flickering between frames 1 and 2 near the end. The counter, the walking and the hitbox
 * registration only advance while p_IsInView is true, so an off-screen slug is frozen. Each
 * walking update registers an enemy hitbox and a thin trampoline strip across its top.
 */
package com.zenlera.sophiasworld;

class c_Slug extends c_Enemy implements c_Trampoline{
	static c_Image m_img;
	public c_Image p_GetImage(){
		return m_img;
	}
	public int m_insideSlughouse=0;
	public c_Slug m_new(float t_x,float t_y,c_TiledMap t_tiledMap,c_Level t_level){
		super.m_new(t_x,t_y,t_tiledMap,t_level);
		// Raises y by image height minus tile height minus 3 from the position set by the
		// superclass, so the image bottom sits 3 px below that tile row's bottom; e.g. height 110
		// and tile 64 lift it by 43.
		m_y-=(float)(this.p_GetImage().p_Height()-t_tiledMap.m_tileHeight-3);
		this.m_frame=2.0f;
		this.m_insideSlughouse=0;
		return this;
	}
	public c_Slug m_new2(){
		super.m_new2();
		return this;
	}
	public void p_OnJump(){
		// Counted down once per in-view update, so the slug stays inside for 500 such updates.
		this.m_insideSlughouse=500;
		c_SoundManager.m_Play(7);
	}
	public void p_Render2(float t_offsetX,float t_offsetY){
		if(this.p_IsInView()){
			if(this.m_dx>0.0f){
				bb_graphics.g_DrawImage(this.p_GetImage(),this.m_x-t_offsetX,this.m_y-t_offsetY,(int)this.m_frame);
			}else{
				// Mirrored with x scale -1, so adding the width keeps the flipped image in the
				// same screen box.
				bb_graphics.g_DrawImage2(this.p_GetImage(),this.m_x-t_offsetX+(float)this.p_GetImage().p_Width(),this.m_y-t_offsetY,0.0f,-1.0f,1.0f,(int)this.m_frame);
			}
		}
	}
	c_CollisionLayer m_enemyLayer=null;
	c_CollisionLayer m_groundLayer=null;
	c_CollisionLayer m_trampolineLayer=null;
	c_CollisionLayer m_blockLayer=null;
	float m_dx=-1.0f;
	boolean m_directionChanged=false;
	public void p_Update(){
		c_CollisionObject t_box=null;
		if(this.p_IsInView()){
			if(this.m_insideSlughouse>0){
				this.m_insideSlughouse-=1;
				this.m_frame=2.0f;
				if(this.m_insideSlughouse<120){
					// In the last 120 updates, counter/4%2 switches every 4 updates: at 119 or 116
					// it gives frame 1, at 115 frame 2.
					this.m_frame=(float)(2-this.m_insideSlughouse/4%2);
				}
			}else{
				// Hitbox is 60x45, offset 35,62 from the sprite origin.
				c_Rect2 t_rect=new c_Rect2().m_new((int)(this.m_x+35.0f),(int)(this.m_y+62.0f),60,45);
				boolean t_checkGround=true;
				int t_dirChangeCount=0;
				// The block test and the enemy box start 10 px lower and are 10 px shorter than
				// the rect.
				t_box=this.m_blockLayer.p_IntersectRect(t_rect.m_x,t_rect.m_y+10,t_rect.m_w,t_rect.m_h-10);
				if(t_box!=null){
					t_dirChangeCount+=1;
					// m_directionChanged stops the slug flipping back every update while it still
					// touches the obstacle, and skipping the ground test keeps that test from
					// undoing this flip.
					if(!this.m_directionChanged){
						this.m_dx=-this.m_dx;
						t_checkGround=false;
						this.m_directionChanged=true;
					}
				}
				if(t_checkGround){
					if(this.m_dx>0.0f){
						// A 1 px wide probe at the leading edge; finding no ground there means a
						// ledge ahead.
						t_box=this.m_groundLayer.p_IntersectRect(t_rect.m_x+t_rect.m_w,t_rect.m_y+10,1,t_rect.m_h);
					}else{
						t_box=this.m_groundLayer.p_IntersectRect(t_rect.m_x,t_rect.m_y+10,1,t_rect.m_h);
					}
					if(t_box==null){
						t_dirChangeCount+=1;
						if(!this.m_directionChanged){
							this.m_directionChanged=true;
							this.m_dx=-this.m_dx;
						}
					}
				}
				// Turning is armed again only once neither test fires.
				if(t_dirChangeCount==0){
					this.m_directionChanged=false;
				}
				// Moves 1 px per update, since m_dx is only ever ±1.
				this.m_x+=this.m_dx;
				this.m_frame+=0.01f;
				// Subtracting 1.1 to 1.5 keeps walking frames between about 0.5 and just under 2, so only
				// frames 0 and 1 show. Frame 2 stays reserved for the house.
				if(this.m_frame>=2.0f){
					// Subtracting 1.1 to 1.5 keeps walking frames between about 0.5 and just under
					// 2, so only frames 0 and 1 show. Frame 2 stays reserved for the house.
					this.m_frame-=bb_random.g_Rnd2(1.1f,1.5f);
				}
				// While inside the house no boxes are added, so the slug then has neither an enemy
				// box nor a trampoline strip.
				this.m_enemyLayer.p_AddBox(t_rect.m_x,t_rect.m_y+10,t_rect.m_w,t_rect.m_h-10,null);
				// Strip is 2 px tall, sits just above the rect and is 5 px wider on each side;
				// this slug is passed as its owner.
				this.m_trampolineLayer.p_AddBox(t_rect.m_x-5,t_rect.m_y-2,t_rect.m_w+10,2,this);
			}
		}
	}
}
