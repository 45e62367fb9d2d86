/*
 * Gives fragments a view-binding delegate bound to the fragment's view lifecycle rather than to
 * the fragment itself.
 */
package com.zx.station.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(viewBinder: (F) -> V) :
    LifecycleViewBindingProperty<F, V>(viewBinder) {
    /**
     * Rethrows with a clearer message when the binding is used while the fragment has no view.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner =
        try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed")
        }
}

fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(viewBinder: (View) -> V): ViewBindingProperty<F, V> =
    FragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
