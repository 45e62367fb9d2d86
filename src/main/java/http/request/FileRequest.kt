/*
 * Uploads one file as a multipart form POST, with the file under the image part and each param as
 * a text field.
 */
package http.request

import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import util.MD5Utils

/**
 * Function:图片请求
 */

class FileRequest<T>(
    url: String,
    val file: File
) : BaseRequest<T>(url) {

    @Throws(JSONException::class)
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        builder.post(setPostParams(params, file))
        return super.params(params)
    }

    private fun setPostParams(params: HashMap<String, String>, file: File): RequestBody {
        // The file part is always sent with the image/png media type, whatever the file holds.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //将Key/Value键值对添加到请求体当中
        builder.addFormDataPart(
            "image",
            file.name ?: "file-name",
            file.asRequestBody("image/png".toMediaTypeOrNull())
        )
        for ((key, value) in params) {
            builder.addFormDataPart(key, value)
        }

        return builder.build()
    }

    /**
     * The key covers only the URL and params, not the file. So a second upload to the same URL
     * with equal params is dropped while the first is in flight.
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
