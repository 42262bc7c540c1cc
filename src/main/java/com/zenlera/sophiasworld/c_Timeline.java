/*
 * Plays c_Playable objects as a sequence of steps. Each step is an array of playables updated
 * together every frame until all of them finish. Steps are stored by index in m_tweens, in the
 * order they are pushed, and nothing advances until p_Start is called. A c_TimelineLooper step
 * sends playback back to step 0 a set number of times before moving on.
 */
package com.zenlera.sophiasworld;

class c_Timeline implements c_Playable{
    c_IntMap2 m_tweens;
    int m_state;
    boolean m_finished;
    int m_currentStep;
    int m_timelineLength;
    public c_Timeline m_new(){
        this.m_tweens=(new c_IntMap2()).m_new();
        p_Clear();
        return this;
    }
    public void p_Clear(){
        this.m_tweens=(new c_IntMap2()).m_new();
        this.m_state=0;
        this.m_finished=false;
        this.m_currentStep=0;
        this.m_timelineLength=0;
    }
    /**
     * Adds the step at index m_timelineLength, so steps play in the order they were pushed.
     */
    public void p_Push(c_Playable[] t_tweens){
        this.m_tweens.p_Set10(this.m_timelineLength,t_tweens);
        this.m_timelineLength+=1;
    }
    public void p_Push2(c_Tween2[] t_tweens){
        c_Playable[] t_playables=new c_Playable[bb_std_lang.arrayLength(t_tweens)];
        for(int t_i=0;t_i<=bb_std_lang.arrayLength(t_playables)-1;t_i=t_i+1){
            t_playables[t_i]=t_tweens[t_i];
        }
        this.m_tweens.p_Set10(this.m_timelineLength,t_playables);
        this.m_timelineLength+=1;
    }
    public void p_Push3(c_Playable t_tween){
        p_Push(new c_Playable[]{t_tween});
    }
    public void p_Loop(int t_times){
        p_Push3((new c_TimelineLooper()).m_new(t_times));
    }
    public void p_Start(){
        this.m_finished=false;
        this.m_state=1;
        this.m_currentStep=0;
    }
    public void p_Stop(){
        this.m_state=0;
    }
    public void p_OnUpdate2(float t_delta){
        if(this.m_state==0){
            return;
        }
        c_Playable[] t_tweens=this.m_tweens.p_Get2(this.m_currentStep);
        boolean t_finished=true;
        c_Playable[] t_2=t_tweens;
        int t_3=0;
        while(t_3<bb_std_lang.arrayLength(t_2)){
            c_Playable t_tween=t_2[t_3];
            t_3=t_3+1;
            // A looper ends the frame at once. A count of -1 always jumps back to step 0; any
            // other count is decremented on each arrival and jumps back while it stays positive.
            // With Loop(2), the first arrival leaves 1 and restarts. The second arrival reaches 0,
            // resets the count to 2 for a later run and moves past the looper, so the earlier
            // steps play twice.
            if(((t_tween instanceof c_TimelineLooper)?(c_TimelineLooper)t_tween:null)!=null){
                if(((t_tween instanceof c_TimelineLooper)?(c_TimelineLooper)t_tween:null).m_loop!=-1){
                    (((t_tween instanceof c_TimelineLooper)?(c_TimelineLooper)t_tween:null)).m_loop-=1;
                    if(((t_tween instanceof c_TimelineLooper)?(c_TimelineLooper)t_tween:null).m_loop<=0){
                        ((c_TimelineLooper)t_tween).m_loop=((c_TimelineLooper)t_tween).m_times;
                        this.m_currentStep+=1;
                        return;
                    }else{
                        this.m_currentStep=0;
                    }
                }else{
                    this.m_currentStep=0;
                }
                return;
            }
            if(t_tween.p_IsPlaying()==false){
                t_tween.p_Start();
            }
            t_tween.p_OnUpdate2(t_delta);
            if(t_tween.p_IsFinished()==false){
                t_finished=false;
            }
        }
        // Moving past the last step marks the timeline finished, rewinds it to step 0 and stops
        // it.
        if(t_finished){
            this.m_currentStep+=1;
            if(this.m_currentStep>=this.m_timelineLength){
                this.m_finished=true;
                this.m_currentStep=0;
                p_Stop();
            }
        }
    }
    public boolean p_IsFinished(){
        return this.m_finished;
    }
    public boolean p_IsPlaying(){
        return this.m_state==1;
    }
}
