/*
 * Holds the all, did_not_send, fail and succeed counts, each typed as String rather than as a
 * number.
 */
package com.zx.station.bean

data class SendLogCountDto(
    val all: String,
    val did_not_send: String,
    val fail: String,
    val succeed: String
)
