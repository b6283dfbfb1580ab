/*
 * Picks the CreationExtras for creating a ViewModel, trying a caller's producer first, then the
 * owner's defaults, then an empty set.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class LoginGuideExtrasProvider14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke().run {
        // The lazy owner is only resolved when the producer is absent or returns null, and an
        // owner without a default factory gives CreationExtras.Empty.
        this ?: ownerDelegate.value
            .run { this as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
