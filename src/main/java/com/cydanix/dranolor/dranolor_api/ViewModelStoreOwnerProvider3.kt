/*
 * Adapts an untyped provider to ViewModelStoreOwner by casting its result; a non-owner result
 * throws ClassCastException.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider3(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
