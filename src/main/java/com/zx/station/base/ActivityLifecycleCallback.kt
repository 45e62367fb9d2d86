/*
 * Registered once for the whole app, this callback records every created activity in
 * ActivityManager under "ACTIVITY_ALL" and removes it when destroyed. On creation it picks
 * status-bar styling from the activity's class name, then asks for portrait orientation. Resume
 * and pause go to MobclickAgent, and pause also hides the soft keyboard.
 */
package com.zx.station.base

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.zx.station.R
import util.ActivityManager
import util.KeyboardUtils
import util.extended.tryCatch

class ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    /**
     * Full class names compared against localClassName; these activities keep whatever bar styling
     * they set themselves.
     */
    val act = mutableListOf<String>(
        "com.huantansheng.easyphotos.ui.PreviewActivity",
        "com.huantansheng.easyphotos.ui.EasyPhotosActivity"
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManager.get().addActivity("ACTIVITY_ALL", activity)
        // Branches are checked in order, so the chat screen gets white bars with dark font before
        // the exclusion list is tested.
        when {
            activity.localClassName == "com.meiqia.meiqiasdk.activity.MQConversationActivity" -> {
                ImmersionBar.with(activity).statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true).keyboardEnable(true)
                    .navigationBarColor(R.color.wx_color)
                    .navigationBarDarkIcon(true).init()
            }
            // These activities and every YzActivity get no ImmersionBar setup here.
            act.contains(activity.localClassName) || activity is YzActivity -> {

            }
            else -> {
                ImmersionBar.with(activity).statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.colorAccent).init()
            }
        }
        // The orientation request runs inside tryCatch, after the bar styling.
        tryCatch {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResumed(activity: Activity) {
        MobclickAgent.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        MobclickAgent.onPause(activity)
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * The key must match the one used in onActivityCreated, or the activity stays in the list.
     */
    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.get().delActivity("ACTIVITY_ALL", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }


}
