/*
 * Screen size in pixels, read from the application's display metrics.
 */
package util

import util.extended.application

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = application.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = application.resources.displayMetrics.heightPixels
}
