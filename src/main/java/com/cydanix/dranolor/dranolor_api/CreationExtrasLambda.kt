/*
 * Resolves the CreationExtras for a ViewModel: the optional block's result wins whenever it is
 * non-null.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(
    private val block: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = block?.invoke()
        if (extras != null) {
            return extras
        }
        // Only here is owner.value read, which resolves the Lazy; an owner without a default
        // factory yields CreationExtras.Empty.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
