/*
 * Adds a launch variant that puts a fallback exception handler into the coroutine context. An
 * uncaught failure in the launched coroutine is then logged and recorded with Firebase
 * Crashlytics. The CoroutineScope extension does the work. The second overload only forwards a
 * given scope with the default start mode.
 */
package com.alrivio.core.common.kotlin_ext

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launch(
    context.run {
        //保证 捕捉异常的handler在context中只加一次，当外部context中含有CoroutineExceptionHandler，则优先使用外部handler
        if (get(CoroutineExceptionHandler.Key) != null) {
            // A handler the caller supplies wins, so its exceptions are neither logged nor sent to
            // Crashlytics here.
            this
        } else {
            // The element is keyed by CoroutineExceptionHandler.Key, so a get() on the merged
            // context finds it. Plus replaces any element with that key.
            this + object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
                override fun handleException(
                    context: CoroutineContext,
                    exception: Throwable
                ) {
                    Log.w("TAG", "---launchSafe---error: ", exception)
                    // Runs after the warning log, so the same Throwable goes both to logcat and to
                    // Crashlytics as a non-fatal.
                    Firebase.crashlytics.recordException(exception)
                }
            }
        }
    }, start, block
)

/**
 * The same launch with the scope as an argument: launchSafe(lifecycleScope) { ... }.
 */
fun launchSafe(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = scope.launchSafe(context, CoroutineStart.DEFAULT, block)
