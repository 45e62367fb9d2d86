// Replacement for the MultipleStatusView library: only the members this app calls.
package com.classic.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A FrameLayout that shows either its own children (content), a loading spinner or an error text
 * that retries on tap. [viewStatus]: 0 content, 1 loading, 3 error.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewStatus = 0
        private set

    private var retryListener: OnClickListener? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private val savedVisibility = HashMap<View, Int>()

    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryListener = listener
    }

    fun showLoading() {
        val view = loadingView ?: FrameLayout(context).apply {
            addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)); loadingView = it }
        show(1, view)
    }

    fun showError() {
        val view = errorView ?: TextView(context).apply {
            text = "加载失败，点击重试"
            gravity = Gravity.CENTER
            setOnClickListener { retryListener?.onClick(it) }
        }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)); errorView = it }
        show(3, view)
    }

    fun showContent() = show(0, null)

    /**
     * Shows [statusView] alone, or (when null) the content children again with the visibility they
     * had before a status was shown.
     */
    private fun show(status: Int, statusView: View?) {
        if (statusView == null && viewStatus == 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === loadingView || child === errorView) {
                child.visibility = if (child === statusView) View.VISIBLE else View.GONE
            } else if (statusView != null) {
                if (viewStatus == 0) savedVisibility[child] = child.visibility
                child.visibility = View.GONE
            } else {
                child.visibility = savedVisibility[child] ?: View.VISIBLE
            }
        }
        if (statusView == null) savedVisibility.clear()
        viewStatus = status
    }
}
