/*
 * Each invoke reads ownerLazy.value, so the owner is resolved on the first request and later calls
 * reuse that owner's store.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * 返回延迟解析的 owner 的 ViewModelStore。
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
