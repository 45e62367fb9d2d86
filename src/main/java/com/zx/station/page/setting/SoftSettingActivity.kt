/*
 * Shows one switch that mirrors the persisted "takeCodeLocation" flag from MMKVUtil, which
 * defaults to off, and writes every toggle straight back under the same key.
 */
package com.zx.station.page.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.zx.station.databinding.ActivitySoftSettingLayoutBinding

import util.MMKVUtil

class SoftSettingActivity : AppCompatActivity() {
    private lateinit var activitySoftSettingLayoutBinding: ActivitySoftSettingLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySoftSettingLayoutBinding = ActivitySoftSettingLayoutBinding.inflate(layoutInflater)
        setContentView(activitySoftSettingLayoutBinding.root)
        val isOpenLocation = MMKVUtil.instance().getBoolean("takeCodeLocation", false)
        // The stored state is applied before the listener is attached, so loading the value does
        // not write it back.
        activitySoftSettingLayoutBinding.takeCodeLocation.isChecked = isOpenLocation
        activitySoftSettingLayoutBinding.takeCodeLocation.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtil.instance().setBoolean("takeCodeLocation", isChecked)
        }
    }
}
