// Replacement for the Qiniu upload SDK (com.qiniu.android.storage): only the members this app calls.
// It reaches no cloud: put() sends the file with OkHttp as a multipart POST to the app's backend
// stand-in (<station.api.host>/upload) and hands the backend's JSON answer {"key", "url"} back.
package com.qiniu.android.storage

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

class UploadManager {

    /**
     * Uploads [file] under [key]; [complete] is called on the main thread with the backend's key,
     * the outcome and its JSON answer. A cancelled upload sends nothing and completes with an error.
     */
    fun put(file: File, key: String?, token: String?, complete: UpCompletionHandler, options: UploadOptions?) {
        if (options?.cancellationSignal?.isCancelled() == true) {
            finish(key, ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user", null), complete, options)
            return
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody(null))
            .apply { key?.let { addFormDataPart("key", it) } }
            .apply { token?.let { addFormDataPart("token", it) } }
            .build()
        val url = System.getProperty("station.api.host", "https://api.example") + "/upload"
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(key, ResponseInfo(ResponseInfo.NETWORK_ERROR, e.message ?: e.toString(), null), complete, options)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                val json = runCatching { JSONObject(text) }.getOrNull()
                val info = if (response.isSuccessful && json != null) ResponseInfo(response.code, null, json)
                else ResponseInfo(response.code, "HTTP ${response.code} $text", json)
                finish(json?.optString("key")?.takeIf { it.isNotEmpty() } ?: key, info, complete, options)
            }
        })
    }

    private fun finish(key: String?, info: ResponseInfo, complete: UpCompletionHandler, options: UploadOptions?) {
        main.post {
            // Progress is reported only once, as 1.0, after a successful upload; the Qiniu SDK
            // reports it repeatedly as the bytes are sent.
            if (info.isOK) options?.progressHandler?.progress(key, 1.0)
            complete.complete(key, info, info.response)
        }
    }

    private companion object {
        val client by lazy { OkHttpClient() }
        val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
