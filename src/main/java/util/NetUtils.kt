/*
 * Tells whether the device has a connected network.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import util.extended.application

object NetUtils {
    @JvmStatic
    fun isNetConnect(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is false, not an error.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
