/*
 * Builds an AnimationListenerObj through a receiver lambda and installs it as the animation's
 * single listener.
 */
@file:JvmName("AnimationListenerObjKt")

package util.obj

import android.view.animation.Animation

fun Animation._addListener(func: AnimationListenerObj.() -> Unit) {
    val obj = AnimationListenerObj()
    obj.func()
    this.setAnimationListener(obj)
}
