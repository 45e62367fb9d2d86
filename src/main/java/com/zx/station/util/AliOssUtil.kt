/*
 * Uploads files to Alibaba Cloud OSS through a client whose request signatures come from a
 * function the caller supplies. init must run before putFile, and dispose drops the client, after
 * which putFile starts nothing. Upload results arrive in the SDK callback and are handed to the
 * caller's success or fail function on the UI thread.
 */
package com.zx.station.util

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import java.io.File

import user.UserUtil

import util.coroutines.doInUIThread
import util.extended.application

class AliOssUtil {
    private var oss: OSS? = null

    /**
     * Signing is fully delegated: each string the SDK needs signed is passed to black, and its
     * return value is used as the signature.
     */
    fun init(black: (String) -> String) {
        val credentialProvider = object : OSSCustomSignerCredentialProvider() {
            override fun signContent(content: String): String = black(content)
        }

        oss = OSSClient(application, "oss-cn-qingdao.aliyuncs.com", credentialProvider)
    }

    fun dispose() {
        oss = null
    }

    /**
     * 上传文件
     */
    fun putFile(file: File, uploadSuccess: (String) -> Unit, uploadFail: (String) -> Unit): OSSAsyncTask<PutObjectResult>? {
        // The object key joins the current user's id and the file name, so user 42 uploading a.jpg
        // gives 42-a.jpg. This key is what uploadSuccess receives.
        val path = "${UserUtil.get().user.id}-${file.name}"
        var task: OSSAsyncTask<PutObjectResult>? = null
        try {
            val put = PutObjectRequest("example-bucket", path, file.absolutePath)
            task = oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    doInUIThread {
                        uploadSuccess(path)
                    }
                }

                override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                    doInUIThread {
                        // A client-side error message takes precedence over a service error when
                        // both are present.
                        when {
                            clientException != null -> uploadFail("阿里云：${clientException.message}")
                            serviceException != null -> uploadFail("阿里云：${serviceException.message}")
                            else -> uploadFail("阿里云：未知异常")
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadFail("阿里云：${e.message}")
        }
        // This is null when the client is absent or request setup threw. When the client is
        // absent, neither callback runs.
        return task
    }
}
