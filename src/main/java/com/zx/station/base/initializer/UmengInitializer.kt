/*
 * Configures Umeng analytics after CommonInitializer: SDK logging is off, init is tagged with
 * DeviceUtil's channel, and page tracking is switched to manual.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import util.DeviceUtil

class UmengInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        UMConfigure.setLogEnabled(false)
        // The device type is phone; the last argument, the push secret, is passed as null.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", DeviceUtil.channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(
            CommonInitializer::class.java
        )
    }
}
