/*
 * Converts between dp/sp and pixels using the application's display density, adding 0.5 to each
 * result; only px2sp truncates that sum to an Int, so 25 px at density 2.0 gives 13.
 */
package util

import util.extended.application

class DensityUtil {
    companion object {
        @JvmStatic
        fun dip2px(dpValue: Float): Float {
            val scale = application.resources.displayMetrics.density
            // No rounding happens here: 10 dp at density 2.0 returns 20.5f.
            return dpValue * scale + 0.5f
        }

        fun px2dip(pxValue: Float): Float {
            val scale = application.resources.displayMetrics.density
            return pxValue / scale + 0.5f
        }

        @JvmStatic
        fun sp2px(spValue: Float): Float {
            val fontScale = application.resources.displayMetrics.density
            return spValue * fontScale + 0.5f
        }

        fun px2sp(pxValue: Float): Int {
            val fontScale = application.resources.displayMetrics.density
            return (pxValue / fontScale + 0.5f).toInt()
        }
    }




}
