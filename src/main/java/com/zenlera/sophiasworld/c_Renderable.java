/*
 * Empty marker interface that declares no methods for implementing classes.
 */
package com.zenlera.sophiasworld;

interface c_Renderable{
}
