/*
 * Builds a GET request whose params are URL-encoded into the query string.
 */
package http.request

import java.net.URLEncoder
import java.util.HashMap
import org.json.JSONException
import util.MD5Utils

class GetRequest<T>(url: String) : BaseRequest<T>(url) {

    @Throws(JSONException::class)
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        // With an empty map the URL stays as given, so no bare ? is added.
        if (params.isNotEmpty()) {
            builder.url(setGetParams(this.url, params))
        }

        return super.params(params)
    }

    private fun setGetParams(
        url: String,
        params: HashMap<String, String>
    ): String {
        val urlBuilder = StringBuilder(url)
        urlBuilder.append("?")
        for ((key, value) in params) {
            // Keys and values are URL encoded as UTF-8, so reserved characters stay inside their
            // parameter.
            urlBuilder.append("${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}&")
        }
        // Drops the trailing &. For example, "/list" with q="a b" and n=1 gives "/list?q=a+b&n=1",
        // in HashMap order.
        return if (urlBuilder.toString().endsWith("&"))
            urlBuilder.subSequence(0, urlBuilder.length - 1).toString()
        else
            urlBuilder.toString()
    }

    /**
     * The key uses the raw, unencoded pairs; for example, "/list" with n=1 hashes "/list.n.1".
     */
    override fun getUrlMd5(params: HashMap<String, String>?): String {
        var md5Source = url
        if (params != null) {
            for ((key, value) in params) {
                md5Source += ".$key.$value"
            }
        }
        return MD5Utils.MD5(md5Source)
    }
}
