/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the lazy only when invoked.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class FragmentStoreLazy(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
