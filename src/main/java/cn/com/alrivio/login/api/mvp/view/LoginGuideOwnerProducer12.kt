/*
 * Forwards each call to ownerProducer and returns whatever owner it gives, with no caching.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.ViewModelStoreOwner

private class LoginGuideOwnerProducer12(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override operator fun invoke() = ownerProducer()
}
