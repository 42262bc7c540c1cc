/*
 * Runs the main menu scene: it slides in a logo, three level buttons and purchase entries, handles
 * keys and touch, and rebuilds its purchase entries whenever the payment service reports a change.
 * p_OnEnter creates the sprites, sets up the shared payment service once, and then calls
 * p_UpdateButtons. That call refills m_selection, the flat list used for left and right moves, and
 * m_row, the three-row grid used for up and down moves. m_selectionId is a position in
 * m_selection; p_UpdateSelection wraps it and sets each entry's m_selected flag. p_OnUpdate and
 * p_OnRender read the tweener, payment service and sound sprite, so p_OnEnter must run first.
 */
package com.zenlera.sophiasworld;

class c_SceneMenu extends c_Scene implements c_PurchaseStateChanged{

	/**
	 * When false, the remove-ads entry is never created, and any existing one is cleared on the
	 * next p_UpdateButtons.
	 */
	static boolean m_ADBASED;
	c_TweenContainer m_tweener = null;
	c_Image m_background = null;
	c_Sprite m_logo = null;
	c_MenuEntry m_more = null;
	/**
	 * Each button covers a level range set in p_OnEnter: 1-6, 7-15 and 16-24.
	 */
	c_LevelButton[] m_levelButtons = new c_LevelButton[3];
	c_Sprite m_soundOnOff = null;
	c_Sprite m_ouyahelp=null;
	
	/**
	 * The order here is the left and right cycling order, and m_selectionId indexes into it.
	 */
	c_List6 m_selection = null;
	/**
	 * Static, so one service is shared by every menu instance; m_AreAllLevelsUnlocked needs it
	 * created first.
	 */
	static c_PaymentService m_paymentService;
	c_MenuEntry m_restore = null;
	c_MenuEntry m_unlimitedLives = null;
	c_MenuEntry m_unlockAll = null;
	c_MenuEntry m_removeAds = null;
	
	int m_selectionId = 0;
	
	/**
	 * Up and down navigation grid: row 0 holds unlimited lives, row 1 the three level buttons, and
	 * row 2 unlock all; single-entry rows may hold null.
	 */
	c_MenuEntry[][] m_row = new c_MenuEntry[][]{};

	@Override
	public c_SceneMenu m_new(){
		super.m_new();
		return this;
	}
	
	public void p_InitPayment(){
		// Only the first call creates the service and registers this scene as receiver; later
		// instances reuse it without registering again.
		if(m_paymentService==null){
			m_paymentService = c_PaymentService.m_Init("monkey://data/data/payment.ini");
			m_paymentService.p_SetPaymentReceiver(this);
		}
	}
	
	public static boolean m_AreAllLevelsUnlocked(){
		// True if the bundle product exists and is bought, or if both level packs are bought; the
		// pack products are read without a null check, so they must exist in the payment config.
		return (m_paymentService.p_GetProduct("unlockAll") != null && m_paymentService.p_GetProduct("unlockAll").p_IsPurchased()) ||
				(m_paymentService.p_GetProduct("levelpack1").p_IsPurchased() && m_paymentService.p_GetProduct("levelpack2").p_IsPurchased());
	}

	/**
	 * Adds diff, then wraps only one step out of range. With 5 entries, id 0 and diff -1 gives 4,
	 * and id 4 and diff +1 gives 0. A diff of 0 just refreshes the flags and pulls back an id left
	 * past the end.
	 */
	public void p_UpdateSelection(int diff){
		if(m_selection != null){
			m_selectionId += diff;
			if(m_selectionId<0) m_selectionId = (m_selection.p_Count()-1);
			if(m_selectionId>=m_selection.p_Count()) m_selectionId = 0;
			int i = 0;
				c_Enumerator4 entries = m_selection.p_ObjectEnumerator();
				while(entries.p_HasNext()){
					c_MenuEntry entry = entries.p_NextObject();
					if(i == m_selectionId) {
						entry.m_selected = true;
					}else{
						entry.m_selected = false;
					}
					i++;
				}
		}
	}

