/*
 * Mutable holder of optional SMS, TOTAL and VOICE counts plus a date.
 */
package com.zx.station.bean

class NotifyDto {
    var SMS: Int? = null
    var TOTAL: Int? = null
    var VOICE: Int? = null
    var date: String? = null
}
