// Replacement for the DrawableDsl library's ShapeBuilder: only the members this app calls.
package com.github.forjrking.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** Builds a rectangle GradientDrawable with a fill colour and rounded corners. */
class ShapeBuilder {

    private var solidColor: Int? = null
    private var cornerRadius = 0f

    /**
     * Fill colour. The app passes colour resource ids (R.color.x) here, so an id of one of the
     * app's colours is resolved to that colour; any other value is taken as an ARGB colour.
     */
    fun solid(color: Int): ShapeBuilder = apply { solidColor = color }

    /** Corner radius in pixels. */
    fun corner(radius: Float): ShapeBuilder = apply { cornerRadius = radius }

    fun build(): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = this@ShapeBuilder.cornerRadius
        solidColor?.let { setColor(resolveColor(it)) }
    }

    private fun resolveColor(value: Int): Int {
        if (value ushr 24 != 0x7f) return value
        return try {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
            if (app?.resources?.getResourceTypeName(value) == "color") app.getColor(value) else value
        } catch (e: Exception) {
            value
        }
    }
}
