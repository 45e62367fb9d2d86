/*
 * Sends request parameters as a form-encoded POST body and hashes the URL plus parameters into an
 * MD5 key; params() sets the body on the inherited builder before passing the same map to the base
 * class.
 */
package http.request

import okhttp3.FormBody
import okhttp3.RequestBody
import util.MD5Utils

class PostRequest<T>(url: String) : BaseRequest<T>(url) {
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        builder.post(setPostParams(params))
        return super.params(params)
    }

    private fun setPostParams(params: HashMap<String, String>): RequestBody {
        val builder = FormBody.Builder()
        for ((key, value) in params) {
            builder.add(key, value)
        }
        return builder.build()
    }

    override fun getUrlMd5(params: HashMap<String, String>?): String {
        var url = this.url
        if (params != null) {
            for ((key, value) in params) {
                // For example, url "u" with {a=1} hashes "u.a.1", and null params hash the bare
                // url.
                url += "." + key + "." + value
            }
        }
        return MD5Utils.MD5(url)
    }
}
