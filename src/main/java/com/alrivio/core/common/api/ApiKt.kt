/*
 * Wraps Retrofit calls and coroutine launches so that errors pass through ApiErrorHandler with
 * AppState.context before reaching the caller's own listeners. Automatic handling runs only when
 * autoHandleError is true. enqueueApi for plain calls fills a CallbackBuilder and forwards raw
 * responses and failures. Every enqueueApi and enqueueResponse overload for ResponseBaseBean calls
 * ends in enqueueResponse, which splits outcomes into success, error and exception listeners.
 * handleError sorts a throwable into server, HTTP or other errors, and launchHttp installs a
 * CoroutineErrorHandler that logs the error and then calls the caller's handlers.
 */
@file:JvmName("ApiKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alrivio.core.common.api

import android.util.Log
import app.common2.AppState
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.network.converter.bean.ResultBean
import app.errorhandling.ApiCallbacks
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.errorhandling.CoroutineErrorHandler
import app.errorhandling.HttpExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.melsatia.CallbackBuilder
import network.error.ServerErrorException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Enqueues the call; [callback] sets up the response and failure listeners. A ResponseBaseBean
 * call with ApiCallbacks listeners takes the overload below instead.
 */
@kotlin.internal.LowPriorityInOverloadResolution
inline fun <reified T> Call<T>.enqueueApi(autoHandleError: Boolean = true, crossinline callback: CallbackBuilder<T>.() -> Unit) {
    // The caller's block runs before the request is enqueued and fills onResponse and onFailure. A
    // listener left unset is skipped by ?.invoke.
    val builder = CallbackBuilder<T>()
    builder.callback()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Automatic handling comes first, and onResponse still runs for a non-successful
            // status, so the caller's listener must check isSuccessful itself.
            if (autoHandleError && !response.isSuccessful) {
                ApiErrorHandler.handleResponse(AppState.context, response)
            }
            builder.onResponse?.invoke(call, response)
        }

        // onFailure receives throwables that come with no HTTP response, so the exception is shown
        // instead of a parsed body.
        override fun onFailure(call: Call<T>, t: Throwable) {
            if (autoHandleError) {
                ApiErrorHandler.showException(AppState.context, t)
            }
            builder.onFailure?.invoke(call, t)
        }
    })

}

/**
 * Each of the three branches runs the automatic handling before the caller's handler, which gets
 * the parsed ResultBean when one exists.
 */
fun Throwable.handleError(autoHandleError: Boolean = true, handler: ((e: Throwable, resultBean: ResultBean<*>?) -> Unit)? = null) {
    // A ServerErrorException already carries its error bean, so no response body is read in this
    // branch.
    if(this is ServerErrorException){
        val detail = this.errorBean
        if(autoHandleError) ApiErrorHandler.handleResultBean(AppState.context, detail)
        handler?.invoke(this, detail)
    }else if (this is HttpException) {
        // string() consumes the error body, so it can be read only once. A missing response or a
        // missing body gives null.
        val errorBody = this.response()?.errorBody()?.string()
        // A body that Gson can't read as a ResultBean yields null instead of throwing, and
        // handleResultBean and the handler then receive null.
        val errorDetail = try {
            GsonFactory.getSingletonGson().fromJson<ResultBean<*>>(errorBody, object : TypeToken<ResultBean<*>>() {}.type)
        } catch (e: Throwable) {
            null
        }
        if (autoHandleError) {
            ApiErrorHandler.handleResultBean(AppState.context, errorDetail)
        }
        handler?.invoke(this, errorDetail)
    } else {
        // In this branch no result bean exists, so the handler is given null.
        if (autoHandleError) {
            ApiErrorHandler.handleException(AppState.context, this)
        }
        handler?.invoke(this, null)
    }
}

/**
 * Launches block with an error handler that logs the failure and then calls the context's own
 * CoroutineExceptionHandler and httpExceptionHandler, in that order.
 */
