/*
 * Bundles a log query: an optional status, a required time range and a page number.
 */
package com.zx.station.bean

data class SendLogParam(val status: String?, val time_range: String, val page: Int)