	public void p_UpdateButtons(){
		bb_std_lang.print("Update Buttons...");
		if(m_selection!=null) m_selection.p_Clear();
		boolean allLevelsUnlocked = m_AreAllLevelsUnlocked();
		// This stricter flag, which also needs unlimited lives, is used only to drop the restore
		// entry.
		if(!m_paymentService.p_GetProduct("unlimitedLives").p_IsPurchased()) allLevelsUnlocked = false;
		if(allLevelsUnlocked || m_restore!=null){
			if(allLevelsUnlocked) m_restore = null;
		}
		
		// The entry is built only once while not owned, so repeat calls don't restart its slide-in
		// tween.
		if(!m_paymentService.p_GetProduct("unlimitedLives").p_IsPurchased() && m_unlimitedLives == null){
			m_unlimitedLives =  new c_MenuEntry().m_new("gfx/menu/unlimitedlives.png", 274, 182, 2);
			m_unlimitedLives.m_frameSelection = 1;
			m_tweener.p_MoveTo(m_unlimitedLives,1730.0f,-200.0f,0.0f,0.0f);
			m_tweener.p_MoveTo(m_unlimitedLives,1730.0f,90.0f,20.0f,0.0f);
		}else if(m_paymentService.p_GetProduct("unlimitedLives").p_IsPurchased()){
			m_unlimitedLives =null;
		}
		if(!m_AreAllLevelsUnlocked()&&m_unlockAll == null){
			// Reuses the "more" sheet at frame 2, so m_more must exist before this runs.
			m_unlockAll =  new c_MenuEntry().m_new2(m_more.m_img);
			m_unlockAll.m_frameSelection = 1;
			m_unlockAll.m_frame = 2.0f;
			m_tweener.p_MoveTo(m_unlockAll,510.0f,1200.0f,0.0f,0.0f);
			m_tweener.p_MoveTo(m_unlockAll,510.0f,1200.0f,10.0f,0.0f);
			m_tweener.p_MoveTo(m_unlockAll,510.0f,1005.0f,20.0f,0.0f);
		}else if(m_AreAllLevelsUnlocked()){
			m_unlockAll =null;
		}
		if(m_ADBASED && !m_paymentService.p_GetProduct("removeAds").p_IsPurchased() && m_removeAds == null){
			m_removeAds =  new c_MenuEntry().m_new2(m_more.m_img);
			m_removeAds.m_frameSelection = 1;
			m_removeAds.m_frame = 2.0f;
			m_tweener.p_MoveTo(m_removeAds,433.0f,1000.0f,0.0f,0.0f);
			m_tweener.p_MoveTo(m_removeAds,433.0f,1000.0f,5.0f,0.0f);
			m_tweener.p_MoveTo(m_removeAds,433.0f,715.0f,20.0f,0.0f);
		}else if(!m_ADBASED || m_paymentService.p_GetProduct("removeAds").p_IsPurchased()){
			m_removeAds =null;
		}
		// The selection order is the three level buttons, then unlock all, then unlimited lives;
		// restore and remove-ads are never added, so only touch reaches them.
		if(m_selection != null){
			m_selection.p_AddLast6(m_levelButtons[0].m_image);
			m_selection.p_AddLast6(m_levelButtons[1].m_image);
			m_selection.p_AddLast6(m_levelButtons[2].m_image);
			if(m_unlockAll != null){
				m_selection.p_AddLast6(m_unlockAll);
			}
			if(m_unlimitedLives != null){
				m_selection.p_AddLast6(m_unlimitedLives);
			}
		}
		// Called with 0 so that an id past the end of a list that just shrank wraps back to 0.
		p_UpdateSelection(0);

		
		c_PaymentProduct product = m_paymentService.p_GetProduct("unlimitedLives");
		// Only non-consumable products are kept; any other type, or a missing product, becomes
		// null before the cast.
		if((product) instanceof c_PaymentProductNonConsumable){
			product = product;
		}else{
			product = null;
		}
		c_Player.m_iap_unlimitedlives = (c_PaymentProductNonConsumable)(product);
			
		product = m_paymentService.p_GetProduct("levelpack1");
		if((product) instanceof c_PaymentProductNonConsumable){
			product = product;
		}else{
			product = null;
		}
		m_levelButtons[1].m_product = (c_PaymentProductNonConsumable)(product);
			
		product = m_paymentService.p_GetProduct("levelpack2");
		if((product) instanceof c_PaymentProductNonConsumable){
			product = product;
		}else{
			product = null;
		}
		m_levelButtons[2].m_product = (c_PaymentProductNonConsumable)(product);
		// Once everything is unlocked, neither pack button keeps a product to sell.
		if(m_AreAllLevelsUnlocked()){
		m_levelButtons[1].m_product = null;
		m_levelButtons[2].m_product = null;
		}
		//first
		this.m_row = (c_MenuEntry[][])bb_std_lang.resizeArrayArray(this.m_row,3);
		this.m_row[0] =  new c_MenuEntry[]{m_unlimitedLives};
		//second
		this.m_row[1] = new c_MenuEntry[]{m_levelButtons[0].m_image, m_levelButtons[1].m_image, m_levelButtons[2].m_image};
		
		//third
		this.m_row[2] = new c_MenuEntry[]{m_unlockAll };
		bb_std_lang.print("only unlock all");
		if(m_unlockAll == null) bb_std_lang.print("Unlcok all ist not null");
	}
	
