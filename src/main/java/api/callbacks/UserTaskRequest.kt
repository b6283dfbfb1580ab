/*
 * Converts the three ApiCallbacks<UserTaskBean> outcomes into one nullable-result callback.
 * registerCallbacks installs a success handler that passes on the received UserTaskBean, plus
 * failure and error handlers that both pass null. Invoking the object as a function is the same as
 * calling registerCallbacks.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.msg.UserTaskBean

class UserTaskRequest(private val callback: (UserTaskBean?) -> Unit) :
    Function1<ApiCallbacks<UserTaskBean>, Unit> {
    /**
     * Builds a new set of three handlers on each call, all wrapping the constructor's callback.
     */
    fun registerCallbacks(request: ApiCallbacks<UserTaskBean>) {
        request.setOnSuccess(UserTaskSuccessCallback(callback))
        request.setOnFailure(UserTaskFailureCallback(callback))
        request.setOnError(UserTaskErrorCallback(callback))
    }

    /**
     * Function1 entry point for code that configures ApiCallbacks<UserTaskBean>; it delegates to
     * registerCallbacks.
     */
    override fun invoke(p1: ApiCallbacks<UserTaskBean>) {
        registerCallbacks(p1)
    }


    class UserTaskSuccessCallback(private val callback: (UserTaskBean?) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<UserTaskBean>>, UserTaskBean?, Unit> {
        fun onSuccess(call: ApiCall<ResponseBaseBean<UserTaskBean>>, bean: UserTaskBean?) {
            // The bean is passed on as it is, so a success with no payload also reaches the
            // callback as null, the same value that failure and error produce.
            callback.invoke(bean)
        }

        /**
         * Function2 entry point through which the success hook delivers the call and payload; it
         * only forwards to onSuccess.
         */
        override fun invoke(
            p1: ApiCall<ResponseBaseBean<UserTaskBean>>,
            p2: UserTaskBean?
        ) {
            onSuccess(p1, p2)
        }


    }

    class UserTaskFailureCallback(private val callback: (UserTaskBean?) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<UserTaskBean>>, Throwable?, Unit> {
        fun onFailure(call: ApiCall<ResponseBaseBean<UserTaskBean>>, t: Throwable?) {
            // The Throwable is dropped; the caller only receives null.
            callback.invoke(null)
        }

        /**
         * Function2 entry point for the failure hook; it forwards to onFailure.
         */
        override fun invoke(
            p1: ApiCall<ResponseBaseBean<UserTaskBean>>,
            p2: Throwable?
        ) {
            onFailure(p1, p2)
        }


    }

    class UserTaskErrorCallback(private val callback: (UserTaskBean?) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<UserTaskBean>>, ApiResult?, Unit> {
        fun onError(call: ApiCall<ResponseBaseBean<UserTaskBean>>, result: ApiResult?) {
            // The ApiResult describing the error is dropped; the callback receives null, the same
            // as on failure.
            callback.invoke(null)
        }

        /**
         * Function2 entry point for the error hook; it forwards to onError.
         */
        override fun invoke(
            p1: ApiCall<ResponseBaseBean<UserTaskBean>>,
            p2: ApiResult?
        ) {
            onError(p1, p2)
        }

    }
}
