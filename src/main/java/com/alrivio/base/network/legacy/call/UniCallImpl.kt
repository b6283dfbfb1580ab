/*
 * Adapts a Retrofit call that yields a ResponseWrapper to the callback-registry style of
 * BaseUnifiedCall. enqueue runs the caller's registration lambda against a CallbackHolder, then
 * queues a ResponseCallbackAdapter built from the stored callbacks. On a response, the adapter
 * converts it with toUnified, which reads the wrapper from the body or the error body, and passes
 * a success flag with the result. Transport errors go to the failure callback.
 */
package com.alrivio.base.network.legacy.call

import app.util5.JsonUtils
import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import network.call.ApiResult2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UniCallImpl<T>(call: Call<ResponseWrapper<T>>) : BaseUnifiedCall<T>(call) {
    override fun enqueue(cb: CallbackRegistry<T>.() -> Unit) {
        val holder = CallbackHolder<T>()
        // Registration must finish here. The adapter gets the callback values read on the next
        // line, so setting callbacks on the holder later has no effect.
        holder.cb()
        call.enqueue(
            ResponseCallbackAdapter(
                holder.responseCallback,
                holder.failureCallback
            )
        )
    }

    inner class ResponseCallbackAdapter(
        private val responseCallback: ((Boolean, ApiResult2<T>) -> Unit)?,
        private val failureCallback: ((Throwable)->Unit)?,
    ): Callback<ResponseWrapper<T>> {
        override fun onResponse(call: Call<ResponseWrapper<T>>, response: Response<ResponseWrapper<T>>) {
            val result = response.toUnified()
            // Success requires both an HTTP success and a zero business code
            val isSuccess = response.isSuccessful && result.statusCode == 0
            // Either callback may be null, and a null one silently drops that outcome.
            responseCallback?.invoke(isSuccess, result)
        }

        override fun onFailure(call: Call<ResponseWrapper<T>>, t: Throwable) {
            failureCallback?.invoke(t)
        }
    }

    class CallbackHolder<T> : CallbackRegistry<T> {
        private var _responseCallback: ((Boolean, ApiResult2<T>) -> Unit)? = null
        val responseCallback get() = _responseCallback
        private var _failureCallback: ((Throwable) -> Unit)? = null
        val failureCallback get() = _failureCallback

        override fun setResponseCallback(init: (Boolean, ApiResult2<T>) -> Unit) {
            this._responseCallback = init
        }

        override fun setFailureCallback(init: (Throwable) -> Unit) {
            this._failureCallback = init
        }
    }

    // Error bodies are parsed into the same wrapper type as successful bodies
    fun <R> Response<ResponseWrapper<R>>.toUnified(): ApiResult2<R> {
        val wrapper = when {
            // Reading errorBody().string() consumes the stream, so the error body can be read only
            // once per response.
            isSuccessful -> body()
            else -> JsonUtils.fromJson(errorBody()?.string(), object :
                TypeToken<ResponseWrapper<R>>() {}.type)
        }
        // The second value falls back to 0 when the wrapper or its code is null. For example, HTTP
        // 200 with a null body yields 0 here.
        return ApiResult2(
            code(),
            wrapper?.code ?: 0,
            wrapper?.error,
            wrapper?.data,
            this
        )
    }
}
