/*
 * Resolves CreationExtras for view model creation in order of priority. An explicitly supplied
 * producer comes first, then the owner's default extras, then CreationExtras.Empty.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val defaultCreationExtras: (() -> CreationExtras)?, private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val creationExtras = defaultCreationExtras?.invoke()
        if (creationExtras != null) return creationExtras
        // The lazy owner is read only here, so it is never created when the explicit producer has
        // already returned extras.
        val owner = ownerProducer.value
        // An owner that does not implement HasDefaultViewModelProviderFactory gets empty extras.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
