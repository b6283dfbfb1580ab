/*
 * Turns the success, failure and error hooks of ApiCallbacks<Any> into a single Boolean result:
 * true for success, false for the other two. Invoking the object registers one handler for each
 * hook. The three handlers share the callback passed to the constructor, and none of them looks at
 * its call or payload arguments.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class RetryableActionRequest(private val callback: (Boolean) -> Unit) :
    Function1<ApiCallbacks<Any>, Unit> {
    /**
     * Creates three fresh handler instances on each call, so registering on several requests gives
     * each request its own handlers around the same callback.
     */
    fun registerCallbacks(request: ApiCallbacks<Any>) {
        request.setOnSuccess(RetryableSuccessCallback(callback))
        request.setOnFailure(RetryableFailureCallback(callback))
        request.setOnError(RetryableErrorCallback(callback))
    }

    /**
     * Lets an instance be passed as a function of ApiCallbacks<Any>; it only forwards to
     * registerCallbacks.
     */
    override fun invoke(p1: ApiCallbacks<Any>) {
        registerCallbacks(p1)
    }

    class RetryableSuccessCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {

        fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, o: Any?) {
            // Any success reports true, whatever o holds, including null.
            callback.invoke(true)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Any?) {
            onSuccess(p1, p2)
        }

    }

    class RetryableFailureCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit> {

        fun onFailure(
            call: ApiCall<ResponseBaseBean<Any>>,
            t: Throwable?
        ) {
            // The Throwable is not forwarded; the result is false.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: Throwable?) {
            onFailure(p1, p2)
        }

    }

    class RetryableErrorCallback(private val callback: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, ApiResult?, Unit> {

        fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
            // The ApiResult detail is discarded, so the caller cannot tell an error from a
            // failure; both give false.
            callback.invoke(false)
        }

        override fun invoke(p1: ApiCall<ResponseBaseBean<Any>>, p2: ApiResult?) {
            onError(p1, p2)
        }

    }
}
