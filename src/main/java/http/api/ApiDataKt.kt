/*
 * Turns a configuration lambda into a request. `getBaseApiData` concatenates `baseUrl` and `url`
 * as plain strings and applies the lambda to a fresh ApiData. `query` then picks the request type
 * and copies the parameters and headers into it.
 */
@file:JvmName("ApiDataKt")

package http.api

import http.HttpMethod
import http.OkHttpUtil
import http.request.BaseRequest
import http.request.BodyRequest
import http.request.FileRequest
import http.request.GetRequest
import org.json.JSONException

@Throws(JSONException::class)
fun <T : Any> getBaseApiData(baseUrl: String, url: String, block: ApiData.() -> Unit): BaseRequest<T> {
    val data = ApiData(baseUrl + url)
    block.invoke(data)
    return data.query()
}

@Throws(JSONException::class)
private fun <T : Any> ApiData.query():BaseRequest<T> {
    // For POST, `bodyData` takes priority over `file`. If both are set, a BodyRequest is built and
    // the file is ignored. If neither is set, a plain post request is used.
    val query: BaseRequest<T> = when (method) {
        HttpMethod.GET -> GetRequest<T>(url)
        HttpMethod.POST -> {
            if (bodyData != null) {
                // `!!` is needed because mutable properties cannot be smart-cast after the null
                // check.
                BodyRequest<T>(url, bodyData!!)
            } else if (file != null) {
                FileRequest<T>(url, file!!)
            } else {
                OkHttpUtil.post<T>(url)
            }
        }
    }
    // Parameters and headers are applied after construction on every branch, GET included.
    query.params(paramsData)
    query.headers(headsData)
    return query
}
