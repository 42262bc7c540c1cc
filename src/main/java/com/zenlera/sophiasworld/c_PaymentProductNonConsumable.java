/*
 * Marks a product whose section type is non-consumable; it adds no behaviour.
 */
package com.zenlera.sophiasworld;

class c_PaymentProductNonConsumable extends c_PaymentProduct{
	@Override public c_PaymentProductNonConsumable m_new(){
		super.m_new();
		return this;
	}
}
