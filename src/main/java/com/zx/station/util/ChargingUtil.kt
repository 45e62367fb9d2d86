/*
 * Estimates how many SMS units a message costs, and empty content counts as 1. The template
 * length, minus the first occurrence of one fixed text, is added to fixed amounts and the
 * signature length, divided by 70 and rounded up. For example, 50 characters without the matching
 * prefix plus a 6-character signature give 50+12+2+6=70, which is one unit.
 */
package com.zx.station.util

import kotlin.math.ceil

class ChargingUtil {
    companion object {
        /**
         * 短信计费
         */
        fun charging(contentStr: String?, signatureContent: String?): Int {
            val content = contentStr ?: ""
            if (content.isEmpty()) {
                return 1
            }
            val replaced = content.replaceFirst("取件码{取件码}", "")
            var length = replaced.length + 12
            if (replaced.startsWith("您的快递{单号}")) {
                length += 11
            }
            length += 2
            if (signatureContent != null) {
                length += signatureContent.length
            }
            return ceil(length / 70.toDouble()).toInt()
        }
    }
}
