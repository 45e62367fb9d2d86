// Replacement for the Alibaba Cloud OSS SDK (com.alibaba.sdk.android.oss): a running upload.
package com.alibaba.sdk.android.oss.internal

import okhttp3.Call

class OSSAsyncTask<T>(private val call: Call) {
    fun cancel() = call.cancel()
}