	@Override
	public void p_OnEnter(){
		bb_std_lang.print("ENTERING APP");
		c_SoundManager.m_Load();
		c_SoundManager.m_PlayTitle();
		m_tweener =  new c_TweenContainer().m_new();
	
		// m_more is created before p_UpdateButtons, which copies its image for the bundle entries.
		m_background = bb_graphics.g_LoadImage("gfx/menu/bg.jpg", 1, c_Image.m_DefaultFlags);
		m_logo =  new c_Sprite().m_new2("gfx/menu/logo.png", 1);
		m_tweener.p_MoveTo(m_logo,250.0f,-91.0f,0.0f,0.0f);
		m_tweener.p_MoveTo(m_logo,250.0f,105.0f,60.0f,0.0f);
		m_more =  new c_MenuEntry().m_new("gfx/menu/more.png", 288, 156, 4);
		m_more.m_frameSelection = 1;
		m_tweener.p_MoveTo(m_more,215.0f,1200.0f,0.0f,0.0f);
		m_tweener.p_MoveTo(m_more,215.0f,1005.0f,20.0f,0.0f);
		p_InitPayment();
		// One sheet of 350x400 frames; each button is given three frame indices from it.
		c_Image _img = bb_graphics.g_LoadImage2("gfx/menu/menu.png", 350, 400, 8, 1);
		m_levelButtons[0] =  new c_LevelButton().m_new(_img, 0, 0, 1);
		m_levelButtons[0].m_startLevel = 1;
		m_levelButtons[0].m_endLevel = 6;
		m_levelButtons[0].m_levelPack = 1;
		m_levelButtons[1] =  new c_LevelButton().m_new(_img, 2, 3, 4);
		m_levelButtons[1].m_startLevel = 7;
		m_levelButtons[1].m_endLevel = 15;
		m_levelButtons[1].m_levelPack = 2;
		m_levelButtons[2] =  new c_LevelButton().m_new(_img, 5, 6, 7);
		m_levelButtons[2].m_startLevel = 16;
		m_levelButtons[2].m_endLevel = 24;
		m_levelButtons[2].m_levelPack = 3;
		m_tweener.p_MoveTo(m_levelButtons[0].m_image,600.0f,363.0f,0.0f,0.0f);
		m_tweener.p_MoveTo(m_levelButtons[1].m_image,943.0f,369.0f,0.0f,0.0f);
		m_tweener.p_MoveTo(m_levelButtons[2].m_image,1309.0f,368.0f,0.0f,0.0f);
		c_Application.m_GetInstance().p_SetWaitingImage(bb_graphics.g_LoadImage2("gfx/loader.png", 56, 21, 13, c_Image.m_DefaultFlags));
		m_soundOnOff =  new c_Sprite().m_new("menu/sfx.png", 67, 67, 2);
		m_soundOnOff =  new c_Sprite().m_new("menu/sfx_ouya.png", 33, 34, 2);
		// Shows frame 1 when music is off (0) and frame 0 when it is on (1).
		m_soundOnOff.m_frame = 1-c_SoundManager.m_playMusic;
		m_soundOnOff.m_x=1795;
		m_soundOnOff.m_y=1000;
		m_ouyahelp = new c_Sprite().m_new2("gfx/menu/ouya_help.png", 1);
		m_ouyahelp.m_x=1545;
		m_ouyahelp.m_y=1000;
		// Must exist before p_UpdateButtons, or that method leaves the selection unfilled.
		m_selection = new c_List6().m_new();
		p_UpdateButtons();
	}
	
