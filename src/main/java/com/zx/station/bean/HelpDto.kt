package com.zx.station.bean

/**
 * A help question and the page that answers it.
 */
data class HelpDto(val desc: String, val url: String)
