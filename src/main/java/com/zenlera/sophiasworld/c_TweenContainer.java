/*
 * Queues straight-line moves per sprite and plays them one after another. MoveTo appends an x/y
 * pair of c_Tween objects to the sprite's list, and Update advances only the head pair of each
 * list, copying their values into the sprite's x and y.
 */
package com.zenlera.sophiasworld;

class c_TweenContainer{
	c_SpriteTweenMap m_tweens;
	c_TweenContainer(){
		m_tweens=null;
	}
	public c_TweenContainer m_new(){
		this.m_tweens=(new c_SpriteTweenMap()).m_new();
		return this;
	}
	public int p_MoveTo(c_Sprite sprite,float x,float y,float steps,float stp){
		c_Tween t[]=new c_Tween[]{(new c_Tween() ).m_new(),(new c_Tween() ).m_new()};
		c_List2 currenttweens=m_tweens.p_Get3(sprite);
		int x2=(int)(sprite.m_x);
		int y2=(int)(sprite.m_y);
		// A new move starts where the last queued one ends, so chained moves join up. With nothing
		// queued it starts at the sprite's position truncated to int, such as 10.7 to 10.
		if(((currenttweens)!=null) && !currenttweens.p_IsEmpty()){
			c_Tween lasttweens[]=currenttweens.p_Last();
			if(lasttweens[0]!=null){
				x2=(int)(lasttweens[0].m_p2);
			}
			if(lasttweens[1]!=null){
				y2=(int)(lasttweens[1].m_p2);
			}
		}
		t[0].m_p1=x2;
		t[0].m_p2=x;
		t[0].m_steps=steps;
		t[0].m_stp=stp;
		t[1].m_p1=y2;
		t[1].m_p2=y;
		t[1].m_steps=steps;
		t[1].m_stp=stp;
		if(m_tweens.p_Get3(sprite)==null){
			m_tweens.p_Set2(sprite,(new c_List2()).m_new());
		}
		m_tweens.p_Get3(sprite).p_AddLast2(t);
		return 0;
	}
	public void p_Update(){
		c_NodeEnumerator2 r=m_tweens.p_ObjectEnumerator();
		while(r.p_HasNext()){
			c_Node3 tweens=r.p_NextObject();
			// done is taken from IsFinished before each p_Update, so a finished pair is dropped on
			// the update after both tweens report finished.
			boolean done=true;
			if(!tweens.p_Value().p_IsEmpty()){
				c_Tween tweeners[]=tweens.p_Value().p_First();
				for(int i=0;i<=bb_std_lang.arrayLength(tweeners)-1;i=i+1){
					if(!tweeners[i].p_IsFinished()){
						done=false;
					}
					tweeners[i].p_Update();
					int p=i;
					if(p==0){
						tweens.p_Key().m_x=tweeners[i].m_val;
					}else{
						if(p==1){
							tweens.p_Key().m_y=tweeners[i].m_val;
						}
					}
				}
				if(done){
					tweens.p_Value().p_RemoveFirst();
				}
			}
		}
	}
}
