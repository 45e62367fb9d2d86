package com.zx.station.bean

/**
 * @Package : com.zx.station.bean
 */
data class PaperEntity(
    val type: Int,
    val desc: String
)
