/*
 * Full-screen detail page for one image passed by URL. A loading dialog is shown while toBitmap
 * runs. On success the bitmap goes into a zoomable TouchImageView, and on failure an error icon is
 * shown. The optional "oddNumber" and "date" extras fill labels.
 */
package com.zx.station.page.image

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ortiz.touchview.TouchImageView
import com.zx.station.R
import util.extended.toBitmap
import util.extended.visible
import widget.Loading

class ImageDetailActivity : AppCompatActivity() {
    /**
     * Each extra is handled independently, so a missing one only skips its own block.
     */
    fun initData() {
        intent?.getStringExtra("url")?.run {
            val loading = Loading(this@ImageDetailActivity)
            loading.show()
            // Both callbacks dismiss the dialog, so it closes whichever way loading ends.
            toBitmap({
                loading.dismiss()
                findViewById<TouchImageView>(R.id.ivImg).setImageBitmap(it)
            },{
                findViewById<ImageView>(R.id.ivImgError).visible()
                loading.dismiss()
            })
        }
        intent?.getStringExtra("oddNumber")?.run {
            findViewById<TextView>(R.id.tvOddNumber).text = "快递单号: $this"
        }
        intent?.getStringExtra("date")?.run {
            // This label is made visible only when a date is passed.
            findViewById<TextView>(R.id.tvWxts).text = "取件时间: $this"
            findViewById<TextView>(R.id.tvWxts).visible()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_detail_activity)
        // Runs after setContentView because every findViewById in initData needs the layout in
        // place.
        initData()
    }
}
