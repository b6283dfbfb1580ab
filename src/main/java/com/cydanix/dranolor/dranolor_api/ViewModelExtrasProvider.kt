package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Resolves creation extras using the same lazy VM owner as [viewModels]. */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /** Returns explicit or default creation extras for the VM factory. */
    override fun invoke(): CreationExtras {
        // An explicit producer wins, and in that case the lazy owner is never resolved here.
        extrasProducer?.invoke()?.let { return it }
        // Owners without default extras get CreationExtras.Empty rather than null.
        return when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
