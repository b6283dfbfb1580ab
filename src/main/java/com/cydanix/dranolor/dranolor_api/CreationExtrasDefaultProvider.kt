/*
 * Yields the extras from the given provider when one is set, and otherwise falls back to the
 * hosting activity's default creation extras.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasDefaultProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = provider?.invoke()
        // A null provider leaves factory null, which is what selects the activity fallback.
        if (factory != null) return factory
        val activity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
