/*
 * Returns the hosting activity's default ViewModel factory, not one from the fragment itself.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
