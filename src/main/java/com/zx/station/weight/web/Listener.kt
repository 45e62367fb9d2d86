/*
 * Fluent wrapper over a WebListener: each method stores its callback in the matching WebListener
 * property and returns the same wrapper so calls chain, and a repeated call for one event replaces
 * the earlier callback.
 */
package com.zx.station.weight.web

import widget.web.WebListener

class Listener(private val webListener: WebListener) {
    fun onTitle(onTitleFun: ((String) -> Unit)): Listener {
        webListener.onTitle = onTitleFun
        return this
    }

    fun onError(onErrorFun: (() -> Unit)): Listener {
        webListener.onError = onErrorFun
        return this
    }

    fun onLoadFinish(onLoadFinishFun: (() -> Unit)): Listener {
        webListener.onLoadFinish = onLoadFinishFun
        return this
    }

    fun onFinish(onFinishFun: (() -> Unit)): Listener {
        webListener.onFinish = onFinishFun
        return this
    }

    fun loginOut(loginOutFun: (() -> Unit)): Listener {
        webListener.loginOut = loginOutFun
        return this
    }
}
