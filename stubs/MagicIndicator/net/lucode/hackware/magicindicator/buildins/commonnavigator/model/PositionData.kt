// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

/** Bounds of one title view inside the navigator. */
data class PositionData(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val horizontalCenter: Float get() = left + width / 2f
}
