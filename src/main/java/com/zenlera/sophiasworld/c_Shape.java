/*
 * An empty interface that declares no methods.
 */
package com.zenlera.sophiasworld;

interface  c_Shape {
}
