/*
 * Builds one shared OkHttpClient with a header interceptor on the network chain and equal read,
 * write and connect timeouts. The client is reached through the lazily created `instance`. The
 * companion factories `get` and `post` create typed request builders for a URL. `cancelTag` looks
 * at the client's dispatcher and cancels every queued or running call whose request tag equals the
 * given object.
 */
package http

import http.interceptor.ComHeaderInterceptor
import http.request.GetRequest
import http.request.PostRequest
import io.reactivex.Observable
import okhttp3.OkHttpClient
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class OkHttpUtil {
    private val okHttpClient: OkHttpClient

    /**
     * 正在进行中的请求的Url被保存
     */
    var queryingUrl: MutableList<String> = Collections.synchronizedList(LinkedList<String>())

    init {
        val builder = OkHttpClient.Builder()
        //开启请求头拦截器
        builder.addNetworkInterceptor(ComHeaderInterceptor())

        // 10000 ms gives 10 seconds for each of the three timeouts.
        builder.readTimeout(DEFAULT_MILLI_SECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_MILLI_SECONDS, TimeUnit.MILLISECONDS)
        builder.connectTimeout(DEFAULT_MILLI_SECONDS, TimeUnit.MILLISECONDS)
        okHttpClient = builder.build()
    }


    /**
     * 根据TAG取消请求
     */
    fun cancelTag(tag: Any) {

        val dispatcher = okHttpClient.dispatcher

        val queuedCalls = dispatcher.queuedCalls()
        val runningCalls = dispatcher.runningCalls()

        // Queued calls are emitted before running ones, and each call is compared by `==` on its
        // tag, so equal tags match even when they are different objects.
        Observable.concat(Observable.fromIterable(queuedCalls), Observable.fromIterable(runningCalls))
            .filter { call -> (call.request().tag() == tag) }
            .subscribe { call -> call.cancel() }
    }


    private object OkHttpUtilHolder {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to `instance` still
         * build only one client.
         */
        val INSTANCE by lazy { OkHttpUtil() }
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }


    companion object {

        private const val DEFAULT_MILLI_SECONDS = 10000L

        val instance: OkHttpUtil
            get() = OkHttpUtilHolder.INSTANCE


        /**
         * Because it is an operator, callers can write `OkHttpUtil[url]` as well as
         * `OkHttpUtil.get(url)`.
         */
        operator fun <T> get(url: String): GetRequest<T> {
            return GetRequest(url)
        }

        fun <T> post(url: String): PostRequest<T> {
            return PostRequest(url)
        }


    }


}
