/*
 * Supplies the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
