/*
 * Supplies ViewModel creation extras. A given producer always wins; otherwise the owner's default
 * extras are used, or empty extras if the owner has no default factory.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is resolved only here, when no producer was supplied.
        val owner = ownerLazy.value
        return owner.let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
