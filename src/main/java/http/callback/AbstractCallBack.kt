/*
 * Turns an OkHttp response or exception into subclass callbacks. succeed reads a 2xx body,
 * optionally caches the raw text, and hands it with the headers to the abstract succeed on the
 * calling thread. Non-2xx statuses, and exceptions passed to failed, reach onFail on the UI thread
 * instead.
 */
package http.callback

import cache.ACache
import com.google.gson.JsonParseException
import http.exception.HttpExceptionCode
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection
import okhttp3.Headers
import okhttp3.Response
import util.coroutines.doInUIThread
import util.extended.getApplication

abstract class AbstractCallBack<T>(val type:Type?) {
    @Throws(IOException::class)
    fun succeed(isCache: Boolean, cacheKey: String, response: Response) {
        val responses: String?
        if (validateResponse(response)) {
            // OkHttp bodies can be read only once, so the text is captured here and reused for
            // both the cache and the subclass; a null body reaches the subclass as an empty
            // string.
            response.body?.string().apply {
                responses = this
            }
            val initHeads = response.headers
            if (isCache) {
                // The raw body text is stored before the subclass parses it, so a body that later
                // fails to parse is still cached.
                ACache.get(getApplication()).put(cacheKey, responses)
            }
            succeed(responses ?: "", initHeads)
        } else {
            doInUIThread {
                // Status failures leave isNetworkError at its default of false, unlike every
                // branch of failed.
                onFail(response.message, response.code)
            }
        }
    }


    fun failed(e: Exception) {
        when (e) {
            is HttpsURLConnection -> {
                when {
                    e.responseCode == HttpExceptionCode.NET_404 -> {
                        doInUIThread {
                            onFail("服务器异常，请稍后再试!", e.responseCode, true)
                        }
                    }
                    else -> {
                        doInUIThread {
                            onFail("服务器异常，请稍后再试!", e.responseCode, true)
                        }
                    }
                }
            }
            is JsonParseException -> {
                doInUIThread {
                    onFail("数据解析错误!", HttpExceptionCode.NET_JSON_PARSE, true)
                }
            }
            is ConnectException, is SocketTimeoutException -> {
                doInUIThread {
                    onFail("网络不给力,请稍后重试!", HttpExceptionCode.NET_TIME_OUT, true)
                }
            }
            is UnknownHostException -> {
                doInUIThread {
                    onFail("网络不给力,请稍后重试!", HttpExceptionCode.NET_TIME_OUT, true)
                }
            }
            else -> {
                doInUIThread {
                    // Any other exception keeps its own message when present, and always reports
                    // -500 as the code.
                    onFail(e.message ?: "请求失败", -500, true)
                }
            }
        }
    }

    abstract fun succeed(responseData: String, headers: Headers)

    abstract fun onCacheResponse(response: T?)

    /**
     * Does nothing by default; subclasses override it to report errors.
     */
    open fun onFail(error: String, code: Int, isNetworkError: Boolean? = false) {

    }
    private fun validateResponse(response: Response): Boolean {
        return response.isSuccessful
    }

}
