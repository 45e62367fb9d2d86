/*
 * The Application subclass. onCreate stores the instance for get(), loads the shared OCR predictor
 * models, caps the font scale, and registers the activity lifecycle callback and a Bluetooth
 * receiver. It also plays raw sounds through one lazily built SoundPool, caching sample ids per
 * resource.
 */
package com.zx.station.base

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.media.SoundPool
import androidx.annotation.RawRes
import androidx.lifecycle.MutableLiveData
import cn.android.ocr.Predictor
import com.zx.station.print.PrintChangeReceiver
import io.reactivex.plugins.RxJavaPlugins
import me.jessyan.autosize.AutoSizeConfig
import util.extended.application

/**
 * @Description Application
 */
class App : Application() {

    companion object {
        /**
         * Shared through the companion, but it only gets its models in onCreate.
         */
        val mPredictor = Predictor()

        @JvmStatic
        fun get(): App {
            // This is the instance Android creates, recorded in onCreate.
            return ApplicationHolder.INSTANCE
        }
    }

    private object ApplicationHolder {
        /**
         * Reading it through get() before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: App
    }

    val messageCountLiveData = MutableLiveData<Int>()
    val bdModelInitVersion = "ocrexpressreceipt_models_2.0.0"
    var isConnectPrint = false

    private val mSoundPool: SoundPool by lazy {
        SoundPool.Builder()
            .build().apply {
                // Status 0 means the load succeeded, so the sample plays as soon as it is ready.
                // On failure, the entry with that sample id is removed so the next play call loads
                // the resource again.
                setOnLoadCompleteListener { soundPool, sampleId, status ->
                    if (status == 0)
                        soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
                    else
                        mSoundIds.values.remove(sampleId)
                }
            }
    }

    /**
     * The first call loads the raw resource into the pool; later calls replay the loaded sample.
     */
    private val mSoundIds = HashMap<Int, Int>()

    /**
     * Example: the first play(r) stores load's id and the listener plays it once loaded; the
     * second play(r) finds the id and plays it at once.
     */
    fun play(@RawRes raw: Int) {
        val soundId = mSoundIds[raw]
        if (soundId != null)
            mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        else
            mSoundIds[raw] = mSoundPool.load(application, raw, 1)
    }

    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.INSTANCE = this
       mPredictor.init(this,"models/ocr_v2_for_cpu", "labels/ppocr_keys_v1.txt")
        AutoSizeConfig.getInstance()
            .setPrivateFontScale(1.2F.coerceAtMost((resources.configuration.fontScale)))
        registerActivityLifecycleCallbacks(ActivityLifecycleCallback())
        regPrint()
        // The empty handler discards errors RxJava cannot deliver, instead of passing them on.
        RxJavaPlugins.setErrorHandler {
        }
    }

    private fun regPrint() {
        // Listens for adapter on/off changes and device ACL connect and disconnect, for as long as
        // the process lives.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        registerReceiver(PrintChangeReceiver(), filter)
    }
}
