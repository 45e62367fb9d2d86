// Replacement for the Alibaba Cloud OSS SDK (com.alibaba.sdk.android.oss): the completion callback.
package com.alibaba.sdk.android.oss.callback

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

interface OSSCompletedCallback<T1, T2> {
    fun onSuccess(request: T1, result: T2)

    fun onFailure(request: T1, clientException: ClientException?, serviceException: ServiceException?)
}
