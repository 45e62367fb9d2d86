/*
 * Pairs a value with a display label and a mutable selection flag.
 */
package com.zx.station.bean

data class TSelect<T>(val t:T,var select:Boolean = false,val label:String)
