/*
 * Gives callers several names for the same few API calls. The Retrofit Call forms forward their
 * autoHandleError flag and builder block unchanged. Calls of ResponseBaseBean go to
 * enqueueResponse, and the other calls go to enqueueApi. The coroutine forms end in launchHttp,
 * and a plain error lambda is first wrapped into an HttpExceptionHandler by errorHandler. Nothing
 * here keeps state: the aliases differ only in name and in whether the call is the receiver or an
 * argument.
 */
@file:JvmName("ApiRequestKt")

package com.alrivio.core.common.api

import app.errorhandling.ApiCallbacks
import app.errorhandling.HttpExceptionHandler
import com.alrivio.base.network.converter.bean.ResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import net.melsatia.CallbackBuilder
import retrofit2.Call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The short forms the callers use for the calls in ApiKt: enqueue a ResponseBaseBean call with
 * ApiCallbacks, enqueue a plain call with a CallbackBuilder, launch an HTTP coroutine, handle an
 * API error.
 */
inline fun <T> Call<ResponseBaseBean<T>>.request(
    autoHandleError: Boolean = true,
    crossinline block: ApiCallbacks<T>.() -> Unit
) = enqueueResponse(autoHandleError, block)

/**
 * The extension request above compiles to a static request(Call, boolean, block) method, and so
 * would this one, so the JVM name requestOf keeps the two from clashing.
 */
@JvmName("requestOf")
inline fun <T> request(
    call: Call<ResponseBaseBean<T>>,
    autoHandleError: Boolean = true,
    crossinline block: ApiCallbacks<T>.() -> Unit
) = call.enqueueResponse(autoHandleError, block)

inline fun <T> Call<ResponseBaseBean<T>>.enqueueRequest(
    autoHandleError: Boolean = true,
    crossinline block: ApiCallbacks<T>.() -> Unit
) = enqueueResponse(autoHandleError, block)

inline fun <T> Call<ResponseBaseBean<T>>.enqueueCall(
    autoHandleError: Boolean = true,
    crossinline block: ApiCallbacks<T>.() -> Unit
) = enqueueResponse(autoHandleError, block)

/**
 * Unlike the ResponseBaseBean forms, autoHandleError has no default here, so every caller has to
 * pass it.
 */
inline fun <reified T> Call<T>.enqueue(autoHandleError: Boolean, crossinline callback: CallbackBuilder<T>.() -> Unit) =
    enqueueApi(autoHandleError, callback)

/**
 * enqueueOf avoids the same JVM signature clash with the extension enqueue that requestOf avoids
 * for request.
 */
@JvmName("enqueueOf")
inline fun <reified T> enqueue(call: Call<T>, autoHandleError: Boolean, crossinline callback: CallbackBuilder<T>.() -> Unit) =
    call.enqueueApi(autoHandleError, callback)

fun Throwable.handleApiError(autoHandleError: Boolean = true) = handleError(autoHandleError)

/**
 * Launches block as an HTTP coroutine; onError gets the context, the exception and the server's
 * error bean (null when there is none).
 */
fun CoroutineScope.request(
    onError: ((CoroutineContext, Throwable, ResultBean<*>?) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launchHttp(httpExceptionHandler = onError?.let { errorHandler(it) }, block = block)

/**
 * Only an alias: the null default for onError reaches launchHttp as a null httpExceptionHandler.
 */
fun CoroutineScope.launchRequest(
    onError: ((CoroutineContext, Throwable, ResultBean<*>?) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = request(onError, block)

/**
 * Passes no httpExceptionHandler argument, so launchHttp's own default applies, and the given
 * context goes through as is.
 */
fun CoroutineScope.launchApi(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchHttp(context, block = block)

/**
 * This form takes the scope as an argument and reaches launchHttp through CoroutineScope.request.
 * A null errorDeal therefore builds no handler.
 */
fun launchApi(
    scope: CoroutineScope,
    errorDeal: ((CoroutineContext, Throwable, ResultBean<*>?) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.request(errorDeal, block)

/**
 * PublishedApi lets public inline code call this internal function. It adapts the three-argument
 * lambda to HttpExceptionHandler.
 */
@PublishedApi
internal fun errorHandler(onError: (CoroutineContext, Throwable, ResultBean<*>?) -> Unit) =
    object : HttpExceptionHandler {
        override fun handle(context: CoroutineContext, exception: Throwable, errorData: ResultBean<*>?) {
            // Context, exception and error bean are handed on unchanged, so a null errorData stays
            // null.
            onError(context, exception, errorData)
        }
    }
