package com.alrivio.base.network.legacy.call

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import network.call.ApiResult2
import retrofit2.Call

/**
 * Wraps a Retrofit call returning ResponseWrapper; subclasses decide how enqueue dispatches
 * results.
 */
abstract class BaseUnifiedCall<T>(val call: Call<ResponseWrapper<T>>) {
    abstract fun enqueue(cb: BaseUnifiedCall.CallbackRegistry<T>.() -> Unit)

    interface CallbackRegistry<T> {
        fun setResponseCallback(init: (Boolean, ApiResult2<T>) -> Unit)
        fun setFailureCallback(init: (Throwable) -> Unit)
    }

    /**
     * The same as [enqueue], in the form most callers use: set onResponse (success flag and
     * result) and onFailure (transport error), by assignment or by call.
     */
    fun async(cb: AsyncCallbacks<T>.() -> Unit) {
        val callbacks = AsyncCallbacks<T>().apply(cb)
        enqueue {
            callbacks.onResponse?.let { setResponseCallback(it) }
            callbacks.onFailure?.let { setFailureCallback(it) }
        }
    }

    class AsyncCallbacks<T> {
        var onResponse: ((Boolean, ApiResult2<T>) -> Unit)? = null
        var onFailure: ((Throwable) -> Unit)? = null

        fun onResponse(cb: (Boolean, ApiResult2<T>) -> Unit) {
            onResponse = cb
        }

        fun onFailure(cb: (Throwable) -> Unit) {
            onFailure = cb
        }
    }
}
