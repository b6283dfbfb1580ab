/*
 * Picks the view model factory for a lazily resolved owner. The owner's own default factory is
 * used when the owner implements HasDefaultViewModelProviderFactory, otherwise the given
 * fragment's default factory.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view model factory, falling back to the fragment's.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<Factory>(0), Function0<Factory> {
    override fun invoke(): Factory {
        // Reading the delegate here resolves the owner on first use rather than when this producer
        // is built.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
