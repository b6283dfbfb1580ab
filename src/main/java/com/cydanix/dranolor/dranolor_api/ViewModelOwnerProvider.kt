/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier; the cast fails on invoke if the
 * producer returns anything else.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * 返回 ownerProducer 提供的 ViewModelStoreOwner。
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
