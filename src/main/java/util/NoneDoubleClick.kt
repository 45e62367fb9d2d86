package util

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a click coming within 500 ms of the previous one.
 */
class NoneDoubleClick(private val listener: (View) -> Unit) : View.OnClickListener {
    private val interval = 500L
    /**
     * Starts at -500 so the first click passes even just after boot.
     */
    private var lastClick = -interval

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        listener(v)
    }
}
