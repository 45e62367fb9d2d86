// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins

object ArgbEvaluatorHolder {
    /** The colour [fraction] of the way from [startValue] to [endValue], per ARGB channel. */
    @JvmStatic
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        fun channel(shift: Int): Int {
            val start = (startValue shr shift) and 0xff
            val end = (endValue shr shift) and 0xff
            return ((start + (end - start) * fraction).toInt() and 0xff) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }
}
