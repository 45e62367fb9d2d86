/*
 * Supplies the activity's default ViewModel factory, which is read only when the provider is
 * invoked.
 */
package com.zx.station.page.warehousing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WarehousingViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
