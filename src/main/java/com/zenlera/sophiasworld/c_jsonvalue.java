/*
 * Base of the JSON value types; m_new just returns this, for chaining.
 */
package com.zenlera.sophiasworld;

class c_jsonvalue{
	public c_jsonvalue() {
	}
	public c_jsonvalue m_new() {
		return this;
	}
}