	@Override
	public void p_OnLeave(){
		// p_OnEnter creates a new sprite, so re-entering the scene restores it.
		m_soundOnOff = null;
	}

	/**
	 * Walks the list to position m_selectionId and returns null if the list is shorter.
	 */
	public c_MenuEntry p_GetCurrentSelection(){
		int i = 0;
		c_Enumerator4 entries = m_selection.p_ObjectEnumerator();
		while(entries.p_HasNext()){
			c_MenuEntry entry = entries.p_NextObject();
			if(i == m_selectionId) return entry;
			i++;
		}
		return null;
	}

	/**
	 * Returns the index of the m_row row that holds the selected entry, or 0 if none matches.
	 */
	public int p_GetCurrentLine(){
		c_MenuEntry selection = p_GetCurrentSelection();
		int line = 0;
		for(c_MenuEntry[] lineArray : m_row){
			for(c_MenuEntry element: lineArray){
				if(element == selection){
					return line;
				}
			}
			line++;
		}
		return 0;
	}
	
	/**
	 * Returns the first non-null entry in row line or any later row; if none is found, it starts
	 * over from row 0.
	 */
	public c_MenuEntry p_FindFirstElementInLine(int line){
		int currentLine = 0;
		for(c_MenuEntry[] currentlineArray : this.m_row){
			for(c_MenuEntry currentElement : currentlineArray){
				if(currentLine >= line && currentElement != null){
					return currentElement;
				}
			}
			currentLine++;
		}
		
		return p_FindFirstElementInLine(0);
	}
	
	/**
	 * Returns the entry's position in m_selection, or 0 when it isn't in the list.
	 */
	public int p_GetIdOfElement(c_MenuEntry element){
		int id = 0;
		c_Enumerator4 entries = m_selection.p_ObjectEnumerator();
		while(entries.p_HasNext()){
			c_MenuEntry entry = entries.p_NextObject();
			if(entry == element) return id;
			id++;
		}
		return 0;
	}
	
	public void p_MoveUp(){
		int nextLine = 2-p_GetCurrentLine();
		nextLine++;
		if(nextLine > 2) nextLine = 0;
		// search the rows in reversed order, then restore the original order
		c_MenuEntry[] lineElement1 = this.m_row[0];
		c_MenuEntry[] lineElement2 = this.m_row[1];
		c_MenuEntry[] lineElement3 = this.m_row[2];
		this.m_row[0] = lineElement3;
		this.m_row[1] = lineElement2;
		this.m_row[2] = lineElement1;
		c_MenuEntry nextElement = p_FindFirstElementInLine(nextLine);
		this.m_row[0] = lineElement1;
		this.m_row[1] = lineElement2;
		this.m_row[2] = lineElement3;
		this.m_selectionId = p_GetIdOfElement(nextElement);
		p_UpdateSelection(0);
	}
	public void p_MoveDown(){
		// Moves down 0 to 1, 1 to 2, and 2 back to 0; an empty row is passed over to the next one.
		int nextLine = p_GetCurrentLine();
		nextLine++;
		if(nextLine > 2) nextLine = 0;
		c_MenuEntry nextElement = p_FindFirstElementInLine(nextLine);
		this.m_selectionId = p_GetIdOfElement(nextElement);
		p_UpdateSelection(0);
	}
	
	/**
	 * Latch so that holding Y toggles the sound only once; it is cleared when Y is released.
	 */
	boolean m_key_y_hit = false;
	
