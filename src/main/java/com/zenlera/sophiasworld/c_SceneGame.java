/*
 * Runs the in-game scene. p_OnUpdate and p_OnRender branch on m_level.m_state: 0 is ready, 3 is
 * running, 2 is level complete, 1 is game over and 4 is world finished. p_OnEnter loads the shared
 * sprites and the text screen, then calls p_InitNextLevel. That method rebuilds the object
 * container, advances the level counter and picks world 1 or world 2 scenery by the counter's
 * parity. Leaving the ready state runs p_StartGame, which copies saved tiles into the live map.
 * Finishing a level fades into a tally screen that counts coins down and awards up to three stars.
 * A button press then fades out into the next level. p_OnEnter must run before any update or
 * render, since both dereference m_level, m_textScreen and m_font.
 */
package com.zenlera.sophiasworld;

class c_SceneGame extends c_Scene{
	/**
	 * Last playable level number. Once the counter passes it, p_InitNextLevel switches to state 4
	 * instead of the ready screen.
	 */
	static int m_endLevel;
	static int m_levelPack;
	/**
	 * First level number. p_InitLevel sets the counter one below it, so the first increment lands
	 * on it. p_GetLevelString numbers levels relative to it.
	 */
	static int m_startLevel;
	c_GameObjectContainer m_textScreen;
	c_TextComponent m_textComponent;
	c_GameObjectContainer m_gameobjects;
	c_Level m_level;
	boolean m_paused;
	c_Image m_background;
	/**
	 * Three parallax slots. Only index 2 is filled by the world init methods here. p_UpdateGame
	 * scrolls each non-null slot at 1/8, 1/4 and 1/2 of the level's x.
	 */
	c_ScrollImage m_land[];
	/**
	 * Tile grid returned by m_level.p_Init(). Starting empty makes the scans in p_InitNextLevel
	 * and p_StartGame do nothing until a world is built.
	 */
	int m_savedData[][];
	c_ScrollImage m_foregroundGrass;
	c_Score m_score;
	/**
	 * Alpha of the black overlay in state 2, kept between 0 and 1. It moves 0.05 per update, so a
	 * full fade takes about 20 updates.
	 */
	float m_fader;
	c_Sprite m_readyPlay;
	c_Sprite m_readyExit;
	c_Image m_oa;
	c_GameObjectContainer m_lvlComplete;
	c_TextComponent m_coinText;
	c_Image m_readyBg;
	c_Image m_lvlCplButton;
	c_Image m_lvlCplStar;
	/**
	 * Coins earned in the finished level. It drops by one each tally update and keeps going below
	 * zero; -100 triggers the jingle.
	 */
	int m_coins;
	/**
	 * Stars already awarded on the tally screen, from 0 to 3.
	 */
	int m_reached;
	boolean m_fadeOut;
	/**
	 * Counts countdown steps so the coin sound plays on every second step.
	 */
	int m_subtractCoins;
	/**
	 * Holds the player's coin total from the previous tally. Between p_InitLevelComplete and
	 * p_FreeLevelComplete it holds this level's coins instead, which p_GetPercent and the
	 * missed-coins text rely on.
	 */
	int m_lastCoins;
	c_BitmapFont m_font;
	/**
	 * Points available in the level: each tile 16 counts 1 and each tile 6 counts 3.
	 */
	int m_maxPoints;
	 
	public c_SceneGame(){
		m_lastCoins = 0;
		m_textScreen = null;
		m_textComponent = null;
		m_font = null;
		m_gameobjects = null;
		m_level = null;
		m_paused = false;
		m_background = null;
		m_land = new c_ScrollImage[3];
		m_savedData = new int[0][];
		m_foregroundGrass = null;
		m_score = null;
		m_maxPoints=0;
		m_fader = 0;
		m_readyPlay = null;
		m_readyExit = null;
		m_oa = null;
		m_lvlComplete = null;
		m_coinText = null;
		m_readyBg = null;
		m_lvlCplButton=null;
		m_lvlCplStar=null;
		m_coins = 0;
		m_reached=0;
		m_fadeOut=false;
		m_subtractCoins=0;
	}
	
