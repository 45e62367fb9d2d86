/*
 * Pairs an image resource, label and type code with a changeable marker.
 */
package com.zx.station.bean

data class Operation(
    val imgRes: Int,
    val label: String,
    val type: Int,
    var marker:String? = null
)
