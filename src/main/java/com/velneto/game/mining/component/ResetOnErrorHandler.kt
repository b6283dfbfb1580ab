/*
 * Coroutine exception handler that only dismisses the loading dialog on an uncaught failure.
 * Unlike the claim handler, it does not print the exception.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ResetOnErrorHandler(
  val component: MiningGameRootComponent
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    component.dismissLoadingDialog()
  }

}
