/*
 * Base view model bound to the ApiStores service at its HOST, with a shortcut that lets a request
 * run its own http call.
 */
package com.zx.station.base

import base.BaseViewModel
import com.zx.station.api.ApiStores
import http.api.BaseResponse
import http.api.QueryData
import http.request.BaseRequest
import io.reactivex.disposables.Disposable

/**
 * The app's view models: requests go to [ApiStores] at [ApiStores.HOST].
 */
open class YzViewModel : BaseViewModel<ApiStores>(ApiStores::class.java, ApiStores.HOST) {

    /**
     * Lets request.http { } call the base http(this, function); the extension gets its own JVM
     * name, httpExt.
     */
    @JvmName("httpExt")
    protected fun <T : Any> BaseRequest<BaseResponse<T>>.http(function: QueryData<T?>.() -> Unit) = http(this, function)

    protected fun addPool(disposable: Disposable) = disposable.addPool()
}
