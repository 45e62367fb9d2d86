/*
 * Text view that shows one of two XML-supplied background resources depending on enable, and
 * reports each change of enable to an optional callback after updating the background.
 */
package com.zx.station.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zx.station.R

class CusBgTextView : AppCompatTextView {
    /**
     * Set from XML during construction, when the listener is still null, so only later assignments
     * reach it.
     */
    var enable: Boolean = false
        set(value) {
            field = value
            setBg()
            enableListener?.invoke(value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var enableBg: Int = 0
    private var forbiddenBg: Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CusBgTextView, defStyleAttr, 0)
        // An absent attribute gives 0, which setBackgroundResource treats as no background.
        enableBg = a.getResourceId(R.styleable.CusBgTextView_enable_bg, 0)
        forbiddenBg = a.getResourceId(R.styleable.CusBgTextView_forbidden_bg, 0)
        // Defaults to true when the attribute is absent.
        enable = a.getBoolean(R.styleable.CusBgTextView_enable, true)
        a.recycle()
        setBg()
    }

    private fun setBg() {
        if (enable) {
            setBackgroundResource(enableBg)
        } else {
            setBackgroundResource(forbiddenBg)
        }
    }

    var enableListener: ((Boolean) -> Unit)? = null

    fun setOnEnableListener(enableListener: ((Boolean) -> Unit)) {
        this.enableListener = enableListener
    }
}
