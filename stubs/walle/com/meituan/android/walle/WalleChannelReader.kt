// Plain stand-in for Walle's channel reader: no channel is written into this build.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {

    /** The channel written into the APK: none here, so always null. */
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
