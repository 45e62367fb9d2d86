/*
 * Read-only delegate that supplies a ViewBinding for owner type R.
 */
package com.zx.station.base

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<R : Any, V : ViewBinding> : ReadOnlyProperty<R, V> {
    /**
     * Clear reference to binding
     */
    fun clear()
}
