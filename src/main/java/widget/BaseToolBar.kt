/*
 * Provides a reusable toolbar view that inflates its own layout, applies the title, title color
 * and back-button visibility from XML attributes, and lets callers adjust it through chained
 * setters. Back presses on either the navigation icon or the optional left text call the
 * registered back listener, or finish the hosting Activity when none is set. The right-hand text
 * acts as a menu button that calls the menu listener read at click time, so listeners may be
 * registered before or after the menu text is set. Each setter returns the same instance for
 * chaining.
 */
package widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.julanling.common.R

import kotlinx.android.synthetic.main.toolbar_layout.view.*

import util.extended.Otherwise
import util.extended.visible
import util.extended.WithData

class BaseToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout must be inflated before the attributes are applied, because applying them writes
     * to the title and toolbar views that inflation creates.
     */
    init {
        init(context)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // When built from code with no attributes, none of this runs, so the title stays as in the
        // layout and the back icon set during inflation stays visible.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.BaseToolBar)
            val title = array.getString(R.styleable.BaseToolBar_title)
            val hideBack = array.getBoolean(R.styleable.BaseToolBar_hideBack, false)
            val color = array.getColor(R.styleable.BaseToolBar_color, Color.WHITE)
            array.recycle()
            tvTitle.setTextColor(color)
            tvTitle.text = title
            // The back icon was already set during inflation, so hiding it here means clearing it
            // rather than never setting it.
            if (hideBack) {
                toolBar.navigationIcon = null
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }

    private var onBackListener: (() -> Unit)? = null
    private var onMenuListener: (() -> Unit)? = null

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, true)
        toolBar.setNavigationIcon(R.drawable.ic_back)
        toolBar.setNavigationOnClickListener {
            // With no listener, the view finishes its context only if that context is an Activity;
            // otherwise a back click does nothing.
            onBackListener?.run { this() } ?: run {
                if (context is Activity) context.finish()
            }
        }
    }

    /**
     * Passing null, the default, clears any earlier listener and restores the finish-the-Activity
     * fallback.
     */
    fun setOnBackListener(onBackListener: (() -> Unit)? = null): BaseToolBar {
        this.onBackListener = onBackListener
        return this
    }

    fun setOnMenuListener(onMenuListener: () -> Unit): BaseToolBar {
        this.onMenuListener = onMenuListener
        return this
    }

    fun setTitle(text: String): BaseToolBar {
        tvTitle?.text = text
        return this
    }

    fun setBackX(res:Int): BaseToolBar {
        toolBar?.setNavigationIcon(res)
        return this
    }

    fun setMenuText(text: String): BaseToolBar {
        tvRight?.text = text
        tvRight?.visible()
        tvRight?.setOnClickListener {
            onMenuListener?.run { this() }
        }
        return this
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from its
     * minimum size; if the resource yields null, only the text is applied.
     */
    fun setMenuText(text: String, leftRes: Int): BaseToolBar {
        val drawable = ContextCompat.getDrawable(context, leftRes)
        drawable?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            tvRight?.setCompoundDrawables(it, null, null, null)
        }
        return setMenuText(text)
    }

    fun setMenuEnable(enable: Boolean): BaseToolBar {
        tvRight?.isEnabled = enable
        tvRight?.setTextColor(Color.parseColor(if (enable) "#FFFFFF" else "#E7E0E0"))
        return this
    }

    /**
     * Swaps the back icon for text: the icon is cleared and the text gets the same
     * listener-or-finish behaviour as the icon.
     */
    fun setBackText(text: String): BaseToolBar {
        tvLeft?.text = text
        tvLeft?.visible()
        toolBar?.navigationContentDescription = text
        toolBar?.navigationIcon = null
        tvLeft?.setOnClickListener {
            onBackListener?.run { this() } ?: run {
                if (context is Activity) (context as Activity).finish()
            }
        }
        return this
    }

    fun hideBack(): BaseToolBar {
        toolBar.navigationIcon = null
        return this
    }
}
