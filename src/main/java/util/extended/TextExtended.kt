package util.extended

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * This text with [color] on the characters from [start] to [end].
 */
fun CharSequence.formatStringColor(@ColorInt color: Int, start: Int, end: Int): SpannableString =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * Makes the characters from [start] to [end] of this view's text a link that runs [click].
 */
fun TextView.formatStringClick(start: Int, end: Int, click: () -> Unit): TextView {
    // Wraps the current text and keeps its spans; start and end must lie within it, or setSpan
    // throws.
    text = SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, a ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
    return this
}

/**
 * Same as isNullOrEmpty, so blank text counts as not empty.
 */
fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

/**
 * An 11-digit mobile number starting with 1.
 */
fun String.isMobileSimple(): Boolean = matches(Regex("^1\\d{10}$"))

fun replaceLast(text: String, old: String, new: String): String {
    val index = text.lastIndexOf(old)
    // Text without old comes back unchanged, e.g. replaceLast("a-b-c", "-", "+") gives "a-b+c".
    return if (index < 0) text else text.substring(0, index) + new + text.substring(index + old.length)
}
