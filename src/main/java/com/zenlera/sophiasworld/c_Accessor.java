/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.zenlera.sophiasworld;

interface c_Accessor{
}
