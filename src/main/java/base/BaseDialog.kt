/*
 * Provides a base for dialogs tied to an Activity, defaulting to the bottomDialog style. onCreate
 * inflates the subclass layout, then calls initView before initData, so views exist before data is
 * bound. bottom and with change window attributes and return the dialog for chaining; show and
 * dismiss do nothing once the Activity is finishing.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.julanling.common.R
import util.NoneDoubleClick

abstract class BaseDialog(private val contextAct: Activity, style: Int = R.style.bottomDialog) : Dialog(contextAct, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val windowView = LayoutInflater.from(context)
        val layoutId = getLayoutID()

        // A layout ID of 0 means no layout was supplied, so creation stops with an exception
        // instead of inflating nothing.
        if (layoutId == 0) throw NullPointerException("${javaClass.simpleName}没有设置资源文件")

        setContentView(windowView.inflate(layoutId, null))

        initView()
        initData()

    }

    protected abstract fun getLayoutID(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * 设置底部弹出效果
     */
    fun bottom(): BaseDialog {
        // Clearing the decor padding lets the MATCH_PARENT width reach the window edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        var layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
        return this
    }

    /**
     * 设置弹窗宽度
     */
    fun with(with: Int): BaseDialog {
        window?.decorView?.setPadding(0, 0, 0, 0)
        var layoutParams = window?.attributes
        layoutParams?.width = with
        window?.attributes = layoutParams
        return this
    }

    /**
     * 设置弹窗宽度
     */
    fun with(with: Float): BaseDialog {
        // Fractional widths are truncated, so 320.7f becomes 320.
        return with(with.toInt())
    }

    /**
     * 设置防快速点击监听
     */
    fun setOnClick(vararg views: View, listener: (View) -> Unit) {
        // One listener instance is shared by every view passed in.
        val noneDoubleClick = NoneDoubleClick(listener)
        for (view in views) {
            view.setOnClickListener(noneDoubleClick)
        }
    }

    /**
     * 显示
     */
    override fun show() {
        if (!contextAct.isFinishing)
            super.show()
    }


    /**
     * 消失
     */
    override fun dismiss() {
        if (!contextAct.isFinishing) {
            super.dismiss()
        }
    }
}
