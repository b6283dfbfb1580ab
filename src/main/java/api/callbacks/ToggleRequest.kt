/*
 * Maps the outcome of an ApiCallbacks<Any> request onto a (Boolean) -> Unit callback: the success
 * handler reports true, and the failure and error handlers report false. Calling the object as a
 * function installs all three handlers, each holding a reference to the same callback, so exactly
 * one Boolean reaches the caller for whichever hook fires.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class ToggleRequest(private val callback: (Boolean) -> Unit) : Function1<ApiCallbacks<Any>, Unit> {
    /**
     * Each call creates three new handler objects that share one callback.
     */
    fun registerCallbacks(request: ApiCallbacks<Any>) {
        request.setOnSuccess(ToggleSuccessCallback(callback))
        request.setOnFailure(ToggleFailureCallback(callback))
        request.setOnError(ToggleErrorCallback(callback))
    }

    /**
     * Function1 entry point, so the object can be handed to code that configures ApiCallbacks; it
     * delegates to registerCallbacks.
     */
    override fun invoke(p1: ApiCallbacks<Any>) {
        registerCallbacks(p1)
    }

    class ToggleSuccessCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {

        fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, o: Any?) {
            // The payload o is ignored, so every success, even with a null payload, gives true.
            callback.invoke(true)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Any?) {
            onSuccess(p1, p2)
        }

    }

    class ToggleFailureCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit> {

        fun onFailure(
            call: ApiCall<ResponseBaseBean<Any>>,
            t: Throwable?
        ) {
            // The Throwable is dropped and false is reported.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Throwable?) {
            onFailure(p1, p2)
        }

    }

    class ToggleErrorCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, ApiResult?, Unit> {

        fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
            // The ApiResult is not passed on; error and failure both end as false.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: ApiResult?) {
            onError(p1, p2)
        }

    }
}
