/*
 * Supplies ViewModel CreationExtras lazily: the producer's extras come first, then the owner's
 * default extras, and Empty when the owner offers no default factory.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
  private val extrasProducer: Function0<*>?,
  private val ownerLazy: Lazy<*>,
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    (extrasProducer?.invoke() as CreationExtras?)?.let { extras -> return extras }
    // Reached when the producer is absent or returns null; the cast throws if the owner is not a
    // ViewModelStoreOwner.
    val owner: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
    var factory: HasDefaultViewModelProviderFactory? = owner as?
        HasDefaultViewModelProviderFactory
    return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
