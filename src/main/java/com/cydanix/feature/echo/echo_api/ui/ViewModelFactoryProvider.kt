/*
 * Chooses the ViewModel factory: the owner's default factory when the lazily resolved owner has
 * one, otherwise the fragment's own default factory.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProvider(
  private val `fragment`: Fragment,
  private val ownerLazy: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // Reading ownerLazy.value resolves the owner on first use; the cast throws if the value is not
    // a ViewModelStoreOwner.
    val owner: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
    var factory: HasDefaultViewModelProviderFactory? = owner as?
        HasDefaultViewModelProviderFactory
    factory?.defaultViewModelProviderFactory?.let { providerFactory -> return providerFactory }
    return fragment.defaultViewModelProviderFactory
  }
}
