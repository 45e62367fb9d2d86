/*
 * Compresses images with Luban and uploads files to Qiniu storage, reporting results through
 * callbacks. One lazily created instance is shared through get(), so every caller shares one
 * cancellation flag. cancel() sets the flag, the upload's cancellation signal polls it, and each
 * new upload clears it. zipUpload chains compression, a token stream and the upload into one Rx
 * pipeline, and the caller keeps its Disposable.
 */
package com.zx.station.util

import android.text.TextUtils
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.zx.station.bean.RxQiniu
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rx.AndroidScheduler
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import user.UserUtil
import util.extended.application
import util.toast
import java.io.File
import java.util.Locale

class QiniuUtil {

    private var isCancelled = false

    private object QiniuHolder {
        val INSTANCE: QiniuUtil by lazy { QiniuUtil() }
    }

    companion object {
        @JvmStatic
        fun get(): QiniuUtil {
            return QiniuHolder.INSTANCE
        }
    }

    fun cancel() {
        isCancelled = true
    }

    /**
     * 压缩图片
     */
    fun zipImage(photos: String, zipSuccess: (File?) -> Unit) {
        // An empty path skips compression and reports null.
        if (photos.isNotEmpty()) {
            // Paths that are empty or end in .gif in any letter case fail the filter and are not
            // compressed.
            Luban.with(application).load(photos).ignoreBy(100).filter {
                !(TextUtils.isEmpty(it) || it.lowercase(Locale.ROOT).endsWith(".gif"))
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    zipSuccess(file)
                }

                override fun onError(e: Throwable) {
                    // When compression fails, the original file is reported instead, so a
                    // non-empty path always yields a file.
                    zipSuccess(File(photos))
                }
            }).launch()
        } else {
            zipSuccess(null)
        }
    }

    /**
     * 七牛上传
     */
    fun upload(
        file: File,
        token: String,
        uploadSuccess: (String) -> Unit,
        uploadProgress: ((Double) -> Unit)? = null,
        uploadFail: ((String) -> Unit)?
    ) {
        isCancelled = false
        val uploadManager = UploadManager()
        // The storage key joins the current user id and the file name, so user 42 and photo.jpg
        // give 42-photo.jpg.
        uploadManager.put(
            file,
            "${UserUtil.get().user.id}-${file.name}",
            token,
            UpCompletionHandler { _, info, _ ->
                if (info?.isOK == true) {
                    // On success, the callback gets the name field of the JSON response.
                    uploadSuccess(info.response?.optString("name").toString())
                } else {
                    val errorInfo = "上传失败"
                    // Without a failure callback, the error is shown as a toast. The message is
                    // Qiniu's error text, or the fallback when there is none, prefixed with 七牛：.
                    uploadFail?.invoke("七牛：${info?.error ?: errorInfo}") ?: toast("七牛：${info?.error ?: errorInfo}")
                }
            },
            UploadOptions(null, null, false, { _, percent ->
                uploadProgress?.invoke(
                    percent
                )
            }) { isCancelled }
        )
    }

    /**
     * 单个七牛上传
     */
    fun zipUpload(
        file: File, observableToken: Observable<String>, uploadSuccess: (String) -> Unit, uploadFail: ((String) -> Unit)?
    ): Disposable {
        // Pairs the file, compressed synchronously on the io scheduler, with the first token. The
        // file source emits once, so at most one upload runs, and it starts on the main thread.
        val disposable = Observable.zip(//框架合并
            Observable.just(file).observeOn(Schedulers.io()).map { Luban.with(application).load(file).get(file.path) },
            observableToken, { t1, t2 ->
                RxQiniu(t1, t2)
            }).observeOn(AndroidScheduler.mainThread()).flatMap { qiniu ->//合并后执行，相当于上一个回调返回值
            Observable.create<String> { fl ->
                upload(
                    qiniu.zipFile,
                    qiniu.token,
                    { fl.onNext(it);fl.onComplete() },
                    uploadFail = { fl.onError(NullPointerException(it)) })
            }
        }.subscribe({ uploadSuccess(it) }, {
            // Upload failures arrive wrapped in an exception that carries their message, and
            // errors mentioning OutputStream are reported as a file read failure.
            if (it.message?.contains("OutputStream") == true) uploadFail?.invoke("文件读取失败") else uploadFail?.invoke(it.message.orEmpty())
        })

        return disposable
    }
}
