/*
 * Holds the builder state shared by GET, JSON body and file requests, and runs them asynchronously
 * on the shared OkHttp client. Callers chain params, headers, tag and cache, then call
 * executeCallBack. That call is skipped while an identical request, identified by the subclass's
 * MD5 key, is still in flight. With caching on, any stored entry goes to onCacheResponse before
 * the network call. The raw response then goes to the callback's succeed together with the cache
 * key.
 */
package http.request

import cache.ACache
import http.OkHttpUtil
import http.callback.JsonCallBack
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import util.GsonUtil
import util.extended.getApplication

/**
 * Function:基础请求
 */

abstract class BaseRequest<T>(protected val url: String) {

    /**
     * This is the type used to parse the cached JSON; while it is null, getCache always returns
     * null.
     */
    var returnType: Type? = null
    protected var builder: Request.Builder = Request.Builder()
    private var okHttpClient: OkHttpClient = OkHttpUtil.instance.getOkHttpClient()
    private var params: HashMap<String, String>? = null
    private var tag: Any? = null
    private var isNeedCache: Boolean = false
    private var cacheKey: String = ""

    init {
        builder.url(url)
    }

    /**
     * 设置参数
     */
    @Throws(JSONException::class)
    open fun params(params: HashMap<String, String>): BaseRequest<T> {
        this.params = params
        return this
    }

    /**
     * 设置请求头
     */
    fun headers(headers: HashMap<String, String>): BaseRequest<T> {
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        return this
    }

    /**
     * 回调执行
     */
    fun executeCallBack(jsonCallBack: JsonCallBack<T>) {
        val urlMd5 = getUrlMd5(params)
        // A duplicate call returns without invoking any callback; the key is freed again in both
        // OkHttp callbacks.
        if (OkHttpUtil.instance.queryingUrl.contains(urlMd5)) return
        OkHttpUtil.instance.queryingUrl.add(urlMd5)

        if (isNeedCache) {
            jsonCallBack.onCacheResponse(getCache(urlMd5))
        }
        okHttpClient.newCall(builder.apply { if (tag != null) tag(tag!!) }.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                OkHttpUtil.instance.queryingUrl.remove(urlMd5)
                if (!call.isCanceled()) {
                    jsonCallBack.failed(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                OkHttpUtil.instance.queryingUrl.remove(urlMd5)
                // Only getCache sets cacheKey, so this flag can be true only when cache() was
                // enabled before executeCallBack ran.
                jsonCallBack.succeed(isNeedCache && cacheKey.isNotEmpty(), cacheKey, response)
            }
        })
    }

    private fun getCache(urlKey: String): T? {
        cacheKey = urlKey
        val json: String? = ACache.get(getApplication()).getAsString(cacheKey)
        var entity: T? = null
        try {
            if (returnType != null && json != null) {
                entity = GsonUtil.gson.fromJson<T>(json, returnType)
            }
        } catch (e: Exception) {
        }
        return entity
    }

    /**
     * 获取 Url md5
     */
    abstract fun getUrlMd5(params: HashMap<String, String>?): String

    /**
     * 设置Tag，用于标志请求
     */
    fun tag(tag: Any): BaseRequest<T> {
        this.tag = tag
        return this
    }

    /**
     * 开启请求缓存
     */
    fun cache(): BaseRequest<T> {
        this.isNeedCache = true
        return this
    }

}
