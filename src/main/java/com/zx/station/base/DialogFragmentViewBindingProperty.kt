/*
 * Chooses the lifecycle owner for a DialogFragment's binding. A fragment shown as a dialog is its
 * own owner; otherwise its view lifecycle owner is used, and if no view exists, error() throws
 * IllegalStateException.
 */
package com.zx.station.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

internal class DialogFragmentViewBindingProperty<F : DialogFragment, V : ViewBinding>(
  viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {
  override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
    return if (thisRef.showsDialog) thisRef
    else try {
      thisRef.viewLifecycleOwner
    } catch (ignored: IllegalStateException) {
      error("Fragment doesn't have view associated with it or the view has been destroyed")
    }
  }
}
