/*
 * Extension helpers for Android views and text: click wiring, keyboard control, partial text
 * styling, visibility, image loading through Glide, dialog display, unit conversion and touch-area
 * expansion. The partial styling functions each wrap the current text in a new SpannableString and
 * return the TextView, so they can be chained. Image loading picks a GIF or a static path from the
 * URL suffix. The dialog helpers build the dialog inside a receiver lambda and show it only when a
 * host is available.
 */
package util.extended

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseViewHolder
import util.NoneDoubleClick

/**防抖点击事件拓展 */
fun View.setOnClick(block: (View) -> Unit) {
    // Wraps the lambda in NoneDoubleClick, so every click passes through that wrapper before
    // reaching the block.
    setOnClickListener(NoneDoubleClick {
        block(it)
    })
}



public fun EditText.openKeyBoard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    imm.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

/**
 * Hiding goes through the window token with flags 0, so it applies to whatever input the window
 * holds, not only this field.
 */
fun EditText.hideKeyBoard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0);
}

fun TextView.setPartialColor(
    start: Int,
    end: Int,
    @ColorInt color: Int
): TextView =
    with(SpannableString(text)) {
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text = this
        this@setPartialColor
    }

fun TextView.setPartialSize(
    start: Int,
    end: Int,
    size: Int
): TextView =
    with(SpannableString(text)) {
        // The true flag makes size count in dip, so 20 gives the same physical size on any screen
        // density.
        setSpan(
            AbsoluteSizeSpan(size, true),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = this
        this@setPartialSize
    }

fun TextView.setPartialBold(
    start: Int,
    end: Int
): TextView =
    with(SpannableString(text)) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = this
        this@setPartialBold
    }


fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}


fun View.inVisible() {
    this.visibility = View.INVISIBLE
}

fun RecyclerView.vertical( reverseLayout:Boolean = false): RecyclerView = apply {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout)
}


fun TextView.setBold(isBold: Boolean = true) {
    // Sets fake bold on the paint rather than swapping the typeface, so it works with any font.
    val paint = this.paint
    paint.isFakeBoldText = isBold
}

fun ImageView.loadUrl(url: String?, isCircle: Boolean = false) {
    url?.let {
        // Any URL ending in "gif" takes the animated path and ignores isCircle; a null URL loads
        // nothing.
        if (it.endsWith("gif")) {
            loadImageForUrlAsGif(it, -1)
        } else {
            val builder = Glide.with(application).load(it)
            if (isCircle) {
                builder.apply(RequestOptions.bitmapTransform(CircleCrop()))
            }
            builder.skipMemoryCache(false)
                .dontAnimate()
                .into(this)
        }
    }
}

fun ImageView.loadRoundedCornersUrl(url: String?, corners: Int) {
    url?.let {
        Glide.with(application).load(it)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(corners)))
            .dontAnimate()
            .into(this)
    }
}

/**
 * The default loop count of -1 equals Glide's loop-forever value.
 */
fun ImageView.loadImageForUrlAsGif(url: String, loopCount: Int = -1) {
    Glide.with(context).asGif().load(url)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide run its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.setLoopCount(loopCount)
                // Returning false lets Glide still put the drawable into the view after the loop
                // count is set.
                return false
            }
        }).into(this)
}

/**
 * 为ImageView设置tintColor
 */
fun ImageView.tint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}


fun String.phoneFormat(): String {
    return if (isMobileSimple() && this.contains(" ").not()) {
        // Offset 8 counts the space already added at 3, so "13812345678" becomes "138 1234 5678";
        // the contains(" ") check stops a second call from adding more spaces.
        StringBuffer(this).insert(3, " ").insert(8, " ").toString()
    } else {
        this
    }
}


inline fun <T : ComponentActivity> T?.showDialog(show: T.() -> BaseDialog) {
    this?.let {
        // The dialog is built even when the activity is finishing, but it is only shown when the
        // activity is not.
        val dialog = show()
        if (isFinishing.not()) {
            dialog.show()
        }
    }
}

inline fun <T : Fragment> T?.showDialog(show: FragmentActivity.() -> BaseDialog) {
    this?.let {
        // A fragment with no activity shows nothing, and this path does not check isFinishing.
        activity?.show()?.show()
    }
}

/**
 * Uses the system display metrics rather than a view's resources; at density 2.0, 16.dp gives 32f.
 */
val Float.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )
val Int.dp: Float
    get() = this.toFloat().dp

/**
 * The JvmName lets Java callers reach the Int conversion as a plain static function.
 */
@JvmName("getDpOf")
fun getDp(value: Int): Float = value.dp
val Float.sp
    get() = this * Resources.getSystem().displayMetrics.density + 0.5f
val Int.sp: Float
    get() = this.toFloat().sp

fun BaseViewHolder.loadUrl(viewId: Int, url: String) {
    val view = getView<ImageView>(viewId)
    view.loadUrl(url)
}


/**
 * 扩大View触控区域
 *
 * @param topIncrement    顶部扩大值
 * @param rightIncrement  右边扩大值
 * @param bottomIncrement 底部扩大值
 * @param leftIncrement   左边扩大值
 */
fun View.expandViewTouchDelegate(
    topIncrement: Int,
    bottomIncrement: Int,
    leftIncrement: Int,
    rightIncrement: Int,
) {
    val parent = this.parent as View

    // Posting to the parent delays reading the hit rect until after layout, when the bounds are
    // set.
    parent.post {
        val rect = Rect()
        this.isEnabled = true
        // getHitRect gives bounds in the parent's coordinates, which is the frame TouchDelegate
        // expects; a 40×40 view at (100, 100) with 10 on each side becomes 80…150 on both axes.
        this.getHitRect(rect)
        // top
        rect.top -= topIncrement
        // bottom
        rect.bottom += bottomIncrement
        // left
        rect.left -= leftIncrement
        // right
        rect.right += rightIncrement
        val delegate = TouchDelegate(rect, this)
        // A parent holds a single touchDelegate, so expanding a second child of the same parent
        // replaces the first child's delegate.
        if (View::class.java.isInstance(this.parent)) {
            (this.parent as View).touchDelegate = delegate
        }
    }

}
