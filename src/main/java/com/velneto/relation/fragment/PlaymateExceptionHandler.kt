/*
 * Coroutine exception handler that only logs failures under the fragment's tag and does not
 * rethrow them.
 */
package com.velneto.relation.fragment

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Takes the handler key from the caller, so this element fills the context's exception-handler
 * slot.
 */
internal class PlaymateExceptionHandler(key: CoroutineExceptionHandler.Key, private val fragment: PlaymateFragment) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(fragment.TAG, "onCreate: ", exception)
    }
}
