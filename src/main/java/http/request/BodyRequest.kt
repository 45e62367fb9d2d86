/*
 * Sends a POST whose JSON body is bodyData merged with the params map, keyed for deduplication by
 * URL, params and body.
 */
package http.request

import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import util.MD5Utils

class BodyRequest<T>(
        url: String,
        val bodyData: String
) : BaseRequest<T>(url) {

    private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()

    @Throws(JSONException::class)
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        // The POST body is attached only when params() is called.
        builder.post(setPostParams(params))
        return super.params(params)
    }

    private fun setPostParams(params: HashMap<String, String>): RequestBody {
        // bodyData must be a JSON object or this throws JSONException. Params overwrite equal
        // keys: body {"a":"1"} with params a=2 and b=3 gives a=2 and b=3.
        val json = JSONObject(bodyData)
        for ((key, value) in params) {
            json.put(key, value)
        }
        return json.toString().toRequestBody(MEDIA_TYPE)
    }

    override fun getUrlMd5(params: HashMap<String, String>?): String {
        var md5Source = url
        if (params != null) {
            for ((key, value) in params) {
                md5Source += ".$key.$value"
            }
            md5Source += bodyData ?: null
        }
        return MD5Utils.MD5(md5Source)
    }
}
