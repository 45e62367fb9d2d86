package widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

import com.julanling.common.R

import util.extended.getDp

class CardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CardView)
        val alpha = array.getFloat(R.styleable.CardView_bg_alpha, 0.1f)
        // The fallback is given in dp and is converted to pixels once below, so with no
        // attribute the radius is getDp(8).
        val corner = array.getInt(R.styleable.CardView_bg_corners, 8)
        array.recycle()
        // Elevation exists only from Lollipop on; older devices get the rounded background without
        // a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 16f
        }
        background = RoundDrawable(getDp(corner), alpha)
    }
}
