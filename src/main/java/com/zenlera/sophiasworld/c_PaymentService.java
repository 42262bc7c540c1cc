/*
 * Loads purchasable products from an ini file into one shared service, hands their ids to a
 * payment provider, and reports purchase state changes to a registered receiver. m_Init builds the
 * products and starts the provider, and c_PaymentProduct.p_Purchase adds its id to
 * m_watchPurchase. When the provider is not processing, p_OnUpdate2 passes each watched product to
 * m_paymentReceiver and drops its id. While a purchase runs, an optional animated loading image is
 * updated and drawn over the scene.
 */
package com.zenlera.sophiasworld;

class c_PaymentService implements c_Updateable,c_IOnPostRender{
	String m_iniFile;
	c_StringMap2 m_products;
	/**
	 * Section names of products whose state still has to be reported to m_paymentReceiver.
	 */
	c_StringSet m_watchPurchase;
	c_PaymentProvider m_paymentProvider;
	c_Actor m_loadingImage;
	c_PurchaseStateChanged m_paymentReceiver;
	c_EventManagerInterface m_eventManager;
	/**
	 * Shared instance returned by m_Init; it is kept until m_Init is called with a different ini
	 * file.
	 */
	static c_PaymentService m_instance;
	public c_PaymentService() {
		m_iniFile="";
		m_products=null;
		m_watchPurchase=null;
		m_paymentProvider=null;
		m_loadingImage=null;
		m_paymentReceiver=null;
		m_eventManager=null;
	}
	public final c_PaymentService m_new(){
		m_products=new c_StringMap2().m_new();
		m_watchPurchase=new c_StringSet().m_new();
		return this;
	}
	public final void p_WatchPurchase(String t_id){
		m_watchPurchase.p_Insert(t_id);
	}
	public final void p_StartService(){
		m_paymentProvider.p_Init();
	}
	public final void p_SetPaymentReceiver(c_PurchaseStateChanged t_paymentReceiver){
		m_paymentReceiver=t_paymentReceiver;
	}
	public final c_PaymentProduct p_GetProduct(String t_name){
		return (c_PaymentProduct)m_products.p_Get(t_name);
	}
	/**
	 * m_paymentReceiver must be set through p_SetPaymentReceiver before the first idle update
	 * after m_Init, because m_Init already watches every registered product.
	 */
	public final void p_OnUpdate2(float t_delta){
		if(m_paymentProvider.p_IsProcessing()){
			if(m_eventManager!=null){
				m_eventManager.p_ComponentToFront(this);
			}
			if(m_loadingImage!=null){
				m_loadingImage.p_OnUpdate2(t_delta);
			}
		}else{
			// Each watched id is reported once with its product and then removed, so a purchase is
			// reported only after the provider stops processing.
			c_KeyEnumerator t_=m_watchPurchase.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_changeStateId=t_.p_NextObject();
				m_paymentReceiver.p_OnPurchaseStateChanged(p_GetProduct(t_changeStateId));
				m_watchPurchase.p_Remove2(t_changeStateId);
			}
		}
	}
	public final void p_RestorePurchases(){
	}
	public final void p_OnPostRender(){
		if(m_paymentProvider.p_IsProcessing() && m_loadingImage!=null){
			// Draws in screen space: saves the current matrix, renders with identity, then
			// restores it so later drawing keeps its transform.
			float[] t_matrix=bb_graphics.g_GetMatrix();
			bb_graphics.g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
			m_loadingImage.p_OnRender();
			bb_graphics.g_SetMatrix(t_matrix[0],t_matrix[1],t_matrix[2],t_matrix[3],t_matrix[4],t_matrix[5]);
		}
	}
	public static c_PaymentService m_Init(String t_iniFile){
		// The same ini file returns the existing instance without rereading it; a different file
		// discards that instance and builds a new one.
		if(m_instance!=null && m_instance.m_iniFile.compareTo(t_iniFile)!=0){
			m_instance=null;
		}
		if(m_instance==null){
			m_instance=new c_PaymentService().m_new();
			m_instance.m_iniFile=t_iniFile;
			c_IniReader t_config=c_IniReader.m_Load(t_iniFile);
			// The provider is always a c_PaymentProviderOuya here, so the conditional casts below
			// always yield it.
			m_instance.m_paymentProvider=(new c_PaymentProviderOuya().m_new());
			c_PaymentProvider t_=m_instance.m_paymentProvider;
			(t_ instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_ : null).m_applicationKeyPath=t_config.p_GetValue("general","ouyaApplicationKey");
			c_PaymentProvider t_2=m_instance.m_paymentProvider;
			(t_2 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_2 : null).m_developerId=t_config.p_GetValue("general","ouyaDeveloperId");
			// The general section is skipped because its keys were read above; loadingImage sets
			// up the busy animation, and every other section describes one product.
			c_Enumerator2 t_3=t_config.m_sections.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_IniSection t_section=t_3.p_NextObject();
				if(t_section.m_name.compareTo("general")==0){
				}else{
					if(t_section.m_name.compareTo("loadingImage")==0){
						String t_file=t_config.p_GetValue("loadingImage","file");
						int t_width=t_config.p_GetValueAsInt("loadingImage","width");
						int t_height=t_config.p_GetValueAsInt("loadingImage","height");
						int t_frames=t_config.p_GetValueAsInt("loadingImage","frames");
						int t_duration=t_config.p_GetValueAsInt("loadingImage","duration");
						m_instance.m_loadingImage=(new c_Actor()).m_new2(t_file,t_width,t_height,t_frames);
						// Loops frames 0 to frames-1 linearly over duration milliseconds; with 8
						// frames it cycles 0 through 7.
						m_instance.m_loadingImage.p_Animate(0.0f,(float)(t_frames-1),true).p_SetTransition(new c_TransitionLinear().m_new()).p_SetDurationInMillisecs(t_duration);
						// Positioned at x = width and y = device height minus height; a 64x64
						// image on a 720-high device gets (64, 656).
						m_instance.m_loadingImage.p_Set6((float)(t_width),(float)(bb_graphics.g_DeviceHeight()-t_height));
					}else{
						c_PaymentProduct t_newProduct=null;
						// The type must be exactly consumable or non-consumable; anything else
						// leaves t_newProduct null.
						if(t_config.p_GetValue(t_section.m_name,"type").compareTo("consumable")==0){
							t_newProduct=new c_PaymentProductConsumable().m_new();
						}else{
							if(t_config.p_GetValue(t_section.m_name,"type").compareTo("non-consumable")==0){
								t_newProduct=(new c_PaymentProductNonConsumable().m_new());
							}
						}
						String t_ouyaId=t_config.p_GetValue(t_section.m_name,"ouyaId");
						// Sections with an empty ouyaId or an unknown type are not registered as
						// products.
						if(t_newProduct!=null && t_ouyaId.compareTo("")!=0){
							c_PaymentProvider t_4=m_instance.m_paymentProvider;
							c_PaymentProvider t_5=m_instance.m_paymentProvider;
							c_PaymentProvider t_6=m_instance.m_paymentProvider;
							// grow the provider's product id list by one and put the new id last
							String[] t_oldIds=(t_6 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_6 : null).m_productIds;
							String[] t_resizeStringArray=(String[])bb_std_lang.resizeStringArray(t_oldIds,bb_std_lang.arrayLength((t_5 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_5 : null).m_productIds)+1);
							(t_4 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_4 : null).m_productIds=t_resizeStringArray;
							c_PaymentProvider t_7=m_instance.m_paymentProvider;
							String[] t_newIds=(t_7 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_7 : null).m_productIds;
							c_PaymentProvider t_8=m_instance.m_paymentProvider;
							// With two earlier ids the array now has length 3, so the new id goes
							// to index 2.
							t_newIds[bb_std_lang.arrayLength((t_8 instanceof c_PaymentProviderOuya ? (c_PaymentProviderOuya)t_8 : null).m_productIds)-1]=t_ouyaId;
							// The provider-side ouyaId becomes the native id, while the section
							// name is the product's own id and its key in m_products and
							// m_watchPurchase.
							t_newProduct.p_SetNativeId(t_ouyaId);
							m_instance.p_WatchPurchase(t_section.m_name);
							t_newProduct.p_SetId(t_section.m_name);
							t_newProduct.m_paymentProvider=m_instance.m_paymentProvider;
							t_newProduct.m_paymentService=m_instance;
							m_instance.m_products.p_Set3(t_section.m_name,t_newProduct);
						}
					}
				}
			}
			// Starts the provider only after every product id has been added, because p_Init
			// passes m_productIds to the wrapper.
			m_instance.p_StartService();
		}
		return m_instance;
	}
}