	@Override
	public c_SceneGame m_new(){
		super.m_new();
		return this;
	}
	
	/**
	 * Creates the level only once and keeps it across levels, so its player and counter persist.
	 * Only the pause flag is reset on every call.
	 */
	public void p_InitLevel(){
		if( m_level==null ){
			m_level = new c_Level().m_new("map/level1.json");
			m_level.m_currentLevel=m_startLevel-1;
		}
		m_paused=false;
	}
	
	public void p_InitMoon() {
		c_FixedImage img = new c_FixedImage().m_new();
		img.m_x=840;
		img.m_y=26;
		img.m_img=bb_graphics.g_LoadImage("gfx/world2/moon.png", 1, c_Image.m_DefaultFlags);
		this.m_gameobjects.p_Add2(img);		
	}
	
	/**
	 * Adds two cloud layers at scroll speeds 1.0 and 0.5, placed at y 0 and y 80.
	 */
	public void p_InitClouds(int world) {
		c_ScrollImage img = new c_ScrollImage().m_new();
		img.m_scrollSpeed=(1.0f);
		img.m_y=0;
		img.m_img=bb_graphics.g_LoadImage("gfx/world" + String.valueOf(world) +"/cloud1.png", 1, c_Image.m_DefaultFlags);
		this.m_gameobjects.p_Add2(img);
		
		img = new c_ScrollImage().m_new();
		img.m_scrollSpeed=(0.5f);
		img.m_y=80;
		img.m_img=bb_graphics.g_LoadImage("gfx/world" + String.valueOf(world) +"/cloud2.png", 1, c_Image.m_DefaultFlags);
		this.m_gameobjects.p_Add2(img);				
	}

	public void p_InitBackgroundLand2() {
		m_land[2]=new c_ScrollImage().m_new();
		m_land[2].m_img=bb_graphics.g_LoadImage("gfx/world2/bg3.png", 1, c_Image.m_DefaultFlags);
		// Places the world 2 land 241 px above the screen bottom.
		m_land[2].m_y=(c_Application.m_GetInstance().m_height-241);
		m_land[2].m_scrollSpeed=(0.0f);
		m_gameobjects.p_Add2(m_land[2]);		
	}
	
	/**
	 * Reuses the level's existing player, so its state carries across levels. Only the first call
	 * loads the 11-frame 90x147 avatar strip. The player is added to the current container every
	 * time because p_InitNextLevel replaces that container.
	 */
	public c_Player p_InitPlayer() {
		c_Player player;
		if (m_level.m_player!=null) {
			player=m_level.m_player;
		} else {
			player=new c_Player().m_new();
			player.m_level=m_level;
			player.m_img=bb_graphics.g_LoadImage2("gfx/avatar.png",90,147,11,c_Image.m_DefaultFlags);
		}
		m_gameobjects.p_Add2(player);
		return player;
	}
	
	public void p_InitForegroundGrass(int world) {
		m_foregroundGrass=new c_ScrollImage().m_new();
		m_foregroundGrass.m_img=bb_graphics.g_LoadImage("gfx/world" + String.valueOf(world) +"/grass.png", 1, c_Image.m_DefaultFlags);
		// Bottom-aligns the grass by subtracting its own height from the screen height.
		m_foregroundGrass.m_y=(c_Application.m_GetInstance().m_height-m_foregroundGrass.m_img.p_Height());
		m_foregroundGrass.m_scrollSpeed=(0.0f);
		m_gameobjects.p_Add2(m_foregroundGrass);	    		
	}
	
