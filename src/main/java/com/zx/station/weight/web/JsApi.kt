/*
 * Exposes native functions to the page through DSBridge: each method receives the page's argument
 * and a `CompletionHandler` for the reply. Most of them answer at once from stored or device data.
 * Those that open pages or fire `webListener` callbacks post the work to the UI thread instead.
 * `activity` may be null, in which case activity-based answers fall back to null or 0.
 */
package com.zx.station.weight.web

import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zx.station.page.web.openWeb

import org.json.JSONObject

import user.UserUtil

import util.DensityUtil
import util.DeviceUtil
import util.MMKVUtil
import util.toast
import util.coroutines.doInUIThread
import util.extended.isPackageInstall

import wendu.dsbridge.CompletionHandler

import widget.web.WebListener

/**
 * Describe: JS 获取Android
 */
@Suppress("unused")
class JsApi(private val activity: AppCompatActivity?, private val webListener: WebListener?) {
    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(msg: Any, handler: CompletionHandler<JSONObject>) {
        // Answers with the stored user JSON, or an empty object when nothing is stored; a stored
        // string that is not valid JSON makes the `JSONObject` constructor throw.
        handler.complete(JSONObject(MMKVUtil.instance().getString("USER_JSON", "").takeUnless { it.isNullOrEmpty() } ?: "{}"))
    }

    /**
     * 检测app是否安装
     */
    @JavascriptInterface
    fun isPackageInstall(msg: Any, handler: CompletionHandler<Boolean>) {
        // `msg` is the package name to check; with no activity the reply is null.
        handler.complete(activity?.isPackageInstall(msg.toString()))
    }

    /**
     * Android弹框
     */
    @JavascriptInterface
    fun toast(msg: Any, handler: CompletionHandler<Boolean>) {
        msg.toString().toast()
        handler.complete(true)
    }

    /**
     * 获取设备token
     */
    @JavascriptInterface
    fun getDeviceToken(msg: Any?, handler: CompletionHandler<String>) {
        handler.complete(DeviceUtil.deviceToken)
    }

    /**
     * 获取ToolBar的高度
     * 注意这里是加了默认高度得出的
     */
    @JavascriptInterface
    fun getToolBarHeight(msg: Any?, handler: CompletionHandler<Int>) {
        // Converts the status bar height from px to dp and adds 44, e.g. a 24 dp status bar gives
        // 68; the reply is 0 without an activity.
        handler.complete(
            activity?.let {
                DensityUtil.px2dip(
                    ImmersionBar.getStatusBarHeight(it).toFloat()
                ).toInt() + 44
            } ?: 0
        )
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(msg: Any?, handler: CompletionHandler<Int>) {
        handler.complete(
            activity?.let {
            // Same conversion as `getToolBarHeight`, but without the extra 44.
            DensityUtil.px2dip(
                ImmersionBar.getStatusBarHeight(it).toFloat()
            ).toInt()
        } ?: 0)
    }

    /**
     * 是否是app
     */
    @JavascriptInterface
    fun isApp(msg: Any, handler: CompletionHandler<Boolean>) {
        handler.complete(true)
    }

    /**
     * 获取App版本
     */
    @JavascriptInterface
    fun getAppVersion(msg: Any, handler: CompletionHandler<JSONObject>) {
        val jsonObject = JSONObject()
        jsonObject.put("version",  DeviceUtil.versionName)
        handler.complete(jsonObject)
    }

    /**
     * 打开新的Native页面
     *
     */
    @JavascriptInterface
    fun openNewNative(data: Any, handler: CompletionHandler<String>) {
        //子线程无法操作UI界面
        doInUIThread(data) {
            // Expects a JSON object such as `{"url":"..."}`; if the key is missing, `optString`
            // yields an empty string, which is still passed to `openWeb`.
            val url: String = JSONObject(it.toString()).optString("url")
            activity?.openWeb(url)
        }
    }

    /**
     * 退出登陆
     */
    @JavascriptInterface
    fun loginOut(msg: Any, handler: CompletionHandler<String>) {
        doInUIThread {
            webListener?.loginOut?.invoke()
        }
    }

    /**
     * H5 判断是否已登录
     * @return true为已登录
     */
    @JavascriptInterface
    fun getUserType(msg: Any, handler: CompletionHandler<Boolean>) {
        // True when the user is logged in.
        handler.complete(UserUtil.get().isLogin)
    }

    /**
     * H5调用Native 触发onFinish
     */
    @JavascriptInterface
    fun finishWebAct(msg: Any, handler: CompletionHandler<String>) {
        doInUIThread {
            webListener?.onFinish?.invoke()
        }
    }
}
