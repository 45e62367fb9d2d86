package util

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Keeps a bound view (e.g. a bottom button bar) above the soft keyboard: while the keyboard
 * covers the view's bottom, the view is moved up so that it ends [offset] px above the keyboard;
 * when the keyboard goes away it goes back into place.
 */
class KeyBoardHelper private constructor(activity: Activity) {
    private val content: View = activity.findViewById(android.R.id.content)
    private var bindView: View? = null
    private var offset = 0

    companion object {
        fun attachToActivity(activity: Activity) = KeyBoardHelper(activity)
    }

    init {
        // Each helper adds one layout listener and never removes it.
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val view = bindView ?: return@addOnGlobalLayoutListener
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val screenHeight = content.rootView.height
            // The keyboard counts as shown when it hides more than a quarter of the root view's
            // height.
            if (screenHeight - frame.bottom > screenHeight / 4) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Where the view's bottom is without the current shift.
                val bottom = location[1] - view.translationY.toInt() + view.height
                // Example: bottom 1800, offset 20 and visible bottom 1200 give cover 620, so the
                // view moves up 620.
                val cover = bottom + offset - frame.bottom
                // A view the keyboard does not cover keeps no shift.
                view.translationY = if (cover > 0) -cover.toFloat() else 0f
            } else if (view.translationY != 0f) {
                view.translationY = 0f
            }
        }
    }

    fun bind(view: View): KeyBoardHelper {
        bindView = view
        return this
    }

    fun offset(px: Int): KeyBoardHelper {
        offset = px
        return this
    }
}
