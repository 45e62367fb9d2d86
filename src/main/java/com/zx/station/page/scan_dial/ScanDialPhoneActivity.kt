/*
 * Screen that scans a phone number with the camera view and lets the user dial it. onCreate
 * inflates the layout, styles the system bars, wires the click handlers, then registers the scan
 * listener. Each scan result goes into tvPhone, which reveals the result panel and enables the
 * call button; the delete button restores that empty state. isOPenFlash follows the flashlight
 * toggle, and the scanner view is torn down on an IO thread when the activity is destroyed.
 */
package com.zx.station.page.scan_dial

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.ext.play

import kotlinx.android.synthetic.main.scan_dial_phone_layout.*

import util.coroutines.doInIOThread
import util.extended.callPhone
import util.extended.setOnClick

class ScanDialPhoneActivity : AppCompatActivity() {

    /**
     * Starts false and is flipped after each toggle, so it must stay in step with the view's
     * flashlight.
     */
    private var isOPenFlash = false


    fun initData() {
        mPhoneView.onScanPhoneListener = { phone ->
            if (tvPhone.text.toString() != phone) {
                R.raw.scan_phone_success.play()
                tvPhone.text = phone
                // Only the first result reveals the panel and enables calling; later numbers just
                // replace the text.
                if (ll_success.visibility == View.INVISIBLE) {
                    ctCall.enable = true
                    ll_success.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setStartsBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.wx_color)
            .navigationBarDarkIcon(true)
            .init()
        val layoutParams = clContent.layoutParams as ConstraintLayout.LayoutParams
        // The bars are transparent and not fitted, so this margin keeps the content above the
        // navigation bar.
        layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(this)
        clContent.layoutParams = layoutParams
    }

    private fun initViews() {
        mPhoneView.setBackgroundColor(Color.BLACK)
        tvRecord.setOnClick {
            viewCallLog()
        }
        clContent.setOnClick {

        }
        tvHelp.setOnClick {

        }
        ctCall.setOnClick {
            if (ctCall.enable) {
                callPhone(tvPhone.text.toString())
            }
        }
        iv_delete.setOnClickListener {
            ll_success.visibility = View.INVISIBLE
            // Clearing the text also lets a rescan of the same number count as new.
            tvPhone.text = ""
            ctCall.enable = false
        }
        switch2.setOnClickListener {
            if (isOPenFlash) {
                mPhoneView.closeFlashlight()
            } else {
                mPhoneView.openFlashlight()
            }
            isOPenFlash = !isOPenFlash
            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                if (isOPenFlash) {
                    R.drawable.ic_flash_open
                } else {
                    R.drawable.ic_flash_close
                }
            )
            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds; both sides use minimumHeight,
                // giving a square icon.
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                switch2.setCompoundDrawables(drawable, null, null, null)
            }
        }
        imgBack.setOnClick {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        doInIOThread {
            mPhoneView?.onDestroy()
        }
    }


    private fun viewCallLog() {
        try {
            // ACTION_DIAL with an empty tel: URI opens the dialer with no number filled in; any
            // failure, such as no app to handle it, is only logged.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_dial_phone_layout)

        setStartsBar()
        initViews()
        initData()
    }
}
