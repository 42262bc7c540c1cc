/*
 * Wraps a PaymentWrapper for purchases, configured through its fields and then started by p_Init.
 * The processing, ownership and purchase queries all go straight to the wrapper.
 */
package com.zenlera.sophiasworld;

class c_PaymentProviderOuya implements c_PaymentProvider{
	boolean m_testMode;
	String m_applicationKeyPath;
	String m_developerId;
	String[] m_productIds;
	PaymentWrapper m_wrapper;
	public c_PaymentProviderOuya() {
		m_testMode=false;
		m_applicationKeyPath="";
		m_developerId="";
		m_productIds=new String[0];
		m_wrapper=null;
	}
	public final c_PaymentProviderOuya m_new(){
		this.m_testMode=false;
		return this;
	}
	/**
	 * m_applicationKeyPath and m_developerId must be non-empty, and m_productIds complete, before
	 * this call, since the wrapper receives them here. The other methods need m_wrapper, which
	 * only this method creates.
	 */
	public final void p_Init(){
		if(m_applicationKeyPath.length()==0){
			throw (new c_RuntimeException()).m_new("Please configure PaymentProviderAndroidGoogle.applicationKeyPath with your public key first.");
		}
		if(m_developerId.length()==0){
			throw (new c_RuntimeException()).m_new("Please configure PaymentProviderAndroidGoogle.developerId with your developer id first.");
		}
		m_wrapper=new PaymentWrapper();
		m_wrapper.Init(m_developerId,m_applicationKeyPath,m_productIds,m_testMode);
	}
	public final boolean p_IsProcessing(){
		return m_wrapper.IsPurchaseInProgress();
	}
	public final boolean p_IsPurchased2(String t_id){
		return m_wrapper.IsBought(t_id);
	}
	public final void p_Purchase2(String t_id){
		m_wrapper.Purchase(t_id);
	}
}
