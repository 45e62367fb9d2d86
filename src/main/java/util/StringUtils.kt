package util

/**
 * Surrounding spaces are trimmed; null, blank or text like "1a" gives 0.0.
 */
object StringUtils {
    /**
     * The number in [string], or 0 when it holds none.
     */
    @JvmStatic
    fun toDouble(string: String?): Double = string?.trim()?.toDoubleOrNull() ?: 0.0
}
