/*
 * Shows the about screen: it inflates the view binding, fills the version label from
 * DeviceUtil.versionName, and makes the user-agreement label open a fixed protocol page through
 * openWeb.
 */
package com.zx.station.page.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zx.station.databinding.AboutLayoutBinding
import com.zx.station.page.web.openWeb
import util.DeviceUtil
import util.extended.setOnClick

class AboutActivity : AppCompatActivity() {
    private lateinit var aboutLayoutBinding: AboutLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aboutLayoutBinding = AboutLayoutBinding.inflate(layoutInflater)
        // The label is filled straight from the binding after inflate; setContentView only
        // attaches the view tree that already exists.
        aboutLayoutBinding.tvVersion.text = DeviceUtil.versionName
        setContentView(aboutLayoutBinding.root)

        initViews()

        aboutLayoutBinding.tvAgreementPerson.setOnClick {
            openWeb("https://ph.service.example/web/protocol.html")
        }

    }

    private fun initViews() {

    }
}
