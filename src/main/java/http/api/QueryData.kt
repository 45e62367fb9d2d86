/*
 * Collects a request's tag with its success, cached-success and failure callbacks; each callback
 * stays null until set, so callers must null-check before invoking.
 */
package http.api

/**
 * 请求参数信息
 */
class QueryData<R> {
    /**
     * 用于标定具体的业务逻辑方法
     *
     * 例如: http request
     */
    var tag: Any? = null

    /**
     * 请求成功操作
     */
    var onSuccessFun: ((SuccessData<R>) -> Unit)? = null

    /**
     * 缓存情况下请求成功处理
     */
    var onCacheFun: ((SuccessData<R>) -> Unit)? = null

    /**
     * 请求失败操作
     */
    var onFailFun: ((ErrorData) -> Unit)? = null

    /**
     * The JVM name is required because the property's own setter already compiles to this same
     * signature, and the two would otherwise clash.
     */
    @JvmName("onSuccess")
    fun setOnSuccessFun(function: (SuccessData<R>) -> Unit) { onSuccessFun = function }

    @JvmName("onCache")
    fun setOnCacheFun(function: (SuccessData<R>) -> Unit) { onCacheFun = function }

    @JvmName("onFail")
    fun setOnFailFun(function: (ErrorData) -> Unit) { onFailFun = function }
}
