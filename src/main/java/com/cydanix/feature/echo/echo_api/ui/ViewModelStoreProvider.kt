/*
 * Returns the ViewModelStore of the lazily resolved owner, creating that owner on the first call
 * if needed.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(
  private val ownerLazy: Lazy<*>,
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore =
      (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
