/*
 * Returns the activity's ViewModelStore when invoked, so view models are kept in the activity's
 * store.
 */
package com.zx.station.page.warehousing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WarehousingViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
