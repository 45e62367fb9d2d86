package util

import util.extended.isMobileSimple

/**
 * A null input is not a mobile number.
 */
object RegexUtils {
    /**
     * Whether [input] is an 11-digit mobile number starting with 1.
     */
    @JvmStatic
    fun isMobileSimple(input: CharSequence?): Boolean = input?.toString()?.isMobileSimple() == true
}
