/*
 * Reformats a phone number as it is typed and passes each result to a listener. The text is cut
 * down to at most 11 digits and grouped 3-4-4, for example "13812345678" becomes "138 1234 5678"
 * and "1381" becomes "138 1". Writing the text back calls the watcher again, which the formatting
 * flag stops.
 */
package com.zx.station.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a phone number typed into [editText] in the form "xxx xxxx xxxx" and reports each change.
 */
abstract class PhoneNumberTextWatcher(
    private val editText: EditText,
    private val listener: onTextChangeListener
) : TextWatcher {

    interface onTextChangeListener {
        fun change(s: String?)
    }

    /**
     * True only while this watcher writes the text itself, so that nested call returns at once.
     */
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting) return
        val digits = s?.filter { it.isDigit() }?.take(11).toString()
        val formatted = digits.chunkedPhone()
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            // The cursor is always put at the end after reformatting.
            editText.setSelection(formatted.length)
            formatting = false
        }
        // The listener gets the grouped text with spaces, once for each user edit.
        listener.change(formatted)
    }

    private fun String.chunkedPhone(): String = when {
        length <= 3 -> this
        length <= 7 -> substring(0, 3) + " " + substring(3)
        else -> substring(0, 3) + " " + substring(3, 7) + " " + substring(7)
    }
}
