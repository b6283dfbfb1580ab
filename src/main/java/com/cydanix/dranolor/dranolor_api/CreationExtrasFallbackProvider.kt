/*
 * Returns the supplied provider's creation extras if a provider exists, else the hosting
 * activity's default creation extras, which requires the fragment to be attached.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallbackProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = provider?.invoke()
        if (factory != null) return factory
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
