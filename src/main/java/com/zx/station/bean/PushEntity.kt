/*
 * Push message header fields plus a results payload whose type T the caller chooses.
 */
package com.zx.station.bean

open class PushEntity<T>(
    val id: Int?,
    val isPush: Boolean?,
    val type: String?,
    val title: String?,
    val content: String?,
    val time: Long?,
    val results: T
)
