/*
 * Supplies the ViewModel factory, using the owner's default factory when it has one and the
 * fragment's default otherwise.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class LoginGuideFactoryProvider15(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is cast with as?, so an owner that offers no default factory never throws and the
     * fragment's factory is returned instead.
     */
    override operator fun invoke() =
        ownerDelegate.value.run { this as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