	/**
	 * The player must be assigned to the level before m_level.p_Init() runs. The grid that call
	 * returns becomes m_savedData, which p_InitNextLevel scans right after. The grass is added to
	 * the container last.
	 */
	public void p_InitWorld2() {
		m_background=bb_graphics.g_LoadImage("gfx/world2/bg.jpg", 1, c_Image.m_DefaultFlags);
		p_InitMoon();
		p_InitClouds(2);
	    p_InitBackgroundLand2();
	    m_level.m_player=p_InitPlayer();
		m_gameobjects.p_Add2(m_level);
		m_savedData=m_level.p_Init();
		p_InitForegroundGrass(2);		
	}
	
	public void p_InitSun() {
		c_FixedImage sun=new c_FixedImage().m_new();
		sun.m_x=(0);
		sun.m_y=(0);
		sun.m_img=bb_graphics.g_LoadImage("gfx/world1/sun.png", 1, c_Image.m_DefaultFlags);
		m_gameobjects.p_Add2(sun);
	}
	
	public void p_InitBackgroundLand1() {
		m_land[2]=new c_ScrollImage().m_new();
		m_land[2].m_img=bb_graphics.g_LoadImage("gfx/world1/land1.png", 1, c_Image.m_DefaultFlags);
		m_land[2].m_y=(c_Application.m_GetInstance().m_height-185);
		m_land[2].m_scrollSpeed=(0.0f);
		m_gameobjects.p_Add2(m_land[2]);	
	}
	
	/**
	 * Same sequence as p_InitWorld2, but uses the sun and world 1 assets.
	 */
	public void p_InitWorld1() {
		m_background=bb_graphics.g_LoadImage("gfx/world1/bg.jpg", 1, c_Image.m_DefaultFlags);
		p_InitSun();
		p_InitClouds(1);
	    p_InitBackgroundLand1();
	    m_level.m_player=p_InitPlayer();
		m_gameobjects.p_Add2(m_level);
		m_savedData=m_level.p_Init();
		p_InitForegroundGrass(1);		
	}
		
