/*
 * Coroutine exception handler that prints an uncaught failure's stack trace, then dismisses the
 * loading dialog.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ClaimSuccessExceptionHandler(
  val component: MiningGameRootComponent
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    exception.printStackTrace()
    // This keeps a failed claim from leaving the loading dialog on screen.
    component.dismissLoadingDialog()
  }

}
