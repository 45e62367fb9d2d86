package com.zx.station.bean

import kotlin.collections.List

/**
 * One notice in the send records; showTitle marks the first of a batch, isSelect and isSelectAll
 * hold the screen's selection.
 */
data class Detail(
    val id: Int? = null,
    val phone: String? = null,
    val content: String? = null,
    val templateTitle: String? = null,
    val signature: String? = null,
    val takeCode: String? = null,
    val takeNum: String? = null,
    val noticeStatusList: List<NoticeStatus>? = null,
    val createTime: String? = null,
    var showTitle: Boolean = false,
    var isSelect: Boolean = false,
    var isSelectAll: Boolean = false
)
