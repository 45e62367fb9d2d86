// Replacement for the Alibaba Cloud OSS SDK (com.alibaba.sdk.android.oss): only the members this app
// calls. It reaches no cloud: asyncPutObject sends the file with OkHttp as a multipart POST to the
// app's backend stand-in (<station.api.host>/upload) and reports through OSSCompletedCallback.
package com.alibaba.sdk.android.oss

import android.content.Context
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

interface OSS {
    fun asyncPutObject(
        request: PutObjectRequest,
        completedCallback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ): OSSAsyncTask<PutObjectResult>
}

/** The endpoint and signer are kept but not used: every upload goes to the backend stand-in. */
class OSSClient(
    context: Context,
    val endpoint: String,
    val credentialProvider: OSSCustomSignerCredentialProvider
) : OSS {

    /** The callback is called on OkHttp's thread, as the SDK calls it off the main thread. */
    override fun asyncPutObject(
        request: PutObjectRequest,
        completedCallback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ): OSSAsyncTask<PutObjectResult> {
        val file = File(request.uploadFilePath)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody(null))
            .addFormDataPart("bucket", request.bucketName)
            .addFormDataPart("object", request.objectKey)
            .build()
        // Unlike the OSS SDK, which puts the object to the bucket at endpoint, this posts to the
        // station.api.host system property plus /upload, or to the fixed default host when that is
        // unset.
        val url = System.getProperty("station.api.host", "https://api.example") + "/upload"
        val call = client.newCall(Request.Builder().url(url).post(body).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                completedCallback.onFailure(request, ClientException(e.message ?: e.toString(), e), null)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) completedCallback.onSuccess(request, PutObjectResult(response.code, text))
                else completedCallback.onFailure(request, null, ServiceException(response.code, "HTTP ${response.code} $text"))
            }
        })
        return OSSAsyncTask(call)
    }

    private companion object {
        val client by lazy { OkHttpClient() }
    }
}

/** A failure on the phone's side (no network, unreadable file). */
class ClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The server answered with an error status. */
class ServiceException(val statusCode: Int, message: String?) : Exception(message)
