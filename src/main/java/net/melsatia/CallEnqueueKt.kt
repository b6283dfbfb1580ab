package net.melsatia

import network.ApiCall
import network.Callback2
import network.Response2

/**
 * Builds a Callback2 from the block; a handler left unset is skipped, so that outcome goes
 * unhandled.
 */
fun <T> ApiCall<T>.enqueue(init: CallbackBuilder<T>.() -> Unit) {
    val callbackBuilder = CallbackBuilder<T>().apply(init)

    var callback: Callback2<T>?

    callback = object : Callback2<T> {
        override fun onResponse(call: ApiCall<T>, response: Response2<T>) {
            callbackBuilder.onResponse?.invoke(call, response)
        }

        override fun onFailure(call: ApiCall<T>, t: Throwable?) {
            callbackBuilder.onFailure?.invoke(call, t)
        }

    }
    enqueue(callback)
}
