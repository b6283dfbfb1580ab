/*
 * Gives the CreationExtras for a ViewModel request, preferring the producer's result over the
 * owner's default extras.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class FragmentExtrasLazy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer()
            if (extras != null) return extras
        }
        // The owner is resolved only after the producer is absent or returns null.
        val owner = ownerLazy.value
        // Owners that are not HasDefaultViewModelProviderFactory fall back to
        // CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
