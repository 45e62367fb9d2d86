/*
 * Adapts TextWatcher to optional Kotlin lambdas. Each underscore setter stores one handler and
 * replaces any earlier one. The matching override passes its arguments on unchanged and does
 * nothing when no handler is set.
 */
package util.obj

import android.text.Editable
import android.text.TextWatcher

class TextWatcherObj : TextWatcher {

    private var afterListener: ((Editable?) -> Unit)? = null
    /**
     * Both function types are identical, so the meaning of the ints depends on position alone:
     * before gets (s, start, count, after) and changed gets (s, start, before, count).
     */
    private var beforeListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var changedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun _afterTextChanged(func: (Editable?) -> Unit) {
        afterListener = func
    }

    override fun afterTextChanged(s: Editable?) {
        afterListener?.invoke(s)
    }

    fun _beforeTextChanged(func: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeListener = func
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeListener?.invoke(s, start, count, after)
    }

    fun _onTextChanged(func: (CharSequence?, Int, Int, Int) -> Unit) {
        changedListener = func
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changedListener?.invoke(s, start, before, count)
    }
}
