/*
 * Finds the province, city and carrier of a mobile number by searching phone.dat, which is read
 * whole on each call. The search key is the number's first 7 digits. It is found by binary search
 * over the index entries, and the matching record gives the place text.
 */
package com.zx.station.util

import android.os.Environment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import util.extended.application

/**
 * Where a mobile number is registered, read from phone.dat: a 4-byte version, the little-endian
 * offset of the index, then "province|city|zip|area" records ending in 0, then 9-byte index
 * entries (7-digit prefix, record offset, card type) sorted by prefix.
 */
class PhoneNumberGeo {

    data class PhoneNumberInfo(val province: String, val city: String, val phoneType: String)

    fun lookup(phone: String?): PhoneNumberInfo? {
        val number = phone?.filter { it.isDigit() } ?: return null
        /**
         * At least 7 digits are needed, since the search key is the first 7.
         */
        if (number.length < 7) return null
        val file = File(PHONE_DAT_FILE_PATH)
        if (!file.isFile) return null
        val data = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val prefix = number.substring(0, 7).toInt()
        /**
         * Offset of the index, read at byte 4, after the version.
         */
        val indexStart = data.getInt(4)
        var low = 0
        /**
         * Index entries run to the end of the file; for example, with a 1000-byte file and the
         * index at 100, there are 900 / 9 = 100 entries and high starts at 99.
         */
        var high = (data.limit() - indexStart) / INDEX_SIZE - 1
        while (low <= high) {
            val mid = (low + high) / 2
            val entry = indexStart + mid * INDEX_SIZE
            val value = data.getInt(entry)
            when {
                value < prefix -> low = mid + 1
                value > prefix -> high = mid - 1
                else -> {
                    val offset = data.getInt(entry + 4)
                    var end = offset
                    // Records end in a zero byte; the record's text runs up to it.
                    while (data.get(end) != 0.toByte()) end++
                    val parts = String(data.array(), offset, end - offset).split("|")
                    // A record without a city gives an empty city.
                    return PhoneNumberInfo(parts[0], parts.getOrElse(1) { "" }, cardType(data.get(entry + 8).toInt()))
                }
            }
        }
        return null
    }

    /**
     * Codes 1 to 6 map to carrier names; any other code gets the "unknown" label.
     */
    private fun cardType(type: Int) = when (type) {
        1 -> "移动"
        2 -> "联通"
        3 -> "电信"
        4 -> "电信虚拟运营商"
        5 -> "联通虚拟运营商"
        6 -> "移动虚拟运营商"
        else -> "未知"
    }

    companion object {
        private const val INDEX_SIZE = 9

        val PHONE_DAT_FILE_PATH: String
            get() = (application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath ?: "") + File.separator + "phone.dat"
    }
}
