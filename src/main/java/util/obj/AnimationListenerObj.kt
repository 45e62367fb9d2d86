/*
 * Adapts Animation.AnimationListener to optional Kotlin lambdas. The underscore-prefixed setters
 * store one handler per event, and a later call replaces the earlier handler. Each overridden
 * callback invokes its stored handler if one is set, so events without a handler are ignored.
 */
package util.obj

import android.view.animation.Animation

class AnimationListenerObj : Animation.AnimationListener {
    private var repeatListener: ((Animation?) -> Unit)? = null
    private var endListener: ((Animation?) -> Unit)? = null
    private var startListener: ((Animation?) -> Unit)? = null

    fun _onAnimationRepeat(t: (Animation?) -> Unit) {
        repeatListener = t
    }

    fun _onAnimationEnd(t: (Animation?) -> Unit) {
        endListener = t
    }

    fun _onAnimationStart(t: (Animation?) -> Unit) {
        startListener = t
    }

    override fun onAnimationRepeat(animation: Animation?) {
        repeatListener?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        endListener?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation?) {
        startListener?.invoke(animation)
    }
}
