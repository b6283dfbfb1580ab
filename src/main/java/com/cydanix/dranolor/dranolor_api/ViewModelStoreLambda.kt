/*
 * Returns the lazily held owner's ViewModelStore, resolving that Lazy the first time it is
 * invoked.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = owner.value
        return owner.viewModelStore
    }
}
