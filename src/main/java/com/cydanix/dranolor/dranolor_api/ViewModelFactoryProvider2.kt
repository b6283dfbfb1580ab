/*
 * Supplies a ViewModelProvider.Factory, preferring the owner's default factory. It falls back to
 * the fragment's own default factory when the owner offers none.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider2(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here creates the owner on first use.
        val owner = ownerProducer.value
        // For example, an owner that is only a ViewModelStoreOwner yields the fragment's factory
        // instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
