/*
 * Uploads a file to Qiniu first and retries through Alibaba Cloud OSS if that fails, passing the
 * caller a provider tag plus the result string. Each Qiniu attempt requests a new token from the
 * API. The OSS client is set up once, at construction, with a signature callback.
 */
package com.zx.station.base

import com.zx.station.util.AliOssUtil
import com.zx.station.util.QiniuUtil
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class UploadViewModel : ExpressViewModel() {
    private val aliOssUtil: AliOssUtil

    init {
        // runBlocking holds whichever thread invokes this callback until the signature request
        // completes.
        aliOssUtil = AliOssUtil().apply { init { runBlocking { getOssSignature(it) } } }
    }

    fun upload(file: File?, uploadSuccess: (String, String) -> Unit, uploadFail: (String) -> Unit) {
        // A null file counts as success with two empty strings, so callers continue without
        // uploading.
        if (file == null) {
            uploadSuccess.invoke("", "")
        } else {
            // Falls back to OSS when the Qiniu upload fails
            uploadQiniu(file, uploadSuccess = uploadSuccess, uploadFail = {
                uploadOSS(file, uploadSuccess) { uploadFail(it) }
            })
        }
    }

    protected fun uploadQiniu(
        file: File,
        uploadSuccess: (String, String) -> Unit,
        uploadFail: (String) -> Unit
    ) {
        http(apiStores.qiniuToken()) {
            setOnSuccessFun {
                // A missing token becomes an empty string, and the upload is still attempted.
                val token = it.result?.token.orEmpty()
                QiniuUtil.get().upload(file, token, { uploadSuccess("QINIU", it) }, {}, uploadFail)
            }
            setOnFailFun {
                // When called from upload, this failure triggers the OSS fallback.
                uploadFail.invoke(it.error)
            }
        }
    }

    private fun uploadOSS(file: File, uploadSuccess: (String, String) -> Unit, uploadFail: (String) -> Unit) {
        aliOssUtil.putFile(file, { uploadSuccess("OSS", it) }, { uploadFail(it) })
    }

    internal suspend fun getOssSignature(content: String): String =
        suspendCoroutine {
            http(apiStores.getOssSignature(content)) {
                setOnSuccessFun { res ->
                    it.resume(res.result?.signature.orEmpty())
                }
                setOnFailFun { err ->
                    it.resume("")
                }
            }
        }
}
