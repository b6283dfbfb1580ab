/*
 * Adapts one (Boolean) -> Unit callback to the three outcome hooks of ApiCallbacks<Any>: success
 * reports true, and failure and error both report false. Invoking an ActionRequest on an
 * ApiCallbacks object registers one handler per outcome, all sharing the same callback, so
 * whichever hook fires decides the Boolean the caller sees.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class ActionRequest(private val callback: (Boolean) -> Unit) : Function1<ApiCallbacks<Any>, Unit> {
    /**
     * Builds three new handler objects on every call, each wrapping the same callback that was
     * given to the constructor.
     */
    fun registerCallbacks(request: ApiCallbacks<Any>) {
        request.setOnSuccess(ActionSuccessCallback(callback))
        request.setOnFailure(ActionFailureCallback(callback))
        request.setOnError(ActionErrorCallback(callback))
    }

    /**
     * Makes an ActionRequest usable wherever a function taking ApiCallbacks<Any> is expected; it
     * only delegates to registerCallbacks.
     */
    override fun invoke(p1: ApiCallbacks<Any>) {
        registerCallbacks(p1)
    }

    class ActionSuccessCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {

        /**
         * The payload o is never inspected, so a success with a null payload still reports true.
         */
        fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, o: Any?) {
            callback.invoke(true)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Any?) {
            onSuccess(p1, p2)
        }

    }

    class ActionFailureCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit> {

        fun onFailure(
            call: ApiCall<ResponseBaseBean<Any>>,
            t: Throwable?
        ) {
            // The Throwable is dropped; the caller only learns that the action did not succeed.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Throwable?) {
            onFailure(p1, p2)
        }

    }

    class ActionErrorCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, ApiResult?, Unit> {

        fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
            // The ApiResult is dropped, so an error and a failure look the same to the caller:
            // both give false.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: ApiResult?) {
            onError(p1, p2)
        }

    }
}
