package com.zx.station.weight.web

import widget.web.WebListener

/**
 * Fluent wrapper over WebListener: each setter stores the callback there and returns this, so
 * several handlers can be registered in one chained expression.
 */
class Listener(private val webListener: WebListener) {
    fun onTitle(onTitleFun: ((String) -> Unit)): Listener {
        webListener.setOnTitle(onTitleFun)
        return this
    }

    fun onError(onErrorFun: (() -> Unit)): Listener {
        webListener.setOnError(onErrorFun)
        return this
    }

    fun onLoadFinish(onLoadFinishFun: (() -> Unit)): Listener {
        webListener.setOnLoadFinish(onLoadFinishFun)
        return this
    }

    fun onFinish(onFinishFun: (() -> Unit)): Listener {
        webListener.setOnFinish(onFinishFun)
        return this
    }

    fun loginOut(loginOutFun: (() -> Unit)): Listener {
        webListener.setLoginOut(loginOutFun)
        return this
    }
}
