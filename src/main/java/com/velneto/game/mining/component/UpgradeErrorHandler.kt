/*
 * Exception handler that only dismisses the root's loading dialog; unlike the claim and harvest
 * handlers it prints no stack trace.
 */
package com.velneto.game.mining.component

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 升級流程中的例外處理器:關閉 loading dialog 即可(不往外拋)。
 */
class UpgradeErrorHandler(
    private val component: MiningGameRootComponent,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The exception is swallowed here, so nothing is logged.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val loadingGameDialog = component.loadingDialog
        loadingGameDialog?.dismissAllowingStateLoss()
    }
}
