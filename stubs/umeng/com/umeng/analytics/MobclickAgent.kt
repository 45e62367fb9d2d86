// Plain stand-in for Umeng's page statistics (the served jar can't start here): accepts the app's
// calls and reports nothing.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
    }

    @JvmStatic
    fun onResume(context: Context) {
    }

    @JvmStatic
    fun onPause(context: Context) {
    }
}
