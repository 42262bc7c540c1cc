/*
 * Callback that receives the payment product whose purchase state changed.
 */
package com.zenlera.sophiasworld;

interface c_PurchaseStateChanged{
	void p_OnPurchaseStateChanged(c_PaymentProduct t_product);
}
