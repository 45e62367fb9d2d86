/*
 * Fixes the order in which a screen is set up in onCreate: the layout from getLayoutID, then the
 * status bar, then the subclass's views, observers and data. It also gives shortcuts for wiring
 * one click listener to many views and for pooling Rx subscriptions under a tag.
 */
package com.zx.station.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import io.reactivex.disposables.Disposable
import rx.addPool

/**
 * Base screen: sets the layout from [getLayoutID], the status bar, then views, observers and data.
 */
abstract class YzActivity : AppCompatActivity() {

    abstract fun getLayoutID(): Int

    open fun initViews() {}

    open fun regObserver() {}

    open fun initData() {}

    open fun setStartsBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorAccent)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, which looks up views in it.
        setContentView(getLayoutID())
        setStartsBar()
        initViews()
        // Observers are registered before initData, so results it starts loading already have a
        // listener.
        regObserver()
        initData()
    }

    fun addOnClick(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    fun addPool(disposable: Disposable, tag: String) {
        // Hands the subscription to the rx pool under tag.
        disposable.addPool(tag)
    }
}
