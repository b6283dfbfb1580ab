/*
 * Exception handler that prints the stack trace and dismisses the root's loading dialog, doing the
 * same work as ClaimErrorHandler.
 */
package com.velneto.game.mining.component

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 以最小動作處理未捕捉例外：列印堆疊、關閉 loading dialog。
 */
class HarvestErrorHandler(
    private val component: MiningGameRootComponent,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Read once into a local so the null check and the dismiss use the same dialog reference.
        val loadingGameDialog = component.loadingDialog
        loadingGameDialog?.dismissAllowingStateLoss()
    }
}
