package com.zx.pjzs.ui.add_template

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps emoji and other pictographs out of a template's text: an SMS template can't carry them.
 * Returns null (accept as typed) when nothing had to be dropped.
 */
class TemplateInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var dropped = false
        for (i in start until end) {
            val c = source[i]
            // getType returns an Int while the category constants are Bytes, hence the toByte.
            when (Character.getType(c).toByte()) {
                // Both halves of a surrogate pair are dropped, so characters outside the Basic
                // Multilingual Plane go whole. OTHER_SYMBOL also drops signs such as © and ™.
                Character.SURROGATE, Character.OTHER_SYMBOL -> dropped = true
                else -> kept.append(c)
            }
        }
        // Null keeps the typed text with its spans; the builder replaces it with plain text.
        return if (dropped) kept else null
    }
}
