/*
 * A walking enemy built on c_Slug. It falls under gravity, turns around at blocks, and every
 * active frame registers a hit box and a bounce box on the level's layers.
 */
package com.zenlera.sophiasworld;

class c_Turtle extends c_Slug{
    static c_Image m_timg;
    float m_spriteOffsetY=0.0f;
    float m_veloY=0.0f;
    float m_acc=0.3f;
    public c_Image p_GetImage(){
        return c_Turtle.m_timg;
    }
    public c_Turtle m_new(float t_startx,float t_starty,c_TiledMap t_map,c_Level t_level){
        super.m_new(t_startx,t_starty,t_map,t_level);
        // For example, an image 46 pixels tall gives an offset of 32, so 16-pixel tiles and a
        // start y of 100 give y 84.
        this.m_spriteOffsetY=(float)(p_GetImage().p_Height()-14);
        this.m_y=((float)(t_map.m_tileHeight)+t_starty)-this.m_spriteOffsetY;
        this.m_frame=0.0f;
        this.m_dx=-2.0f;
        return this;
    }
    public c_Turtle m_new2(){
        super.m_new2();
        return this;
    }
    public void p_Update(){
        if(!p_IsInView()){
            return;
        }
        c_Rect2 t_r=(new c_Rect2()).m_new((int)(this.m_x+15.0f),(int)(this.m_y+5.0f),p_GetImage().p_Width()-20,p_GetImage().p_Height()-20);
        this.m_y+=this.m_veloY;
        c_CollisionObject t_co=this.m_groundLayer.p_IntersectRect(t_r.m_x+(t_r.m_w/2),t_r.m_y+10,1,t_r.m_h);
        if(t_co==null){
            this.m_veloY+=this.m_acc;
        }else{
            this.m_veloY=0.0f;
            this.m_y=t_co.m_rect.m_y-this.m_spriteOffsetY;
        }
        if(this.m_insideSlughouse>0){
            this.m_insideSlughouse-=1;
            this.m_frame=2.0f;
            // The turtle holds frame 2 while in the slug house. In the last 120 frames it switches
            // between 2 and 1 every 4 frames: a count of 119 gives 1, and 115 gives 2.
            if(this.m_insideSlughouse<120){
                this.m_frame=(float)(2-((this.m_insideSlughouse/4)%2));
            }
            return;
        }
        this.m_x+=this.m_dx;
        int t_ccoll=0;
        if(this.m_blockLayer.p_IntersectRect(t_r.m_x+(t_r.m_w/2),t_r.m_y+10,1,t_r.m_h-10)!=null){
            t_ccoll+=1;
            // The turtle flips only once per contact, so it does not reverse every frame while it
            // still overlaps the block.
            if(this.m_directionChanged==false){
                this.m_dx=-this.m_dx;
                this.m_directionChanged=true;
            }
        }
        if(t_ccoll==0){
            this.m_directionChanged=false;
        }
        this.m_frame+=0.05f;
        if(this.m_frame>=2.0f){
            this.m_frame-=bb_random.g_Rnd2(1.1f,1.5f);
        }
        this.m_enemyLayer.p_AddBox(t_r.m_x,t_r.m_y+5,t_r.m_w,t_r.m_h-10,this);
        this.m_trampolineLayer.p_AddBox(t_r.m_x-5,t_r.m_y-5,t_r.m_w+10,5,this);
    }
}
