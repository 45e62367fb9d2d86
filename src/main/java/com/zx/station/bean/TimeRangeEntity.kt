/*
 * Holds a day count, a description and a selection flag.
 */
package com.zx.station.bean

data class TimeRangeEntity(
    val day: Int,
    val desc: String,
    var select: Boolean = false,
) {
    /**
     * Equality and hashCode use only day, so two entries with day 7 are equal even when desc or
     * select differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeRangeEntity

        if (day != other.day) return false

        return true
    }

    override fun hashCode(): Int {
        return day
    }
}
