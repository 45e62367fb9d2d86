/*
 * Serves as a base ViewModel that gets an API service of type R from CreateServiceFactory. http
 * lets a caller fill a QueryData with callbacks, then runs the request and sends success, cached
 * and failed results to them. By default, requests are tagged with the view model and Rx
 * subscriptions are pooled under one per-instance tag, so onCleared cancels and disposes both.
 */
package base

import androidx.lifecycle.ViewModel
import com.xuexiang.rxutil2.rxjava.DisposablePool
import constants.ConstantsCommon
import http.CreateServiceFactory
import http.OkHttpUtil
import http.api.BaseResponse
import http.api.ErrorData
import http.api.QueryData
import http.api.SuccessData
import http.callback.JsonCallBack
import http.request.BaseRequest
import io.reactivex.disposables.Disposable
import user.UserUtil
import util.MMKVUtil

/**
 * MVVM中ViewModel基类
 */
abstract class BaseViewModel<out R : Any>(rClass: Class<R>, baseUrl: String) : ViewModel() {

    /**
     * API网络访问层
     */
    protected val apiStores: R = CreateServiceFactory.createService(rClass, baseUrl)

    /**
     * One tag per view model instance, shared by every Rx subscription added through addPool by
     * default.
     */
    private val viewModelTag get() = "${javaClass.name}-${System.identityHashCode(this)}-tag"

    override fun onCleared() {
        super.onCleared()
        // 关闭网络请求
        OkHttpUtil.instance.cancelTag(this)
        // RxJava关闭处理
        disposeRx(viewModelTag)
    }

    /**
     * 网络请求
     * cache 数据回显
     */
    protected fun <T : Any> http(
        request: BaseRequest<BaseResponse<T>>,
        function: QueryData<T?>.() -> Unit
    ) {
        val queryData = QueryData<T?>()

        // The view model is the default tag, so cancelTag(this) in onCleared can stop the call.
        // The builder may replace it, and a null tag leaves the request untagged.
        queryData.tag = this
        queryData.function()
        queryData.tag?.apply { request.tag(this) }

        request.executeCallBack(object : JsonCallBack<BaseResponse<T>>(request.returnType) {
            override fun onSuccess(t: BaseResponse<T>, json: String) {
                // A non-empty token in any response replaces the stored one, even when errorCode
                // is nonzero.
                t.token?.apply { if (this.isNotEmpty()) MMKVUtil.instance().setString(ConstantsCommon.token, this) }

                // An errorCode of 0 is success. Any other code goes to onFailFun, after a forced
                // logout if the code is in logoutCodeArray.
                if (t.errorCode == 0) {
                    queryData.onSuccessFun?.invoke(SuccessData(t.results, t))
                } else {
                    if (t.errorCode in ConstantsCommon.logoutCodeArray) {
                        UserUtil.log("BaseViewModel1401--本地token:${if (MMKVUtil.instance().token.isNullOrEmpty()) "empty" else "***"}")
                        UserUtil.get().logout()
                    }
                    queryData.onFailFun?.invoke(ErrorData(t.errorCode, t.errorStr))
                }
            }

            // Cached data reaches onCacheFun only when errorCode is 0; a null or failed cache
            // entry is ignored.
            override fun onCacheResponse(response: BaseResponse<T>?) {
                response?.apply {
                    if (this.errorCode == 0) {
                        queryData.onCacheFun?.invoke(SuccessData(this.results, this))
                    }
                }
            }

            // Server errors above build ErrorData without isNetworkError; only this path passes
            // it.
            override fun onFail(error: String, code: Int, isNetworkError: Boolean?) {
                queryData.onFailFun?.invoke(ErrorData(code, error, isNetworkError))
            }
        })
    }

    /**
     * 扩展方法:添加RxJava队列
     */
    protected fun Disposable.addPool(tagName: String = viewModelTag) {
        DisposablePool.get().add(this, tagName)
    }

    /**
     * RxJava关闭处理
     */
    protected fun disposeRx(tagName: String = viewModelTag) {
        DisposablePool.get().remove(tagName)
    }

}
