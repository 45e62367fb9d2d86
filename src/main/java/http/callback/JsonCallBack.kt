/*
 * Reads a JSON response body by its integer errorCode field and routes it to the subclass
 * callbacks. A code of 0 deserializes the whole body into T with Gson and posts it to onSuccess on
 * the UI thread. T comes from the constructor type, or else from the subclass's type argument. Any
 * other code posts errorStr and the code to onFail. Before that, code 1401 logs the user out,
 * while other codes store any non-empty token field. A body that fails to parse also has its token
 * stored, then goes to failed.
 */
package http.callback

import constants.ConstantsCommon
import http.api.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Headers
import org.json.JSONObject
import user.UserUtil
import util.GsonUtil
import util.MMKVUtil
import util.coroutines.doInUIThread
import util.extended.tryCatch

abstract class JsonCallBack<T>(type: Type? = null) : AbstractCallBack<T>(type) {

    override fun onCacheResponse(response: T?) {}

    override fun succeed(responseData: String, headers: Headers) {
        tryCatch({
        val jsonObject = JSONObject(responseData)
        // optInt yields 0 when the field is missing, so a body without errorCode takes the success
        // branch.
        val errorCode = jsonObject.optInt("errorCode")
        when (errorCode) {
            0 -> {
                var tempEntity: T? = null
                type?.let {
                    tempEntity = GsonUtil.gson.fromJson(responseData, it)
                } ?: run {
                    // No explicit type given: use the subclass's generic type argument
                    val genericSuperclass: Type = javaClass.genericSuperclass
                    // The type argument must be a plain class such as JsonCallBack<User>. A
                    // generic argument like List<User> makes this cast throw, which sends control
                    // to the error handler below.
                    val type: Type = (genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
                    tempEntity = GsonUtil.gson.fromJson(responseData, type)
                }
                (tempEntity as? BaseResponse<*>)?.json = responseData
                doInUIThread { onSuccess(tempEntity as T, responseData) }
            }

            else -> {
                if (errorCode == 1401) {
                    UserUtil.log("JsonCallBack1401--" + "本地token:" + (if (MMKVUtil.instance().token.isNullOrEmpty()) "empty" else "present"))
                    UserUtil.get().logout()
                } else {
                    tryCatch {
                        val token = jsonObject.optString("token")
                        if (token.isNotEmpty()) {
                            MMKVUtil.instance().setString(ConstantsCommon.token, token)
                        }
                    }
                }

                doInUIThread { onFail(jsonObject.optString("errorStr") ?: "", errorCode) }
            }
        }
        },{
            tryCatch {
                val token = JSONObject(responseData).optString("token")
                if (token.isNotEmpty()) {
                    MMKVUtil.instance().setString(ConstantsCommon.token, token)
                }
            }
            failed(it)
        })
    }

    abstract fun onSuccess(response: T, json: String)
}
