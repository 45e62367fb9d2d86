// Replacement for Luban: only the members this app calls; compresses with Android's Bitmap.
package top.zibin.luban

import java.io.File

/** Told on the main thread when a launch()ed compression starts, ends, or fails. */
interface OnCompressListener {
    fun onStart()
    fun onSuccess(file: File)
    fun onError(e: Throwable)
}
