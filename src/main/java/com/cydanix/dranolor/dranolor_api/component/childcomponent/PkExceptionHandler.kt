/*
 * Coroutine exception handler that logs any uncaught exception under the "TAG" tag and does
 * nothing else with it.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PkExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("TAG", "subscribeMessage: ", exception)
    }
}
