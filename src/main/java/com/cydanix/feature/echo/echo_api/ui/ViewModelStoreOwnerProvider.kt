/*
 * Calls the untyped owner producer and casts its result to ViewModelStoreOwner; the cast throws
 * for any other type.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProvider(
  private val ownerProducer: Function0<*>,
) : Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as
      ViewModelStoreOwner
}
