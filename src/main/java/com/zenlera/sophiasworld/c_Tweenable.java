package com.zenlera.sophiasworld;

/**
 * What c_TweenValue reads and writes; the members come from c_FloatAccessor.
 */
interface c_Tweenable extends c_FloatAccessor{
}
