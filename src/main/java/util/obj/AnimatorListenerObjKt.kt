/*
 * Builds an AnimatorListenerObj through a receiver lambda and attaches it. The
 * ViewPropertyAnimator version sets its one listener and returns the animator for chaining, while
 * the Animator version adds a listener alongside any others.
 */
@file:JvmName("AnimatorListenerObjKt")

package util.obj

import android.animation.Animator
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator._setListener(func: AnimatorListenerObj.() -> Unit): ViewPropertyAnimator {
    val obj = AnimatorListenerObj()
    obj.func()
    return setListener(obj)
}

fun Animator._addListener(func: AnimatorListenerObj.() -> Unit) {
    val obj = AnimatorListenerObj()
    obj.func()
    addListener(obj)
}
