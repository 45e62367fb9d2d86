/*
 * Caches ViewModels in a process-wide map keyed by class name. As a result, create() hands the
 * same instance for a class to every owner using this factory, and addViewModel can register an
 * instance in advance.
 */
package com.zx.station.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    companion object {
        val hashMapViewModel: HashMap<String, ViewModel> = HashMap()

        fun addViewModel(key: String, viewModel: ViewModel) {
            hashMapViewModel[key] = viewModel
        }

        fun getViewModel(key: String): ViewModel? {
            return hashMapViewModel[key]
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val className = modelClass.name
        // On the first request, the instance is built through the class's no-argument constructor.
        return if (hashMapViewModel.containsKey(className)) {
            getViewModel(className) as T
        } else {
            addViewModel(className, modelClass.newInstance())
            getViewModel(className) as T
        }
    }
}
