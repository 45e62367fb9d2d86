package cache

import android.content.Context
import java.io.File

/**
 * A string cache kept as files in the app's cache folder, one file a key.
 */
class ACache private constructor(private val dir: File) {

    fun put(key: String, value: String?) {
        val file = file(key)
        // A null value removes the entry.
        if (value == null) file.delete() else file.writeText(value)
    }

    fun getAsString(key: String): String? = file(key).takeIf { it.isFile }?.readText()

    /**
     * Hex hash of the key plus its letters and digits cut to 40, so "a/b" maps to hash + "_ab" and
     * no path separator reaches the file name.
     */
    private fun file(key: String) = File(dir, key.hashCode().toString(16) + "_" + key.filter { it.isLetterOrDigit() }.take(40))

    companion object {
        @JvmStatic
        fun get(context: Context): ACache = ACache(File(context.cacheDir, "ACache").apply { mkdirs() })
    }
}
