package http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries: the app answers in JSON.
 */
class ComHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request that already sets Accept keeps its own value.
        if (request.header("Accept") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
