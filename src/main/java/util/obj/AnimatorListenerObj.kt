/*
 * Lets a caller register a lambda for each animator event and runs it when that event fires.
 * Events without a lambda do nothing.
 */
package util.obj

import android.animation.Animator

/**
 * Adapts Animator.AnimatorListener to lambdas; each slot holds at most one handler, and a later
 * setter call replaces the earlier one.
 */
class AnimatorListenerObj : Animator.AnimatorListener {
    /**
     * Each slot is null until its setter is called.
     */
    private var repeatListener: ((Animator?) -> Unit)? = null
    private var endListener: ((Animator?) -> Unit)? = null
    private var cancelListener: ((Animator?) -> Unit)? = null
    private var startListener: ((Animator?) -> Unit)? = null

    /**
     * Each setter replaces any lambda already in its slot.
     */
    fun _onAnimationRepeat(t: (Animator?) -> Unit) {
        repeatListener = t
    }

    fun _onAnimationEnd(t: (Animator?) -> Unit) {
        endListener = t
    }

    fun _onAnimationCancel(t: (Animator?) -> Unit) {
        cancelListener = t
    }

    fun _onAnimationStart(t: (Animator?) -> Unit) {
        startListener = t
    }

    /**
     * The four overrides only pass the animator on to the stored lambda.
     */
    override fun onAnimationRepeat(animation: Animator) {
        repeatListener?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        endListener?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelListener?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        startListener?.invoke(animation)
    }
}
