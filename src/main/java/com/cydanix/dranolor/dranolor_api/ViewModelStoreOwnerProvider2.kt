/*
 * Adapts an owner-producing function into a function object. Each call runs the wrapped producer
 * again, with no caching.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider2(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.owner()
}
