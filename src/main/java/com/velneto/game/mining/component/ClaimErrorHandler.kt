/*
 * Coroutine exception handler that prints the failure's stack trace and dismisses the root's
 * loading dialog so the screen is not left blocked.
 */
package com.velneto.game.mining.component

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 透過 CoroutineExceptionHandler 列印堆疊並關閉 loading dialog。
 */
class ClaimErrorHandler(
    private val component: MiningGameRootComponent,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * With no loading dialog only the stack trace is printed; the exception is not rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        val loadingGameDialog = component.loadingDialog
        loadingGameDialog?.dismissAllowingStateLoss()
    }
}
