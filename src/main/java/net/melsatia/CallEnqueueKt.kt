package net.melsatia

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds a Callback from the block; a handler left unset is skipped, so that outcome goes
 * unhandled.
 */
fun <T> ApiCall<T>.enqueue(init: CallbackBuilder<T>.() -> Unit) {
    val callbackBuilder = CallbackBuilder<T>().apply(init)

    var callback: Callback<T>?

    callback = object : Callback<T> {
        override fun onResponse(call: ApiCall<T>, response: Response<T>) {
            callbackBuilder.onResponse?.invoke(call, response)
        }

        override fun onFailure(call: ApiCall<T>, t: Throwable?) {
            callbackBuilder.onFailure?.invoke(call, t)
        }

    }
    enqueue(callback)
}
