/*
 * Yields the owner's view model store; the lazy owner is only resolved once this function is
 * called.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        val owner = lazyOwner.value
        return owner.viewModelStore
    }
}
