// Replacement for RxDownload4: only the members this app calls; downloads with OkHttp.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

/** Bytes written so far and the whole size (-1 when the server does not say). */
class Progress(val downloadSize: Long, val totalSize: Long)

private val client by lazy { OkHttpClient() }

/**
 * Downloads the task's url with OkHttp into savePath/saveName, emitting [Progress] as it goes and
 * completing when the file is whole. Runs on the io scheduler; disposing cancels the call. The
 * bytes go to a ".download" file first, renamed when done, so a broken download leaves no file.
 */
fun Task.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val name = saveName.ifEmpty { url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" } }
    val dir = File(savePath)
    val target = File(dir, name)
    val partial = File(dir, "$name.download")
    // Each call fetches the whole file anew with no Range header, so an interrupted download is
    // not resumed, unlike RxDownload4, which resumes one.
    val call = client.newCall(Request.Builder().url(url).build())
    emitter.setCancellable { call.cancel() }
    try {
        call.execute().use { response: Response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            val total = body.contentLength()
            if (!dir.exists()) dir.mkdirs()
            var done = 0L
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var lastEmit = -1L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (done - lastEmit >= 64 * 1024) {
                            lastEmit = done
                            emitter.onNext(Progress(done, total))
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!partial.renameTo(target)) throw IOException("cannot write $target")
            emitter.onNext(Progress(done, total))
            emitter.onComplete()
        }
    } catch (e: Throwable) {
        partial.delete()
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
