/*
 * Launch helpers build an Intent with the page address in the "URL" extra and start
 * WebViewActivity, which loads that address into a BWebView. If the extra is absent, the address
 * comes from a "url" query parameter on the intent data. When the "countDown" extra is true, a
 * 60-second countdown drives a label and records its remaining value in countDownValue. Both the
 * back key and the toolbar go through back(): it walks the web history first, and only on the
 * first page does it set the result and close. Web page callbacks set the toolbar title, close the
 * screen or log the user out.
 */
package com.zx.station.page.web

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.databinding.WebLayoutBinding
import com.zx.station.weight.web.BWebView
import java.net.URLDecoder
import rx.countDown
import user.UserUtil
import util.extended.visible
import util.extended.otherwise
import util.extended.yes
import widget.BaseToolBar

/**
 * otherIntent runs after "URL" is set, so it can add extras such as "countDown" or replace "URL"
 * before the launch.
 */
fun ComponentActivity.openWeb(url: String, otherIntent: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("URL", url)
    otherIntent?.invoke(intent)
    startActivity(intent)
}

fun Fragment.openWeb(url: String, otherIntent: ((Intent) -> Unit)? = null) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("URL", url)
    otherIntent?.invoke(intent)
    startActivity(intent)
}

/**
 * The caller receives countDownValue in the result only if the page was opened with "countDown"
 * set to true.
 */
fun Fragment.openWeb(url: String, requestCoe: Int, otherIntent: ((Intent) -> Unit)? = null) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("URL", url)
    otherIntent?.invoke(intent)
    startActivityForResult(intent, requestCoe )
}

fun Application.openWeb(url: String, otherIntent: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("URL", url)
    otherIntent?.invoke(intent)
    // Without this flag, starting an activity from an Application context has no task to join.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//Application不会自带任务栈，所以startActivity要添加FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

class WebViewActivity : AppCompatActivity() {
    private val webLayoutBinding by lazy { WebLayoutBinding.inflate(layoutInflater) }

    var url: String? = null
    var countDown:Boolean = false//是否是倒计时页面
    /**
     * Starts at -1 until the first countdown tick, holds each tick's value, and becomes 0 on
     * completion.
     */
    var countDownValue = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(webLayoutBinding.root)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            keyboardEnable(true)
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
        }.init()

        initViews()
        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed by returning true, so the default finish never runs and back()
        // decides instead.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                back()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<BWebView>(R.id.webView)?.destroy()
    }

    private fun initData() {
        url = intent?.getStringExtra("URL")
        countDown = intent?.getBooleanExtra("countDown", false) ?: false
        // The "URL" extra wins, and the query parameter is read only when that extra is missing.
        url?.let {
            findViewById<BWebView>(R.id.webView).loadUrl(it)
        } ?: kotlin.run {
            intent.data?.getQueryParameter("url")?.let {
                // Decoding turns an encoded parameter such as "%2F" back into "/" before loading.
                url = URLDecoder.decode(it)
                url?.let { findViewById<BWebView>(R.id.webView).loadUrl(it) }
            }
        }
        countDown.yes {
            //倒计时信息展示
            findViewById<TextView>(R.id.tvCountDown).visible()
            // Each tick updates countDownValue and the label, and completion forces the value to
            // 0.
            countDown(
                60L,
                doOnNext = {
                    countDownValue = it
                    findViewById<TextView>(R.id.tvCountDown).text =
                        "倒计时结束可领取 ${it}秒"
                },
                doOnComplete = {
                    countDownValue = 0
                    findViewById<TextView>(R.id.tvCountDown).text =
                        "播放完成 返回可领取"
                }
            )
        }

    }

    private fun initViews() {
        // Hardware acceleration is enabled for the whole window before the web view shows any
        // content.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        findViewById<BaseToolBar>(R.id.webTitle)
            .setBackX(com.zx.station.R.drawable.ic_back_dark)

        findViewById<BaseToolBar>(R.id.webTitle).setOnBackListener { back() }

        // The progress view is placed inside rlWebBg. If listener is null, the title, finish and
        // logout callbacks are never registered.
        findViewById<BWebView>(R.id.webView)
            .progressView { p ->
                findViewById<RelativeLayout>(R.id.rlWebBg).addView(p)
            }
            .listener
            ?.onTitle {
                findViewById<BaseToolBar>(com.zx.station.R.id.webTitle).setTitle(it)
            }
            ?.onFinish {
                finish()
            }
            ?.loginOut {
                // A logout requested by the page clears the user session and then closes this
                // screen.
                UserUtil.log("h5触发退出")
                UserUtil.get().logout()
                finish()
            }
    }

    /**
     * setResult runs before finish so the caller still receives countDownValue. Pages opened
     * without the countdown close with no result data.
     */
    private fun back() {
        findViewById<BWebView>(R.id.webView).canGoBack().yes {
            findViewById<BWebView>(R.id.webView).goBack()
        }.otherwise {
            countDown.yes {
                Intent().run {
                    putExtra("countDownValue", countDownValue)
                    setResult(RESULT_OK, this)
                }
            }
            finish()
        }
    }

}
