/*
 * Fragment counterpart of YzActivity: inflates getLayoutID, then runs initViews, regObserver and
 * initData once the view exists.
 */
package com.zx.station.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base fragment: inflates [getLayoutID], then sets up views, observers and data.
 */
abstract class YzFragment : Fragment() {

    abstract fun getLayoutID(): Int

    open fun initViews() {}

    open fun regObserver() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutID(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs from onViewCreated, so the inflated views can already be found.
        initViews()
        regObserver()
        initData()
    }
}
