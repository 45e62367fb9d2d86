/*
 * Holds one reply record, where only signature may be null and it defaults to null.
 */
package com.zx.station.bean

data class ReplyDto(
    val mobile: String,
    val reply_time: String,
    val replyMessage: String,
    val templateMessage: String,
    val templateTitle: String,
    val signature: String? = null
)
