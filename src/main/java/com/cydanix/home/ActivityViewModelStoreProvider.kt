/*
 * Gives the host activity's ViewModelStore, so view models created through it live at activity
 * scope.
 */
package com.cydanix.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
