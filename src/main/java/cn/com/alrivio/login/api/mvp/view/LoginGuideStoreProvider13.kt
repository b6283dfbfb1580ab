package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reads viewModelStore from the owner returned by ownerDelegate.value on every call.
 */
private class LoginGuideStoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
