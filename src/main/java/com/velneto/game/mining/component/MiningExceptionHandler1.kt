/*
 * Coroutine exception handler under the CoroutineExceptionHandler key, so adding it to a context
 * replaces any other; it only prints the stack trace.
 */
package com.velneto.game.mining.component

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MiningExceptionHandler1 : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
