package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * A new formatter is made per call because SimpleDateFormat instances are not thread-safe to
     * share.
     */
    private fun now(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    @JvmStatic
    fun getSDFTimeYMd(): String = now("yyyy-MM-dd")

    @JvmStatic
    fun getSDFTimeYMdHms(): String = now("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun getSDFTimeYMdHm(): String = now("yyyy-MM-dd HH:mm")

    /**
     * Locale.US keeps the day and month names in English, whatever the device locale.
     */
    @JvmStatic
    fun getSDFTimeCST(): String = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).format(Date())

    /** Today as month and day, e.g. 12月13日. */
    @JvmStatic
    fun getStrYR(): String = now("MM月dd日")

    /**
     * [date] read with [inPattern] and written with [outPattern]; [date] itself when it doesn't parse.
     */
    @JvmStatic
    fun formatDate(inPattern: String, date: String, outPattern: String): String = try {
        SimpleDateFormat(outPattern, Locale.CHINA).format(SimpleDateFormat(inPattern, Locale.CHINA).parse(date)!!)
    } catch (e: Exception) {
        // Unparseable input, or a bad pattern, returns the input unchanged.
        date
    }
}
