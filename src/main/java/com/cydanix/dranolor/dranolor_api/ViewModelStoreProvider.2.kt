package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call forces the lazy owner; later calls reuse it.
        return ownerLazy.value.viewModelStore
    }
}
