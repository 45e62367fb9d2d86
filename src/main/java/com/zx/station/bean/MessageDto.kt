/*
 * Message record whose id, unRead and time can change after creation, while its title, image and
 * action are fixed.
 */
package com.zx.station.bean

data class MessageDto (
	var id: Int,
    val messageTitle: String?,
    val image: String?,
    val action: String?,
    var unRead: Boolean?,
    var time: Long?
)
