package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the default view model factory for the current [PublicLiveFragment] owner. */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /** Returns the fragment or hosting owner's default view model factory. */
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not provide a default factory falls through to the fragment's own
        // factory.
        val fromOwner = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
        return fromOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
