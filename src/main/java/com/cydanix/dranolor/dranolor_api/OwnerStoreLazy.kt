/*
 * Returns the owner's ViewModelStore, resolving the owner lazy only when invoked.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreLazy(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