	@Override
	public void p_OnUpdate(){
		if(bb_input.g_KeyHit(65)!=0){
			bb_std_lang.error("");
		}
		if(m_selectionId>=0){
			if(bb_input.g_KeyHit(37)!=0){ //Left
				p_UpdateSelection(-1);
				c_SoundManager.m_Play(2);
			}
			if(bb_input.g_KeyHit(39)!=0){//right
				p_UpdateSelection(1);
				c_SoundManager.m_Play(2);
			}
			// The guard keeps up and down off until p_UpdateButtons has built the grid.
			if(bb_input.g_KeyHit(38)!=0 && this.m_row.length != 0){//up
				p_MoveUp();
				c_SoundManager.m_Play(2);
			}
			if(bb_input.g_KeyHit(40)!=0 && this.m_row.length != 0){//down
				p_MoveDown();
				c_SoundManager.m_Play(2);
			}
		}
		m_paymentService.p_OnUpdate2((float)1);
		m_tweener.p_Update();
		m_levelButtons[0].p_Update();
		m_levelButtons[1].p_Update();
		m_levelButtons[2].p_Update();
		if(m_restore!=null){
			if(m_restore.p_TouchHit()){
				m_paymentService.p_RestorePurchases();
				c_SoundManager.m_Play(2);
			}
		}
		if(m_unlimitedLives!=null){
			// A purchase starts on touch, or on the confirm key while this entry is selected.
			if(m_unlimitedLives.p_TouchHit() || (bb_input.g_KeyHit(79)!=0 && m_unlimitedLives.m_selected)){
				c_SoundManager.m_Play(2);
				m_paymentService.p_GetProduct("unlimitedLives").p_Purchase();
			}
		}
		if(m_unlockAll!=null){
			if(m_unlockAll.p_TouchHit() || (bb_input.g_KeyHit(79)!=0 && m_unlockAll.m_selected)){
				c_SoundManager.m_Play(2);
				m_paymentService.p_GetProduct("unlockAll").p_Purchase();
			}
		}
		if(m_removeAds!=null){
			if(m_removeAds.p_TouchHit()){
				c_SoundManager.m_Play(2);
				m_paymentService.p_GetProduct("removeAds").p_Purchase();
			}
		}
		if(bb_input.g_KeyDown(89) == 0){
			m_key_y_hit = false;
		}
		if(m_soundOnOff.p_TouchHit() || ( m_key_y_hit == false && bb_input.g_KeyHit(89) != 0)){
			m_key_y_hit = true;
			c_SoundManager.m_Play(2);
			c_SoundManager.m_playMusic = 1-c_SoundManager.m_playMusic;
			// Saves the music flag as the app state string so that it persists.
			bb_app.g_SaveState(String.valueOf(c_SoundManager.m_playMusic));
			m_soundOnOff.m_frame = 1-c_SoundManager.m_playMusic;
			if(c_SoundManager.m_playMusic != 0){
				c_SoundManager.m_PlayTitle();
			}else{
				c_SoundManager.m_StopMusic();
			}
		}
	}	

	@Override
	public void p_OnRender(){
		bb_graphics.g_DrawImage(m_background,(float)0,(float)0,0);
		m_logo.p_Render();
		m_soundOnOff.p_Render();
		if(m_restore!=null) m_restore.p_Render();
		if(m_unlimitedLives!=null) m_unlimitedLives.p_Render();
		if(m_unlockAll!=null) m_unlockAll.p_Render();
		if(m_removeAds!=null) m_removeAds.p_Render();
		// Buttons are drawn from 2 down to 0, so button 0 ends up on top where they overlap.
		m_levelButtons[2].p_Render();
		m_levelButtons[1].p_Render();
		m_levelButtons[0].p_Render();
		if(m_ouyahelp!=null){
			m_ouyahelp.p_Render();
		}
		m_paymentService.p_OnPostRender();
	}

	@Override
	public void p_OnPurchaseStateChanged(c_PaymentProduct product){ 
		// Any product state change rebuilds the entries, the selection list and the grid.
		p_UpdateButtons();
	}
}
