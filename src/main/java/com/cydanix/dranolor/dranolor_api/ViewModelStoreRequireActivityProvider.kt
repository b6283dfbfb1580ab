/*
 * Returns the hosting activity's ViewModelStore; the fragment must be attached.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreRequireActivityProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
