/*
 * Each invoke calls the wrapped producer anew, so the returned owner is whatever that producer
 * yields at that moment.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.owner()
}
