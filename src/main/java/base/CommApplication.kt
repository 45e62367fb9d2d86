/*
 * Holds the application Context given to initApplication and installs an Android log adapter for
 * Logger. The other methods build device and app parameters and a bearer Authorization header,
 * reading the token and cid from MMKV storage on each call. A single lazily created instance is
 * reached through get().
 */
package base

import android.content.Context
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import util.DeviceUtil
import util.MMKVUtil

class CommApplication : ApplicationService {

    /**
     * Because application is lateinit, reading it before initApplication throws.
     */
    lateinit var application: Context
        private set

    override fun initApplication(application: Context) {
        this.application = application

        initLogger()
    }

    /**
     * 初始化Logger
     */
    private fun initLogger() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {})
    }

    fun getCommonParams(): HashMap<String, String> {
        val map = HashMap<String, String>().apply {
            put("device_token", DeviceUtil.deviceToken) // 设备唯一编码
            put("device_unique_code", DeviceUtil.utdid)
            put("app_package", DeviceUtil.packageName) // apk包名
            put("app_version", DeviceUtil.versionName) // 应用版本
            put("android_id", DeviceUtil.androidID) // 手机唯一码
            put("brand", DeviceUtil.brand)
            put("sdk_version", DeviceUtil.sDkVersion)
            put("model", DeviceUtil.model)
            put("operation_system", "ANDROID") // 操作系统
            // cid falls back to an empty string when none is stored.
            put("cid", MMKVUtil.instance().getString("cid", ""))
            put("channel", DeviceUtil.channel) // 渠道标识
        }

        return map
    }

    fun getCommonHeads(): HashMap<String, String> {
        val map = HashMap<String, String>().apply {
            put("Authorization", "Bearer ${MMKVUtil.instance().token}")
        }

        return map
    }

    companion object {

        @JvmStatic
        fun get(): CommApplication = CommonApplicationHolder.instance
    }

    private object CommonApplicationHolder {

        /**
         * lazy delays creation until the first get() and, by default, synchronizes it across
         * threads.
         */
        val instance: CommApplication by lazy { CommApplication() }
    }

}
