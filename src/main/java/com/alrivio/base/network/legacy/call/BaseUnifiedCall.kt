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
}
