/*
 * Marks a product whose section type is consumable; it adds no behaviour.
 */
package com.zenlera.sophiasworld;

class c_PaymentProductConsumable extends c_PaymentProduct{
	@Override public c_PaymentProductConsumable m_new(){
		super.m_new();
		return this;
	}
}