	/**
	 * Creates and loads the scoreboard only once. On each call it is relinked to the player and
	 * added to the new container.
	 */
	public void p_InitScoreboard(c_Player player) {
		if (m_score==null) {
			m_score=new c_Score().m_new();
			m_score.m_bg=bb_graphics.g_LoadImage("gfx/score/bg.png", 1, c_Image.m_DefaultFlags);
			m_score.m_heart=bb_graphics.g_LoadImage("gfx/score/heart.png", 1, c_Image.m_DefaultFlags);
			m_score.m_coin=bb_graphics.g_LoadImage("gfx/score/coin.png", 1, c_Image.m_DefaultFlags);
			m_score.m_fnt=new c_BitmapFont().m_new("fonts/backwater48.txt",false);
		}
		m_score.m_player=player;
		m_gameobjects.p_Add2(m_score);
	}

	 
	/**
	 * Order matters here. The container must exist before any world init adds to it, and m_level
	 * must exist before the counter is incremented.
	 */
	public void p_InitNextLevel(){
		m_gameobjects=new c_GameObjectContainer().m_new();
		p_InitLevel();
  				
		// Example: with m_startLevel 1, the counter goes from 0 to 1, which is odd, so world 1
		// loads. Level 2 then loads world 2.
		m_level.m_currentLevel+=1;
		
		if (m_level.m_currentLevel % 2 == 0)
			p_InitWorld2();
		else
			p_InitWorld1();
		p_InitScoreboard(m_level.m_player);		
		m_level.m_player.p_Restart();
		// The ready state is chosen only if the map has a layer named by the level number and that
		// number does not exceed m_endLevel. Otherwise the scene goes to state 4 with the gameover
		// jingle.
		if (m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel))!=null && m_level.m_currentLevel<=m_endLevel) {
            m_level.m_state=0;
            c_SoundManager.m_PlayJingle("getready");
		} else {		
            m_level.m_state=4;
      		c_SoundManager.m_PlayJingle("gameover");
		}
		m_maxPoints=0;
		// Example: five tiles of 16 and two tiles of 6 give m_maxPoints = 5 + 6 = 11.
		for (int x=0; x<=bb_std_lang.arrayLength(m_savedData)-1; x=x+1) {

			for (int y=0; y<=bb_std_lang.arrayLength(m_savedData[x])-1; y=y+1) {
				if (m_savedData[x][y]==16) {
					m_maxPoints+=1;
				}
				if (m_savedData[x][y]==6) {
					m_maxPoints+=3;
				}
			}
		}
		// Resets the fader so the new level is drawn without the overlay left from the previous
		// fade-out.
		m_fader=0;
	}	
		
	/**
	 * Enemy images go into static fields shared by all instances of those classes.
	 */
	@Override 
	public void p_OnEnter(){
		c_SoundManager.m_Load();
		c_Slug.m_img=bb_graphics.g_LoadImage2("gfx/enemies/slug.png",134,112,3,c_Image.m_DefaultFlags);
		c_Ball.m_img=bb_graphics.g_LoadImage2("gfx/enemies/ball.png",82,82,3,c_Image.m_DefaultFlags);
		c_Bat.m_img=bb_graphics.g_LoadImage2("gfx/enemies/bat.png",185,83,2,c_Image.m_DefaultFlags);
		c_Bullet.m_img=bb_graphics.g_LoadImage2("gfx/enemies/bullet.png",15,15,3,c_Image.m_DefaultFlags);			
		c_Turtle.m_timg=bb_graphics.g_LoadImage2("gfx/enemies/turtle.png",87,67,3,c_Image.m_DefaultFlags);
		
		m_lastCoins = 0;
		m_textScreen=new c_GameObjectContainer().m_new();
		m_textComponent=new c_TextComponent().m_new();
		m_textComponent.m_x=(c_Application.m_GetInstance().m_width/2.0f);
		m_textComponent.m_y=(165);
		m_textComponent.m_font=new c_BitmapFont().m_new("fonts/backwater48.txt",false);
		// This font is shared by the pause label and the Play and Exit labels.
		m_font=m_textComponent.m_font;
		m_textScreen.p_Add2(m_textComponent);
		p_InitNextLevel();
	    // Setting state 0 after p_InitNextLevel means the first level always opens on the ready
	    // screen.
	    m_level.m_state=0;
	    m_level.m_player.m_controls=bb_graphics.g_LoadImage("gfx/controls.png",1,1);
		m_readyPlay=new c_Sprite().m_new2("gfx/border.png",1);
		m_readyPlay.m_x=(c_Application.m_GetInstance().m_width/2.0f);
		m_readyPlay.m_y=(300);
		m_readyPlay.m_hitboxFactor=2.0f;
		m_readyExit=new c_Sprite().m_new2("gfx/border.png",1);
		m_readyExit.m_x=(c_Application.m_GetInstance().m_width/2.0f);
		m_readyExit.m_y=(450);
		// Two-frame 39x39 strip. The ready screen draws frame 0 beside Play and frame 1 beside
		// Exit.
		m_oa=bb_graphics.g_LoadImage2("gfx/oa.png",39,39,2,1);		
	}

	/**
	 * Drops the scene's references but keeps the static enemy images. With m_level null, updates
	 * and renders must not run again until p_OnEnter does.
	 */
	@Override 
	public void p_OnLeave(){
		m_textScreen=null;
		m_textComponent=null;
		m_gameobjects=null;
		m_lvlComplete=null;
		m_coinText=null;
		m_foregroundGrass=null;
		m_land[0] = null;
		m_land[1] = null;
		m_land[2] = null;
		m_level=null;
		m_score=null;
	}
	
	/**
	 * Parallax example: with level x at 400, the grass offset is -800, land 2 is -200, land 1 is
	 * -100 and land 0 is -50.
	 */
	public void p_UpdateGame() {
		m_gameobjects.p_UpdateAll();
		if (m_foregroundGrass!=null)
			m_foregroundGrass.m_offsetX=(-m_level.m_x*2.0f);
		if (m_land[0]!=null)
			m_land[0].m_offsetX=(-m_level.m_x/8.0f);
		if (m_land[1]!=null)
			m_land[1].m_offsetX=(-m_level.m_x/4.0f);
		if (m_land[2]!=null)
			m_land[2].m_offsetX=(-m_level.m_x/2.0f);
	}
	
	/**
	 * Precondition: the current level's layer exists and its data is at least as large as
	 * m_savedData. Saved 18 and 25 tiles are written into the live layer before the map objects
	 * are built from it.
	 */
	public void p_StartGame() {
		int[][] data=m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).m_data;
	    for (int x=0; x<=bb_std_lang.arrayLength(m_savedData)-1; x=x+1) {
	        for (int y=0; y<=bb_std_lang.arrayLength(m_savedData[x])-1; y=y+1) {
	            if (m_savedData[x][y]==18) {
	                data[x][y]=18;
	            }
	            if (m_savedData[x][y]==25) {
	                data[x][y]=25;
	            }
	        }
	    }
	    m_level.p_InitOrRestoreMapObjects();
	    m_level.m_state=3;			
	}
	
	/**
	 * Example: pack 2, m_startLevel 5 and counter 7 give "2 - 3".
	 */
	public String p_GetLevelString() {
		return String.valueOf(m_levelPack) + " - " + String.valueOf(m_level.m_currentLevel-m_startLevel+1);
	}
	
	/**
	 * Builds the tally screen. m_textComponent is reused from the text screen, so the same object
	 * is shown in both containers. Always returns 0.
	 */
	public int p_InitLevelComplete() {
	    m_lvlComplete=new c_GameObjectContainer().m_new();
	    c_FixedImage item=new c_FixedImage().m_new();
		item.m_img=bb_graphics.g_LoadImage("gfx/levelcomplete.jpg",1,c_Image.m_DefaultFlags);
		m_lvlComplete.p_Add2(item);
		item=new c_FixedImage().m_new();
		item.m_img=bb_graphics.g_LoadImage("gfx/border.png", 1, 1);
		item.m_x=(c_Application.m_GetInstance().m_width/2.0f);
		item.m_y=(180);
		// This gives 165, the same y that p_OnEnter set.
		m_textComponent.m_y=item.m_y-15;
		m_lvlComplete.p_Add2(item);		
		m_lvlComplete.p_Add2(m_textComponent);
		
		item=new c_FixedImage().m_new();
		item.m_img=bb_graphics.g_LoadImage("gfx/lvlcomplete_coin.png", 1, c_Image.m_DefaultFlags);
		item.m_x=(845);
		item.m_y=(445);
		m_lvlComplete.p_Add2(item);
		
		m_coinText=new c_TextComponent().m_new();
		m_coinText.m_x=(item.m_x+60);
		m_coinText.m_y=(item.m_y+10);
		m_coinText.m_font=m_textComponent.m_font;
		m_coinText.m_center=false;	
		m_lvlComplete.p_Add2(m_coinText);
		
		m_lvlCplButton=bb_graphics.g_LoadImage("gfx/lvlcomplete_button.png", 1, c_Image.m_DefaultFlags);
		m_lvlCplStar=bb_graphics.g_LoadImage2("gfx/star.png", 63, 61, 2, 1);
				
		item=new c_FixedImage().m_new();
		item.m_img=bb_graphics.g_LoadImage("gfx/controls.png", 1, c_Image.m_DefaultFlags);
		item.m_x=(1775);
		item.m_y=(855);
		// A negative x scale mirrors the controls image horizontally.
		item.m_scaleX=(-1.0f);		
		m_lvlComplete.p_Add2(item);
		
		c_FixedImage marker=new c_FixedImage().m_new();
		marker.m_img=bb_graphics.g_LoadImage2("gfx/oa.png",39,39,2,c_Image.m_DefaultFlags);
		if (marker.m_img==null)
			bb_std_lang.error("gfx/oa.png not found!");
		marker.m_x=(1585);
		marker.m_y=(907);
		m_lvlComplete.p_Add2(marker);
		
		item=new c_FixedImage().m_new();
		item.m_img=m_lvlCplButton;
		item.m_x=(780);
		item.m_y=(282);	
		m_lvlComplete.p_Add2(item);
		
		item=new c_FixedImage().m_new();
		item.m_img=m_lvlCplButton;
		item.m_x=(930);
		item.m_y=(282);	
		m_lvlComplete.p_Add2(item); 
		
		item=new c_FixedImage().m_new();
		item.m_img=m_lvlCplButton;
		item.m_x=(1080);
		item.m_y=(282);	
		m_lvlComplete.p_Add2(item);
		
		m_level.m_state=2;
		// The player's coins are cumulative, so this level's share is the difference from the last
		// tally. It is then stored in m_lastCoins for p_GetPercent.
		m_coins=m_level.m_player.m_coins-m_lastCoins;
		m_lastCoins=m_coins;
		m_reached=0;
		return 0;
	}	
	
	/**
	 * Pads the count to three digits after "x ", so 7 becomes "x 007" and 42 becomes "x 042". Once
	 * the count goes negative the text is left as "x 000".
	 */
	public void p_UpdateCoinTxt() {
		if (m_coins>=0) {
			m_coinText.m_txt=String.valueOf(m_coins);
			if (m_coins<10)
				m_coinText.m_txt=("0"+m_coinText.m_txt);
			if (m_coins<100)
				m_coinText.m_txt=("0"+m_coinText.m_txt);
			m_coinText.m_txt=("x "+m_coinText.m_txt);
		}		
	}
	
	/**
	 * Example: m_maxPoints 20 and m_lastCoins 15. Mid-count with m_coins at 5, missed = 20 - (15 -
	 * 5) = 10, giving 50%. When the count reaches 0 or below, missed = 5, giving 75%. The
	 * percentage therefore rises as the coins count down.
	 */
	public int p_GetPercent() {
		int realCoins=bb_math.g_Max(0, m_coins);
		int missed=(m_maxPoints-(m_lastCoins-realCoins));
		int percent=(int)(100-((float)missed)/(float)(m_maxPoints)*(float)(100));
		return percent;
	}
	
	public void p_UpdateLevelComplete() {
		p_UpdateCoinTxt();
		// No countdown happens while the fade-in overlay is still visible.
		if (m_fader>0)
			return;
			
	    m_coins-=1;
	    // While coins remain, music is stopped and sound 5 plays on every second step.
	    if (m_coins>0) {
    		bb_audio.g_StopMusic();
	        m_subtractCoins+=1;
	        if ((m_subtractCoins % 2)==0)
      		    c_SoundManager.m_Play(5);
	    } else {
			// The jingle plays once, 100 updates after the count reaches zero.
			if (m_coins==-100)
				c_SoundManager.m_PlayJingle("levelcomplete");
		}
	    int percent=p_GetPercent();
	    // The else-if chain awards at most one star per update. The stars come in order at above
	    // 30%, above 60% and exactly 100%.
	    if (percent > 30 && m_reached==0) {
	        m_reached=1;
	        c_ImageTweenComponent star=new c_ImageTweenComponent().m_new();
	        star.m_img=m_lvlCplStar;
	        star.m_x=(823);
	        star.m_y=(336);
	        star.m_time=(30);
	        star.m_scaleDest=(3);
	        star.m_alphaDest=(0);
	        m_lvlComplete.p_Add2(star);
	        c_SoundManager.m_Play(11);
	    } else if(percent > 60 && m_reached==1) {
	        m_reached=2;
	        c_ImageTweenComponent star=new c_ImageTweenComponent().m_new();
	        star.m_img=m_lvlCplStar;
	        star.m_x=(973);
	        star.m_y=(336);
	        star.m_time=(30);
	        star.m_scaleDest=(3);
	        star.m_alphaDest=(0);
	        m_lvlComplete.p_Add2(star);
	        c_SoundManager.m_Play(11);
	    } else if(percent == 100 && m_reached==2) {
	        m_reached=3;
	        c_ImageTweenComponent star=new c_ImageTweenComponent().m_new();
	        star.m_img=m_lvlCplStar;
	        star.m_x=(1123);
	        star.m_y=(336);
	        star.m_time=(30);
	        star.m_scaleDest=(3);
	        star.m_alphaDest=(0);
	        m_lvlComplete.p_Add2(star);
	        c_SoundManager.m_Play(11);
	    }		
	}
	
	/**
	 * True when touch 0 or key code 88 or 79 was hit during this update.
	 */
	public boolean p_ButtonPressed() {
		return !(bb_input.g_TouchHit(0)==0 && bb_input.g_KeyHit(88)==0 && bb_input.g_KeyHit(79)==0);
	}
	
	/**
	 * Records the player's total so the next level's coin difference starts from here. Always
	 * returns 0.
	 */
	public int p_FreeLevelComplete() {
		m_lastCoins=m_level.m_player.m_coins;
		m_lvlComplete=null;
		return 0;		
	}
	 
	@Override
	public void p_OnUpdate(){
		// Key code 78 forces the level-complete state from any state.
		if (bb_input.g_KeyHit(78)!=0) {
            m_level.m_state=2;
		}
		
		switch(m_level.m_state){
			case 3: // running
				if (bb_input.g_KeyHit(36)!=0) {
					// While paused, the whole running game skips its update.
					m_paused=!m_paused;
				}
				if (m_paused)
					return;
				p_UpdateGame();
				break;
			case 0: // ready
	        	if (m_readyBg==null)
	        		m_readyBg=bb_graphics.g_LoadImage("gfx/ready.jpg",1,c_Image.m_DefaultFlags);
				if (m_readyPlay.p_TouchHit() || bb_input.g_KeyHit(79)!=0) {
					p_StartGame();
		    		c_SoundManager.m_Play(2);
		    		// The music track alternates with the level: level 1 gives (2 % 2) + 1 = 1,
		    		// and level 2 gives 2.
		    		c_SoundManager.m_PlayMusic(((m_level.m_currentLevel+1) % 2)+1);
		    		m_readyBg=null;
				}
				if (m_readyExit.p_TouchHit() || bb_input.g_KeyHit(65)!=0) {
					c_Application.m_GetInstance().p_SetNextScene("menu");
					c_SoundManager.m_Play(2);					
				}
				m_textComponent.m_txt="GET READY FOR LEVEL " + p_GetLevelString();
				m_textScreen.p_UpdateAll();
				break;
			case 2: // level complete
				// Fade-in phase: the overlay darkens by 0.05 per update. Once it passes 1, the
				// tally screen is built and fading back starts.
				if (m_lvlComplete==null) {
					m_fader+=0.05f;
					if (m_fader>1) {
						m_fader=1;
						p_InitLevelComplete();
						m_fadeOut=false;
					} else {
						return;
					}
				}
				
				if (!m_fadeOut) {
					m_fader-=0.05f;
					if (m_fader<0)
						m_fader=0;
				}
 	        	p_UpdateLevelComplete();
 	        	m_textComponent.m_txt="LEVEL " + p_GetLevelString() + " COMPLETED";
				m_lvlComplete.p_UpdateAll();
				if (p_ButtonPressed()) {
			    	m_fadeOut=true;
					c_SoundManager.m_Play(2);
				}
		    	// Once the fade-out completes, the tally is released and the next level is built.
		    	// That sets the state to 0 or 4 and resets the fader.
		    	if (m_fadeOut && m_fader>=1) {
		    		p_FreeLevelComplete();
                    p_InitNextLevel();
		    	}
		    	if (m_fadeOut) 
      				m_fader+=0.05f;
				break;
			case 4: // world finished
				if (p_ButtonPressed()) {
					c_Application.m_GetInstance().p_SetNextScene("menu");
					c_SoundManager.m_Play(2);					
				}
				m_textComponent.m_txt="WORLD COMPLETED";
				m_textScreen.p_UpdateAll();
				break;
			case 1: // game over
				if (p_ButtonPressed()) {
					c_Application.m_GetInstance().p_SetNextScene("menu");
					c_SoundManager.m_Play(2);					
				}
				m_textComponent.m_txt="GAME OVER";
				m_textScreen.p_UpdateAll();
				break;
		}		
	}
	
	/**
	 * The matrix push and pop keep the scale on the background only. A 1024x768 image fills
	 * 1920x1080 under this scale.
	 */
	public void p_RenderGame() {
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(1920.0f/1024.0f, 1080.0f/768.0f);
		bb_graphics.g_DrawImage(m_background,0,0,0);
		bb_graphics.g_PopMatrix();
		m_gameobjects.p_RenderAll();
		if (m_paused) {
			m_font.p_DrawText("Pause", 960, 540, 2);
		}		
	}
	
	@Override 
	public void p_OnRender(){
		switch(m_level.m_state){
			case 3: // running
				bb_graphics.g_Cls(0,0,0);
				p_RenderGame();
				break;
			case 0: // ready
				bb_graphics.g_Cls(0,0,0);
				if (m_readyBg!=null)
					bb_graphics.g_DrawImage(m_readyBg,0,0,0);
				m_textScreen.p_RenderAll();
				m_readyPlay.p_Render();
				m_readyExit.p_Render();
				m_font.p_DrawText("Play", m_readyPlay.m_x+30, m_readyPlay.m_y-15, 2);
				m_font.p_DrawText("Exit", m_readyExit.m_x+30, m_readyExit.m_y-15, 2);
				bb_graphics.g_DrawImage(m_oa,m_readyPlay.m_x-80,m_readyPlay.m_y+5,0);
				bb_graphics.g_DrawImage(m_oa,m_readyPlay.m_x-80,m_readyExit.m_y+5,1);
				break;
			case 2: // level complete
				bb_graphics.g_Cls(0,0,0);
				// During the fade-in, the game frame shows beneath the darkening overlay.
				if (m_lvlComplete==null)
					p_RenderGame();
				if (m_lvlComplete!=null) {
					m_lvlComplete.p_RenderAll();
					int percent=p_GetPercent();
					// Frame 1 of the star strip marks a threshold that has been passed; frame 0
					// marks one not yet reached.
					bb_graphics.g_DrawImage(m_lvlCplStar,835,336,percent>30?1:0);
					bb_graphics.g_DrawImage(m_lvlCplStar,985,336,percent>60?1:0);
					bb_graphics.g_DrawImage(m_lvlCplStar,1135,336,percent==100?1:0);
					// The summary appears only after the countdown. Missed coins are m_maxPoints
					// minus this level's coins.
					if (m_coins<=0) {
						bb_graphics.g_PushMatrix();
						bb_graphics.g_Translate((c_Application.m_GetInstance().m_width/2.0f)+20,550);
						bb_graphics.g_Scale(0.6f, 0.6f);						
						int missed=m_maxPoints-m_lastCoins;
						if (percent>=100)
							m_coinText.m_font.p_DrawText("Perfect! All coins collected.", 0,0,2);
						else
							m_coinText.m_font.p_DrawText(String.valueOf(missed) + " Coins missed!", 0,0,2);
						bb_graphics.g_PopMatrix();
					}					
				}
				
				// Alpha and color are restored afterward so later drawing is unaffected.
				bb_graphics.g_SetAlpha(m_fader);
				bb_graphics.g_SetColor(0,0,0);
				bb_graphics.g_DrawRect(0,0,1920,1080);
				bb_graphics.g_SetColor(255,255,255);
				bb_graphics.g_SetAlpha(1);
				break;
			// Both end states draw the shared text screen. Its text was set in p_OnUpdate.
			case 1: // game over
			case 4: // world finished
				bb_graphics.g_Cls(0,0,0);
				m_textScreen.p_RenderAll();
				break;
		}		
	}		
}
