package cn.com.alrivio.login.api.mvp.view

import androidx.fragment.app.b
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reads viewModelStore from the owner returned by b(ownerDelegate) on every call.
 */
private class LoginGuideStoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke() = b(ownerDelegate).viewModelStore
}
