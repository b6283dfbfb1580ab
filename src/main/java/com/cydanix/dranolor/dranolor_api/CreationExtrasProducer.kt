/*
 * Supplies creation extras for a view model, preferring the caller's producer when it exists and
 * returns non-null, and otherwise falling back to the owner's defaults.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val producer: (() -> CreationExtras)?, private val lazyOwner: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val extrasProducer = producer
        if (extrasProducer != null) {
            val invoked = extrasProducer.invoke()
            if (invoked != null) {
                return invoked
            }
        }
        val owner = lazyOwner.value
        // Reading lazyOwner.value resolves the owner only on this fallback path. An owner without
        // a default factory yields the empty extras, so the result is never null.
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
