package com.zx.station.base

import androidx.fragment.app.Fragment

/**
 * Runs [lazyInit] once, the first time the fragment is resumed (shown to the user).
 */
abstract class LazyFragment : Fragment() {
    private var initialized = false

    abstract fun lazyInit()

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            // Set first; every later resume, such as returning from another screen, skips
            // lazyInit.
            initialized = true
            lazyInit()
        }
    }
}