inline fun CoroutineScope.launchHttp(
        context: CoroutineContext = EmptyCoroutineContext,
        httpExceptionHandler: HttpExceptionHandler? = null,
        autoHandleError: Boolean = true,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        noinline block: suspend CoroutineScope.() -> Unit
): Job {
    // The caller's handler is read before the context is extended, so it can still be called from
    // inside CoroutineErrorHandler's callback.
    val exceptionHandler = context[CoroutineExceptionHandler]
    var fullContext = context + CoroutineErrorHandler(autoHandleError) { ctx, e, resultBean ->
        Log.w("TAG", "---launchHttp---error: ", e)
        exceptionHandler?.handleException(ctx, e)
        httpExceptionHandler?.handle(ctx, e, resultBean)
    }
    // Without a job in the context the coroutine gets its own one
    if(fullContext[Job] == null){
        // The supervisor job is a child of the scope's job. The coroutine's failure then does not
        // cancel the scope, and cancelling the scope cancels it. It completes with the coroutine,
        // so the scope's job keeps no finished children.
        val job = SupervisorJob(coroutineContext[Job])
        return launch(fullContext + job, start, block).also { job.complete() }
    }
    // When the context supplies a job, the coroutine becomes a child of that job rather than the
    // scope's job, so cancelling the scope reaches it only if the supplied job is tied to the
    // scope.
    return launch(fullContext, start, block)
}

/** The same as [launchHttp], in the form callers write with the handler named onError. */
inline fun CoroutineScope.launchHttp(
        context: CoroutineContext = EmptyCoroutineContext,
        noinline onError: (CoroutineContext, Throwable, ResultBean<*>?) -> Unit,
        autoHandleError: Boolean = true,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        noinline block: suspend CoroutineScope.() -> Unit
): Job = launchHttp(context, httpExceptionHandler = HttpExceptionHandler(onError), autoHandleError = autoHandleError, start = start, block = block)

/**
 * The form the callers use for a ResponseBaseBean call: success, error and failure listeners
 * (ApiCallbacks), as enqueueResponse.
 */
@JvmName("enqueueApiResponse")
inline fun <T> Call<ResponseBaseBean<T>>.enqueueApi(autoHandleError: Boolean = true, crossinline callback: ApiCallbacks<T>.() -> Unit) =
    enqueueResponse(autoHandleError, callback)

/**
 * Its parameters match those of enqueueResponseOf, so each needs its own JvmName to keep the JVM
 * signatures apart.
 */
@JvmName("enqueueApiOf")
inline fun <T> enqueueApi(call: Call<ResponseBaseBean<T>>, autoHandleError: Boolean = true, crossinline callback: ApiCallbacks<T>.() -> Unit) =
    call.enqueueResponse(autoHandleError, callback)

/** The same as [enqueueResponse], with the call as the first argument. */
@JvmName("enqueueResponseOf")
inline fun <T> enqueueResponse(call: Call<ResponseBaseBean<T>>, autoHandleError: Boolean = true, crossinline callback: ApiCallbacks<T>.() -> Unit) =
    call.enqueueResponse(autoHandleError, callback)

/**
 * ApiResponseCallback sorts each outcome into onSuccess, onError or onException. These overrides
 * add the automatic handling and forward each outcome to the matching ApiCallbacks listener.
 */
inline fun <T> Call<ResponseBaseBean<T>>.enqueueResponse(autoHandleError: Boolean = true, crossinline callback: ApiCallbacks<T>.() -> Unit) {
    val cbs = ApiCallbacks<T>()
    cbs.callback()
    enqueue(object : ApiResponseCallback<T>() {
        // An API-level error arrives as an ApiResult that may be null, and it reaches the caller's
        // onError after the automatic handling.
        override fun onError(call: Call<ResponseBaseBean<T>>, error: ApiResult?) {
            if (autoHandleError) {
                ApiErrorHandler.handleApiError(AppState.context, error)
            }
            cbs.onError?.invoke(call, error)
        }

        // The stack trace is printed whatever autoHandleError is set to, and the caller hears of
        // the exception through onFailure.
        override fun onException(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            t.printStackTrace()
            if (autoHandleError) {
                ApiErrorHandler.showException(AppState.context, t)
            }
            cbs.onFailure?.invoke(call, t)
        }

        // Success gets no automatic handling, and the data, which may be null, is passed on
        // unchanged.
        override fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?) {
            cbs.onSuccess?.invoke(call, data)
        }
    })
}
