/*
 * Contract for a payment backend: set up, report busy state, check and start purchases by product
 * id.
 */
package com.zenlera.sophiasworld;

interface c_PaymentProvider{
	void p_Init();
	boolean p_IsProcessing();
	boolean p_IsPurchased2(String t_id);
	void p_Purchase2(String t_id);
}
