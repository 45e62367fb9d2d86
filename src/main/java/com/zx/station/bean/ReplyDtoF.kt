/*
 * Wraps a list of ReplyDto records, and the list stays null unless one is passed in.
 */
package com.zx.station.bean

import kotlin.collections.List

data class ReplyDtoF(val list: List<ReplyDto>? = null)
