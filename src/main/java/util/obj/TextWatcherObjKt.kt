/*
 * Configures a TextWatcherObj through a receiver lambda, then registers it on the EditText.
 */
@file:JvmName("TextWatcherObjKt")

package util.obj

import android.widget.EditText

fun EditText._addTextChangedListener(func: TextWatcherObj.() -> Unit) = TextWatcherObj().run {
    func()
    addTextChangedListener(this)
}
