/*
 * Runs the player character of a side-scrolling platformer, one frame at a time. p_OnUpdate
 * applies gravity, then reads touch and keyboard input, moves the player vertically and then
 * horizontally against the level's collision layers, checks hazards and tiles, advances the
 * animation frame and centres the map offset on the player. All of these steps read and write
 * m_state: 0 after landing, 1 while moving on the ground, 2 in the air, and 3 after p_Die. In
 * state 3, input and collisions stop and the body just falls. m_level and m_img must be set before
 * p_Restart or p_OnUpdate runs, because both read tile sizes and image dimensions.
 */
package com.zenlera.sophiasworld;

class c_Player extends c_GameObject implements c_IUpdateable{
    /**
     * Collision box of 53 by 107 pixels, placed each step at x+18 and y+40 from the sprite's
     * top-left corner.
     */
    c_Rect2 m_playerBox=null;
    /**
     * Restart point in tile coordinates, not pixels; it starts at column 0, row 9 and is moved by
     * p_SetRestart or reset by p_CheckCollisions.
     */
    c_Vector2D2 m_restart=null;
    c_Level m_level=null;
    c_Image m_img=null;
    float m_x=.0f;
    float m_y=200.0f;
    /**
     * Grows by 0.01 per frame while dying and drives the sprite's rotation and its growing scale
     * in p_OnRender.
     */
    float m_dyingValue=.0f;
    int m_direction=1;
    /**
     * Downward speed in pixels per frame; the next y is y plus this value minus m_jumpVelo.
     */
    float m_velocityY=.0f;
    /**
     * Upward push from a jump or trampoline, decayed each frame in state 2 by p_ReadInputs;
     * gravity is held off while it is 2 or more.
     */
    float m_jumpVelo=.0f;
    /**
     * Horizontal speed in pixels per frame, added to x each step and clamped to plus or minus
     * m_SPEED.
     */
    float m_accelerationX=.0f;
    c_Image m_controls=null;
    int m_coins=0;
    /**
     * Gravity added to m_velocityY per frame.
     */
    float m_acc=0.3f;
    int m_state=0;
    boolean m_moveLeftOrRight=false;
    /**
     * Touch zone for jumping, reset to 820,530 with size 300 by 300 on every p_ReadInputs call.
     */
    c_Rect2 m_upR=new c_Rect2().m_new(0,0,0,0);
    /**
     * Scratch rectangle returned by p_NewRect; each call overwrites it, so a result must be used
     * before the next call.
     */
    c_Rect2 m_r=new c_Rect2().m_new(0,0,0,0);
    boolean m_rightDown=false;
    boolean m_leftDown=false;
    boolean m_upDown=false;
    boolean m_upHit=false;
    /**
     * Jump latch, set on a press and cleared on release or when a jump starts, so holding the
     * button cannot jump again. A press made in the air stays latched while held and fires the
     * jump on landing.
     */
    boolean m_keyUpHit=false;
    /**
     * Cleared when no ground is under the box, so the landing sound plays once per touchdown.
     */
    boolean m_hitOnGround=true;
    float m_frame=.0f;
    /**
     * Speed multiplier applied per frame with no horizontal input; from full speed 8 it takes
     * about 1000 frames to drop below 0.05 and snap to 0.
     */
    float m_accelerationMomentum=0.995f;
    /**
     * Speed added per frame toward m_direction; going from 0 to the cap of 8 takes 54 frames.
     */
    float m_accelerationAcc=0.15f;
    static float m_SPEED=8.0f;
    /**
     * Checked only when non-null; once purchased, every lost life is refilled to 3.
     */
    static c_PaymentProductNonConsumable m_iap_unlimitedlives;
    /**
     * Decremented before the game-over test, which needs a value below 0, so starting from 3 the
     * fourth death ends the game.
     */
    int m_lives=3;
    public c_Player m_new(){
        super.m_new();
        this.m_playerBox=new c_Rect2().m_new(0,0,53,107);
        this.m_restart=new c_Vector2D2().m_new(0.0f,9.0f);
        return this;
    }
    /**
     * Centres the sprite on the restart tile with its bottom on that tile's lower edge and clears
     * motion; m_state is left to the caller. Example: 64-pixel tiles, a 60 by 120 image and
     * restart (0,9) give x = 0-30+32 = 2 and y = 10*64-120 = 520.
     */
    public void p_Restart(){
        this.m_x=this.m_restart.m_x*this.m_level.m_map.m_tileWidth-this.m_img.p_Width()/2+this.m_level.m_map.m_tileWidth/2;
        this.m_y=(this.m_restart.m_y+1.0f)*(float)this.m_level.m_map.m_tileHeight-(float)this.m_img.p_Height();
        this.m_dyingValue=0.0f;
        this.m_direction=1;
        this.m_velocityY=0.0f;
        this.m_jumpVelo=0.0f;
        this.m_accelerationX=0.0f;
    }
    /**
     * Gravity starts only once the jump push is below 2, so a fresh jump rises without sagging;
     * falling speed is capped at 32 pixels per frame.
     */
    public void p_UpdatePhysics(){
        if(this.m_jumpVelo<2.0f){
            this.m_velocityY+=this.m_acc;
        }
        if(this.m_velocityY>32.0f){
            this.m_velocityY=32.0f;
        }
    }
    /**
     * Truncates the floats to ints and writes them into the shared m_r rather than a new
     * rectangle.
     */
    public c_Rect2 p_NewRect(float t_x,float t_y,float t_w,float t_h){
        this.m_r.m_x=(int)t_x;
        this.m_r.m_y=(int)t_y;
        this.m_r.m_w=(int)t_w;
        this.m_r.m_h=(int)t_h;
        return this.m_r;
    }
    /**
     * Scans touch slots 0 to 15 for a held finger whose 6 by 6 pixel square around the virtual
     * pointer overlaps the rectangle.
     */
    public boolean p_IsTouchDown(c_Rect2 t_b){
        for(int t_i=0;t_i<=15;t_i=t_i+1){
            if(bb_input.g_TouchDown(t_i)!=0 && c_Collision.m_IntersectRect(t_b.m_x,t_b.m_y,t_b.m_w,t_b.m_h,c_Application.m_GetInstance().p_VirtualMouseX(t_i)-3,c_Application.m_GetInstance().p_VirtualMouseY(t_i)-3,6.0f,6.0f)){
                return true;
            }
        }
        return false;
    }
    /**
     * Same test as p_IsTouchDown, but for touches reported as hits.
     */
    public boolean p_IsTouchHit(c_Rect2 t_b){
        for(int t_i=0;t_i<=15;t_i=t_i+1){
            if(bb_input.g_TouchHit(t_i)!=0 && c_Collision.m_IntersectRect(t_b.m_x,t_b.m_y,t_b.m_w,t_b.m_h,c_Application.m_GetInstance().p_VirtualMouseX(t_i)-3,c_Application.m_GetInstance().p_VirtualMouseY(t_i)-3,6.0f,6.0f)){
                return true;
            }
        }
        return false;
    }
    public void p_ReadInputs(){
        this.m_moveLeftOrRight=false;
        this.m_upR.m_x=820;
        this.m_upR.m_y=530;
        this.m_upR.m_w=300;
        this.m_upR.m_h=300;
        // Touch zones start at y=530 and are 300 tall: left covers x 0 to 175 and right covers x
        // 175 to 395; each zone also has a key alternative.
        this.m_rightDown=p_IsTouchDown(p_NewRect(175.0f,530.0f,220.0f,300.0f)) || bb_input.g_KeyDown(39)!=0;
        this.m_leftDown=bb_input.g_KeyDown(37)!=0 || p_IsTouchDown(p_NewRect(0.0f,530.0f,175.0f,300.0f));
        this.m_upDown=bb_input.g_KeyDown(79)!=0 || bb_input.g_KeyDown(65)!=0 || p_IsTouchDown(this.m_upR);
        this.m_upHit=p_IsTouchHit(this.m_upR) || bb_input.g_KeyHit(79)!=0 || bb_input.g_KeyHit(65)!=0;
        // When both directions are held, right is dropped, so left wins.
        if(this.m_leftDown && this.m_rightDown){
            this.m_rightDown=false;
        }
        if(this.m_rightDown){
            if(this.m_state==0){
                this.m_state=1;
            }
            this.m_direction=1;
            this.m_moveLeftOrRight=true;
        }else{
            if(this.m_leftDown){
                if(this.m_state==0){
                    this.m_state=1;
                }
                this.m_direction=-1;
                this.m_moveLeftOrRight=true;
            }
        }
        if(this.m_upHit){
            this.m_keyUpHit=true;
        }
        if(!this.m_upDown){
            this.m_keyUpHit=false;
        }
        if(this.m_upDown){
            // A latched press in state 0 or 1 starts a jump at 16. Holding decays the push by 0.94
            // per frame and releasing decays it by 0.75. From 16 it falls below 2 after 34 frames
            // held but after only 8 released, so longer holds give higher jumps.
            if((this.m_state==1 || this.m_state==0) && this.m_keyUpHit){
                this.m_state=2;
                this.m_jumpVelo=16.0f;
                this.m_keyUpHit=false;
                c_SoundManager.m_Play(9);
            }else{
                if(this.m_state==2){
                    this.m_jumpVelo*=0.94f;
                }
            }
        }else{
            if(!this.m_upDown){
                this.m_jumpVelo*=0.75f;
            }
        }
    }
    public float p_GetNextY(){
        return this.m_y+this.m_velocityY-this.m_jumpVelo;
    }
    /**
     * Does nothing if the player is already dying; otherwise it gives an upward kick of 10 pixels
     * per frame, which gravity later reverses.
     */
    public void p_Die(){
        if(this.m_state!=3){
            this.m_state=3;
            this.m_velocityY=-10.0f;
            c_SoundManager.m_Play(12);
        }
    }
    /**
     * Finds the next y, then resolves ground, fading blocks, trampolines, hazardous platforms and,
     * while rising, blocks overhead; m_y is written only at the end or at an early return.
     */
    public void p_CheckYMovement(){
        c_CollisionObject t_box2=null;
        float t_nextY=p_GetNextY();
        int t_jumping=(int)(this.m_velocityY-this.m_jumpVelo);
        this.m_playerBox.m_x=(int)(this.m_x+18.0f);
        this.m_playerBox.m_y=(int)(40.0f+t_nextY);
        // The floor of a non-negative push is 0 only below 1, so the ground layer is ignored until
        // the push is nearly spent. State is set to 2 first, and only a landing turns it back to
        // 0.
        if((float)Math.floor(this.m_jumpVelo)==0.0f){
            this.m_state=2;
            // The query is inset 1 pixel at each side and reaches 2 pixels below the box bottom,
            // so standing contact is found even with no downward speed.
            c_List11 t_boxes=this.m_level.m_groundLayer.p_IntersectAllRects(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h+1);
            if(t_boxes.p_Count()==0){
                this.m_hitOnGround=false;
            }
            c_Enumerator9 t_=t_boxes.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_CollisionObject t_box=t_.p_NextObject();
                if(t_box!=null){
                    // The player lands only if the sprite bottom at the current y is at or above
                    // the box top, so boxes met from the side or below do not snap; the next y is
                    // snapped so the sprite bottom rests on the box top.
                    if((int)(this.m_y+(float)this.m_img.p_Height())<=t_box.m_rect.m_y){
                        this.m_state=0;
                        t_nextY=(float)t_box.m_rect.m_y-(float)this.m_img.p_Height();
                        this.m_velocityY=0.0f;
                        if(!this.m_hitOnGround){
                            c_SoundManager.m_Play(8);
                            this.m_hitOnGround=true;
                        }
                        break;
                    }
                }
            }
            c_Enumerator9 t_2=t_boxes.p_ObjectEnumerator();
            while(t_2.p_HasNext()){
                c_CollisionObject t_box22=t_2.p_NextObject();
                c_FadingBlock t_f=(t_box22.m_object instanceof c_FadingBlock ? (c_FadingBlock)t_box22.m_object : null);
                // Every frame the player stands on a fading block from above, that block is
                // notified.
                if(t_f!=null && (int)(this.m_y+(float)this.m_img.p_Height())<=t_box22.m_rect.m_y){
                    t_f.p_OnPlayerStandingOnIt();
                }
            }
            // This query is not inset and reaches 1 pixel below the box.
            c_Enumerator9 t_5=this.m_level.m_trampolineLayer.p_IntersectAllRects(this.m_playerBox.m_x,this.m_playerBox.m_y,this.m_playerBox.m_w,this.m_playerBox.m_h+1).p_ObjectEnumerator();
            while(t_5.p_HasNext()){
                c_CollisionObject t_box23=t_5.p_NextObject();
                if(t_box23!=null){
                    if((int)(this.m_y+(float)this.m_img.p_Height())<=t_box23.m_rect.m_y){
                        if(t_box23.m_object==null){
                            // Tile-based trampoline: look it up on the current level layer
                            c_SpecialTile t_t=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_GetSpecialTile(t_box23.m_rect.m_x/this.m_level.m_map.m_tileWidth,t_box23.m_rect.m_y/this.m_level.m_map.m_tileHeight);
                            c_Trampoline t_tramp=(t_t instanceof c_Trampoline ? (c_Trampoline)t_t : null);
                            if(t_tramp!=null){
                                t_tramp.p_OnJump();
                            }
                        }else{
                            c_Trampoline t_tramp2=(t_box23.m_object instanceof c_Trampoline ? (c_Trampoline)t_box23.m_object : null);
                            if(t_tramp2!=null){
                                t_tramp2.p_OnJump();
                            }
                        }
                        // The bounce overrides any landing found above: state goes back to 2, the
                        // push to 3.7 and the upward speed to 90% of the fall speed but at least
                        // 3. Falling at 20 gives -18; falling at 2 gives -3.
                        this.m_frame=9.0f;
                        this.m_state=2;
                        t_nextY=(float)t_box23.m_rect.m_y-(float)this.m_img.p_Height();
                        this.m_jumpVelo=3.7f;
                        this.m_velocityY=bb_math.g_Min2(-this.m_velocityY*0.9f,-3.0f);
                        break;
                    }
                }
            }
            // Landing from above on a hazardous platform starts death.
            t_box2=this.m_level.m_badPlatforms.p_IntersectRect(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h-2);
            if(t_box2!=null){
                if((int)(this.m_y+(float)this.m_img.p_Height())<=t_box2.m_rect.m_y){
                    p_Die();
                }
            }
        }
        // Recomputed because a landing or bounce may have changed the speeds and the snapped next
        // y moves the box.
        t_jumping=(int)(this.m_velocityY-this.m_jumpVelo);
        this.m_playerBox.m_x=(int)(this.m_x+18.0f);
        this.m_playerBox.m_y=(int)(40.0f+t_nextY);
        // Only while net motion is upward: a block overhead stops all vertical speed, keeps the
        // current y and plays a sound.
        if(t_jumping<0){
            c_CollisionObject t_box=this.m_level.m_blockLayer.p_IntersectRect(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h-2);
            if(t_box!=null){
                this.m_jumpVelo=0.0f;
                this.m_velocityY=0.0f;
                t_nextY=this.m_y;
                c_SoundManager.m_Play(6);
            }
            // The first coin, drop or destroyable block among the overlapped tiles reacts, and the
            // method returns at once, so at most one block reacts per bump.
            c_Enumerator9 t_=this.m_level.m_blockLayer.p_IntersectAllRects(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h-2).p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_CollisionObject t_box32=t_.p_NextObject();
                c_SpecialTile t_block=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_GetSpecialTile(t_box32.m_rect.m_x/this.m_level.m_map.m_tileWidth,t_box32.m_rect.m_y/this.m_level.m_map.m_tileHeight);
                c_CoinBlock t_c=(t_block instanceof c_CoinBlock ? (c_CoinBlock)t_block : null);
                if(t_c!=null){
                    t_c.p_Collect();
                    this.m_y=t_nextY;
                    return;
                }
                c_DropBlock t_d=(t_block instanceof c_DropBlock ? (c_DropBlock)t_block : null);
                if(t_d!=null){
                    t_d.p_DestroyIt();
                    this.m_y=t_nextY;
                    return;
                }
                c_DestroyableBlock t_d2=(t_block instanceof c_DestroyableBlock ? (c_DestroyableBlock)t_block : null);
                if(t_d2!=null){
                    t_d2.p_DestroyIt();
                    this.m_y=t_nextY;
                    return;
                }
            }
        }
        this.m_y=t_nextY;
    }
    /**
     * Updates horizontal speed, cancels the step if it hits a block, updates the walking state and
     * clamps x inside the map.
     */
    public void p_CheckXMovement(){
        int t_ex=0;
        if(this.m_accelerationX>m_SPEED){
            this.m_accelerationX=m_SPEED;
        }
        if(this.m_accelerationX<-m_SPEED){
            this.m_accelerationX=-m_SPEED;
        }
        float t_nextX=this.m_x;
        // With no input, state 1 falls back to 0 and speed glides down by m_accelerationMomentum.
        if(!this.m_moveLeftOrRight){
            if(this.m_state==1){
                this.m_state=0;
            }
            if(this.m_accelerationX<0.05f && this.m_accelerationX>-0.05f){
                this.m_accelerationX=0.0f;
            }
            this.m_accelerationX*=this.m_accelerationMomentum;
            t_nextX+=this.m_accelerationX;
        }else{
            this.m_accelerationX+=(float)this.m_direction*this.m_accelerationAcc;
            t_nextX+=this.m_accelerationX;
        }
        // Box at the candidate x but the current y, so only horizontal contact is tested here.
        this.m_playerBox.m_x=(int)(t_nextX+18.0f);
        this.m_playerBox.m_y=(int)(this.m_y+40.0f);
        c_CollisionObject t_box=this.m_level.m_blockLayer.p_IntersectRect(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h-2);
        // Hitting a block while moving in either direction drops the step, keeping the current x,
        // and zeroes the speed.
        if(t_box!=null){
            if(this.m_accelerationX>0.0f){
                if(this.m_accelerationX==0.0f && this.m_state==0){
                    t_nextX-=(float)((this.m_playerBox.m_x+this.m_playerBox.m_w)-t_box.m_rect.m_x);
                }else{
                    t_nextX=this.m_x;
                }
                this.m_accelerationX=0.0f;
            }else{
                if(this.m_accelerationX<0.0f){
                    if(this.m_accelerationX==0.0f && this.m_state==0){
                        t_nextX+=(float)((t_box.m_rect.m_x+t_box.m_rect.m_w)-this.m_playerBox.m_x);
                    }else{
                        t_nextX=this.m_x;
                    }
                    this.m_accelerationX=0.0f;
                }
            }
        }
        // Only state 0 turns into walking; state 2 in the air is left alone.
        if(this.m_x!=t_nextX && this.m_state==0){
            this.m_state=1;
        }
        this.m_x=t_nextX;
        if(this.m_x<0.0f){
            this.m_x=0.0f;
        }
        // Right limit is the map width in pixels minus the image width; 100 tiles of 64 pixels
        // with a 60-pixel image gives 6340.
        t_ex=this.m_level.m_map.m_width*this.m_level.m_map.m_tileWidth-this.m_img.p_Width();
        if(this.m_x>(float)t_ex){
            this.m_x=(float)t_ex;
        }
    }
    public void p_SetRestart(int t_mx,int t_my){
        // Reset the previous restart tile (34) to 24 and mark the new one with 34
        int t_tileId=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_GetTile((int)this.m_restart.m_x,(int)this.m_restart.m_y);
        if(t_tileId==34){
            this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_SetTile((int)this.m_restart.m_x,(int)this.m_restart.m_y,24);
        }
        this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_SetTile(t_mx,t_my,34);
        this.m_restart.m_x=(float)t_mx;
        this.m_restart.m_y=(float)t_my;
    }
    public void p_CheckCollisions(){
        // Uses the box as left by p_CheckXMovement.
        c_CollisionObject t_box=this.m_level.m_enemyLayer.p_IntersectRect(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h-2);
        if(t_box!=null){
            p_Die();
        }
        // Only in state 1, a hazardous platform up to 3 pixels below the box bottom also kills.
        if(this.m_state==1){
            t_box=this.m_level.m_badPlatforms.p_IntersectRect(this.m_playerBox.m_x+1,this.m_playerBox.m_y+1,this.m_playerBox.m_w-2,this.m_playerBox.m_h+2);
            if(t_box!=null){
                p_Die();
            }
        }
        // Column of the sprite's centre and the row just below its centre. Example: x=100 and
        // width 60 give 130/64, so column 2; y=520 and height 120 give 580/64+1, so row 10.
        float t_mx=(this.m_x+(float)(this.m_img.p_Width()/2))/(float)this.m_level.m_map.m_tileWidth;
        float t_my=(this.m_y+(float)(this.m_img.p_Height()/2))/(float)this.m_level.m_map.m_tileHeight+1.0f;
        if(t_mx<(float)this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).m_width && t_my<(float)this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).m_height && t_mx>=0.0f && t_my>=0.0f){
            int t_tileId=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).p_GetTile((int)t_mx,(int)t_my);
            int t_=t_tileId;
            // p_SetRestart rewrites this tile to 34, so the same tile does not fire again.
            if(t_==24){
                p_SetRestart((int)t_mx,(int)t_my);
                c_SoundManager.m_Play(11);
            }else{
                if(t_==11 || t_==12 || t_==13 || t_==14 || t_==157 || t_==158 || t_==159 || t_==177 || t_==178 || t_==179 || t_==191 || t_==192 || t_==193){
                    // These tiles set the level's state to 2 and return the restart point to its
                    // starting tile (0,9).
                    this.m_level.m_state=2;
                    this.m_restart.m_x=0.0f;
                    this.m_restart.m_y=9.0f;
                }
            }
        }
    }
    public void p_UpdateAnimation(){
        if(this.m_state==1){
            // Animation speed scales with horizontal speed, with a floor of 0.2. At full speed the
            // frame advances 0.25 per update and wraps from 9 back to 1, so frames 1 to 8 cycle
            // every 32 updates.
            float t_walkFactor=bb_math.g_Abs2(this.m_accelerationX/m_SPEED);
            if(t_walkFactor>0.01f){
                if(t_walkFactor<0.2f){
                    t_walkFactor=0.2f;
                }
                this.m_frame+=0.25f*t_walkFactor;
                if(this.m_frame>=9.0f){
                    this.m_frame-=8.0f;
                }
            }else{
                this.m_frame=0.0f;
            }
        }else{
            if(this.m_state==0){
                this.m_frame=0.0f;
            }else{
                if(this.m_state==2){
                    // In the air the frame is held between 9 and 10 and reaches 10 after 7
                    // updates.
                    this.m_frame+=0.15f;
                    if(this.m_frame<9.0f){
                        this.m_frame=9.0f;
                    }
                    if(this.m_frame>=10.0f){
                        this.m_frame=10.0f;
                    }
                }else{
                    if(this.m_state==3){
                        this.m_frame=10.0f;
                    }
                }
            }
        }
    }
    /**
     * Physics runs even while dying; the input, Y, X and collision steps must keep this order,
     * because each step uses the state and box left by the one before.
     */
    public void p_OnUpdate(){
        p_UpdatePhysics();
        if(this.m_state!=3){
            p_ReadInputs();
            p_CheckYMovement();
            p_CheckXMovement();
            p_CheckCollisions();
            // Falling below the screen bottom starts death.
            if(this.m_y>c_Application.m_GetInstance().m_height){
                p_Die();
            }
        }else{
            // While dying there is no collision; the push decays and the position just integrates.
            this.m_jumpVelo*=0.94f;
            this.m_y=p_GetNextY();
        }
        p_UpdateAnimation();
        if(this.m_state==3){
            this.m_dyingValue+=0.01f;
            // Once the body is 300 pixels below the screen, a life is spent and the game either
            // ends or restarts.
            if(this.m_y>c_Application.m_GetInstance().m_height+300.0f){
                this.m_lives-=1;
                if(this.m_iap_unlimitedlives!=null && this.m_iap_unlimitedlives.p_IsPurchased()){
                    this.m_lives=3;
                }
                if(this.m_lives<0){
                    this.m_level.m_state=1;
                    c_SoundManager.m_PlayJingle("gameover");
                }else{
                    this.m_state=0;
                    p_Restart();
                    this.m_level.m_state=0;
                    c_SoundManager.m_PlayJingle("getready");
                }
            }
        }
        // Scrolls the map so the sprite's centre sits at mid-screen; the vertical offset is always
        // 0.
        this.m_level.m_map.p_SetOffset(this.m_x-c_Application.m_GetInstance().m_width/2.0f+(float)(this.m_img.p_Width()/2),0.0f);
    }
    public void p_OnRender(){
        c_MapLayer t_levelLayer=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel));
        if(this.m_direction==1){
            // Converts world position to screen position by the layer offset; rotation and scale
            // grow with m_dyingValue.
            bb_graphics.g_DrawImage2(this.m_img,this.m_x-(float)t_levelLayer.p_GetOffsetX(),this.m_y-(float)t_levelLayer.p_GetOffsetY(),this.m_dyingValue*10.0f,1.0f+this.m_dyingValue,1.0f+this.m_dyingValue,(int)this.m_frame);
        }else{
            if(this.m_direction==-1){
                // Negative x scale mirrors the image, and shifting by its width keeps the mirrored
                // image over the same area.
                bb_graphics.g_DrawImage2(this.m_img,this.m_x-(float)t_levelLayer.p_GetOffsetX()+(float)this.m_img.p_Width(),this.m_y-(float)t_levelLayer.p_GetOffsetY(),this.m_dyingValue*10.0f,-1.0f-this.m_dyingValue,1.0f+this.m_dyingValue,(int)this.m_frame);
            }
        }
    }
}
