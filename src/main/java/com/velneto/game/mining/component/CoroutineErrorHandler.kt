/*
 * Coroutine exception handler tied to the root component: an uncaught exception is printed and the
 * loading dialog is dismissed so it does not stay on screen.
 */
package com.velneto.game.mining.component

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val component: MiningGameRootComponent,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        component.dismissLoadingDialog()
    }
}
