/*
 * Wraps a DSBridge WebView with a progress bar, an inline error page, URL routing and a JS bridge
 * object, all wired up once when the view is constructed. Page events flow from the WebView client
 * and chrome client into the shared `webListener` callbacks, the `webProgress` bar and the
 * `isError` flag. `isError` is cleared when a page starts, set by a matching load error, and read
 * when the page finishes to decide whether the error view stays. Links are either loaded in place,
 * opened as a new native page, dialed, or handed to another app.
 */
package com.zx.station.weight.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.zx.station.R
import com.zx.station.page.web.openWeb

import me.jingbin.progress.WebProgress

import util.DeviceUtil
import util.NetUtils
import util.extended.tryCatch
import util.toast

import wendu.dsbridge.DWebView

import widget.web.WebListener

class BWebView : DWebView {

    constructor(context: Context?) : this(context, null)
    /**
     * `activity` must be set before `initWebView()`, because `JsApi` captures it there; the cast
     * uses the caller's context, not the one passed to `super`.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(getFixedContext(context), attrs) {
        activity = context as AppCompatActivity?
        initWebView()
    }

    companion object {
        private fun getFixedContext(context: Context?): Context? {
            // On API 21 and 22 the WebView is built on a context made from an empty
            // `Configuration`; on every other level the context is passed unchanged.
            return if (android.os.Build.VERSION.SDK_INT in 21..22) context?.createConfigurationContext(
                Configuration()
            ) else context
        }
    }

    /**
     * True only between a matching `onReceivedError` and the next `onPageStarted`.
     */
    private var isError = false

    @JvmField
    var webListener: WebListener? = null
    /**
     * Evaluated once on first access, so it reflects whatever `webListener` holds at that moment
     * and never changes afterwards.
     */
    val listener : Listener ? by lazy {
        if (webListener == null) null
        else {
            Listener(webListener!!)
        }
    }
    private val webProgress by lazy {
        WebProgress(context).also {
            it.setColor(
                ContextCompat.getColor(it.context, R.color.colorAccent),
                ContextCompat.getColor(it.context, R.color.colorAccent)
            )
        }
    }
    private val errorView: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.web_error_layout, null).also {
                it.id = R.id.web_error_layout
                // Tapping anywhere on the error page reloads the current URL.
                it.setOnClickListener {
                    reload()
                }
            }
    }
    private var activity: AppCompatActivity? = null

    /**
     * 进度条
     */
    fun progressView(pro: ((WebProgress) -> Unit)): BWebView {
        // Touching `webProgress` here creates the bar if it does not exist yet; returning `this`
        // allows chaining.
        pro.invoke(webProgress)
        return this
    }

    /**
     * 调用Js 方法
     */
    fun <T> callHandler(method: String) {
        // Calls the page's JS handler with no arguments and no result callback.
        callHandler<T>(method, null, null)
    }

    /**
     * 设置WebSettings
     */
    fun setting(settingFun: ((WebSettings) -> Unit)) {
        val webView = settings
        settingFun.invoke(webView)
    }

    /**
     * 初始化Web
     */
    private fun initWebView() {
        // Replaces any listener set earlier, and `JsApi` keeps this exact instance, so assigning a
        // new `WebListener` later reaches the clients below but not the JS bridge.
        webListener = WebListener()
        settings.apply {
            // Appends a version tag to the default agent, e.g. versionName 1.2.3 gives
            // `...;_android{"version":"1.2.3"}_android`.
            userAgentString =
                settings.userAgentString + ";_android{\"version\":\"${DeviceUtil.versionName}\"}_android"
            javaScriptEnabled = true
            pluginState = WebSettings.PluginState.ON
            mediaPlaybackRequiresUserGesture = false
        }
        addJavascriptObject(JsApi(activity, webListener), null)
        webViewClient = MyWebViewClient()
        webChromeClient = MyWebChrome()
        setDownloadListener(WebDownLoadListener())
        isHorizontalScrollBarEnabled = false
    }

    /**
     * 加载url
     *
     * @param url 网址
     */
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // The bar is advanced by `onProgressChanged` and hidden here only in `onPageFinished` when
        // there is no network.
        webProgress.show()
    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return shouldUrlLoad(url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isError = false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            webListener?.onLoadFinish?.invoke()
            if (!NetUtils.isNetConnect()) {
                webProgress.hide()
            }
            if (!isError) {
                // `removeView` does nothing if the error view was never added, so this is harmless
                // on normal loads.
                removeView(errorView)
            }
        }

        /**
         * 处理页面加载
         */
        private fun shouldUrlLoad(url: String): Boolean {
            if (url.contains("openType=newNative")) { //App打开新页面
                activity?.openWeb(url)
                return true
            }
            if (url.startsWith("tel:")) {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                return true
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Returning false lets the WebView load http and https itself.
                return false
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Other schemes are always consumed, even when no app can handle them; the failure
                // is only logged.
                return true
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val errorUrl: String? = request?.url?.toString()
            if (errorUrl != null && errorUrl.startsWith("http") && errorUrl.endsWith("html")) {
                webListener?.onError?.invoke()
                isError = true
                if (Build.VERSION.SDK_INT >= 23) {
                    showErrorView(error?.description?.toString() ?: "加载失败,请点击重试")
                } else {
                    showErrorView(error?.toString() ?: "加载失败,请点击重试")
                }
            }
        }
    }

    inner class MyWebChrome : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            webListener?.onTitle?.invoke(title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            webProgress.setWebProgress(newProgress)
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            // The full-screen view is added as a child on top of the page.
            addView(view)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Removes every child view, including the error view if it is showing.
            removeAllViews()
        }
    }

    inner class WebDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Opens the download URL with a browsable VIEW intent; if no app can handle it, the
            // exception message is shown as a toast.
            tryCatch({
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = uri
                context.startActivity(intent)
            }, {
                it.message?.toast()
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showErrorView(error: String) {
        val findViewById = findViewById<View>(R.id.web_error_layout)
        // The id lookup prevents adding the error view twice; on a repeat error only its text is
        // updated.
        if (findViewById == null) {
            (errorView.parent as? ViewGroup)?.removeView(errorView)
            addView(errorView)
            // The view is added first so that it has layout params, which are then widened to fill
            // the WebView.
            val params = errorView.layoutParams as AbsoluteLayout.LayoutParams?
            params?.width = LayoutParams.MATCH_PARENT
            params?.height = LayoutParams.MATCH_PARENT
            errorView.layoutParams = params
        }
        errorView.findViewById<TextView>(R.id.tvError)?.text = error
    }
}
