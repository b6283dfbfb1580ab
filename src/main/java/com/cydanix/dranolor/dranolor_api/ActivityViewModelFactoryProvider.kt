/*
 * Hands out the hosting activity's default ViewModel factory each time it is invoked, so it can
 * serve as a factory producer.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
