/*
 * Row for one payment method. It inflates a layout into itself, shows a title with a logo drawn to
 * the left of the text, and marks itself as chosen by toggling the selected state of a checkbox
 * image.
 */
package com.zx.station.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zx.station.R

class CusPayView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kept when the title attribute is absent.
     */
    private var title: String = "支付宝支付"
    private var payLogo: Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CusPayView, defStyleAttr, 0)
        title = a.getString(R.styleable.CusPayView_title) ?: title
        // Without a payLogo attribute, the img_ali_pay drawable is used.
        payLogo = a.getResourceId(R.styleable.CusPayView_payLogo, R.drawable.img_ali_pay)
        a.recycle()
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_pay_methond, this,true)
        findViewById<TextView>(R.id.tv_pay_method_name).text = title
        val drawable =
            resources.getDrawable(payLogo, null)
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_pay_method_name).setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
    }

    /**
     * Only updates the selected state of the checkbox image; no callback fires from here.
     */
    var isCheck: Boolean = false
        get() = field
        set(value) {
            field = value
            setCheck()
        }

    private fun setCheck() {
        findViewById<ImageView>(R.id.checkbox_pay_method).isSelected = isCheck
    }
}
