// Replacement for Luban: only the members this app calls; compresses with Android's Bitmap.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

/**
 * Image compression: decodes with BitmapFactory (sampled down so the long side is at most
 * [MAX_SIDE]) and writes a JPEG into the cache dir's "luban_disk_cache". Files of at most ignoreBy
 * KB, and paths the filter rejects, are handed back as they are.
 */
class Luban private constructor(private val context: Context) {

    private val paths = ArrayList<String>()
    private var ignoreKb = 100
    private var predicate: (String) -> Boolean = { true }
    private var listener: OnCompressListener? = null

    fun load(path: String): Luban = apply { paths.add(path) }

    fun load(file: File): Luban = apply { paths.add(file.absolutePath) }

    /** Files of at most [kb] KB are not compressed. */
    fun ignoreBy(kb: Int): Luban = apply { ignoreKb = kb }

    /** Only paths for which [predicate] is true are compressed. */
    fun filter(predicate: (String) -> Boolean): Luban = apply { this.predicate = predicate }

    fun setCompressListener(listener: OnCompressListener): Luban = apply { this.listener = listener }

    /** Compresses each loaded path on a worker thread; results go to the listener on the main thread. */
    fun launch() {
        val main = Handler(Looper.getMainLooper())
        for (path in paths.toList()) {
            main.post { listener?.onStart() }
            Thread {
                try {
                    val out = compress(path)
                    main.post { listener?.onSuccess(out) }
                } catch (e: Throwable) {
                    main.post { listener?.onError(e) }
                }
            }.start()
        }
    }

    /** Compresses [path] on the calling thread and returns the result. */
    @Throws(IOException::class)
    fun get(path: String): File = compress(path)

    private fun compress(path: String): File {
        val source = File(path)
        if (!source.isFile) throw IOException("no such image: $path")
        if (!predicate(path) || source.length() <= ignoreKb * 1024L) return source

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("cannot decode image: $path")

        val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
        try {
            target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        } finally {
            bitmap.recycle()
        }
        return target
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}
