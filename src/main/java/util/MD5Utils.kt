package util

import java.security.MessageDigest

/**
 * Each byte formats as two hex digits, so the result is always 32 characters.
 */
object MD5Utils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [text].
     */
    @JvmStatic
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
