/*
 * Holds one purchasable item under two ids: m_nativeId for the provider and m_id, its name in the
 * service. c_PaymentService.m_Init fills both ids and both links before use.
 */
package com.zenlera.sophiasworld;

abstract class c_PaymentProduct{
	String m_nativeId;
	String m_id;
	c_PaymentProvider m_paymentProvider;
	c_PaymentService m_paymentService;
	public c_PaymentProduct() {
		m_nativeId="";
		m_id="";
		m_paymentProvider=null;
		m_paymentService=null;
	}
	public c_PaymentProduct m_new(){
		return this;
	}
	public final void p_SetNativeId(String t_id){
		this.m_nativeId=t_id;
	}
	public final void p_SetId(String t_id){
		this.m_id=t_id;
	}
	public final boolean p_IsPurchased(){
		return m_paymentProvider.p_IsPurchased2(m_nativeId);
	}
	/**
	 * The provider gets the native id, while the service watches the service id, so its next idle
	 * update reports the result.
	 */
	public final void p_Purchase(){
		bb_std_lang.print("Purchase "+m_nativeId+"/"+m_id);
		m_paymentProvider.p_Purchase2(m_nativeId);
		m_paymentService.p_WatchPurchase(m_id);
	}
}
