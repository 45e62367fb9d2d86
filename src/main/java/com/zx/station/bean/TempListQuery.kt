/*
 * Groups a page number, a type and a status that may be omitted.
 */
package com.zx.station.bean

data class TempListQuery(val page:Int, val type:String, val status:String = "")
