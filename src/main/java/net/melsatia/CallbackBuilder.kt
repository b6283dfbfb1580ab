/*
 * Holds the optional handlers that the ApiCall.enqueue builder wraps in a Callback; a handler left
 * null is skipped.
 */
package net.melsatia

import network.ApiCall
import retrofit2.Response

class CallbackBuilder<T> {
    //对应Callback2.onResponse
    var onResponse: ((ApiCall<T>, Response<T>) -> Unit)? = null
    //对应Callback2.onFailure
    var onFailure: ((ApiCall<T>, Throwable?) -> Unit)? = null

    /**
     * A second call replaces the earlier handler.
     */
    fun onResponse(response: (ApiCall<T>, Response<T>) -> Unit) {
        this.onResponse = response
    }

    fun onFailure(onFailure: (ApiCall<T>, Throwable?) -> Unit) {
        this.onFailure = onFailure
    }
}
