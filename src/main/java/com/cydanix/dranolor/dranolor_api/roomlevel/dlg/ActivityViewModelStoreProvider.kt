/*
 * Supplies the host activity's ViewModelStore on each call, so view models created through it are
 * shared at activity scope.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
