/*
 * Models one sent-message log record with its template, pickup code and notice statuses.
 */
package com.zx.station.bean

import kotlin.collections.List

/**
 * All properties have defaults; only select is mutable, and it starts false.
 */
data class SendLogNewDto(
    val id: Int? = null,
    val targetPhoneNumber: String? = null,
    val content: String? = null,
    val templateId: Int? = null,
    val sendDate: String? = null,
    val takeCode: String? = null,
    val templateTitle: String? = null,
    val noticeStatusList: List<NoticeStatus>? = null,
    val createTime: String? = null,
    var select:Boolean=false,
    val signature:String?=null,
    val takeNum:String?=null
)
