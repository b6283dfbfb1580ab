package app.errorhandling

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * Holds the callbacks of an api call
 */
class ApiCallbacks<T> {
    /**
     * Callers set each callback by assignment, through error/failure/success, or through
     * onX(...)/setOnX(...); each call replaces the previous one. Unset callbacks stay null, so
     * invokers must check them. The body and the error result may be null.
     */
    var onSuccess: ((call: Call<ResponseBaseBean<T>>, body: T?) -> Unit)? = null
        @JvmName("assignOnSuccess") set
    var onFailure: ((call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit)? = null
        @JvmName("assignOnFailure") set
    var onError: ((call: Call<ResponseBaseBean<T>>, result: ApiResult?) -> Unit)? = null
        @JvmName("assignOnError") set

    fun error(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult?) -> Unit) {
        this.onError = onError
    }

    fun failure(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) {
        this.onFailure = onFailure
    }

    fun success(response: (call: Call<ResponseBaseBean<T>>, body: T?) -> Unit) {
        this.onSuccess = response
    }

    fun onSuccess(response: (call: Call<ResponseBaseBean<T>>, body: T?) -> Unit) = success(response)

    fun onError(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult?) -> Unit) = error(onError)

    fun onFailure(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) = failure(onFailure)

    fun setOnSuccess(response: (call: Call<ResponseBaseBean<T>>, body: T?) -> Unit) = success(response)

    fun setOnError(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult?) -> Unit) = error(onError)

    fun setOnFailure(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) = failure(onFailure)

    /** The request failed before a response came (network error): the same as [failure]. */
    fun onNetworkError(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) = failure(onFailure)

    /** The server answered with an error: the same as [error]. */
    fun onApiError(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult?) -> Unit) = error(onError)

    // Short forms: f = success, d = api error (a missing result reaches it as an empty ApiResult),
    // e = network failure.

    fun f(response: (call: Call<ResponseBaseBean<T>>, body: T?) -> Unit) = success(response)

    fun d(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult) -> Unit) =
        error { call, result -> onError(call, result ?: ApiResult()) }

    fun e(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) = failure(onFailure)
}
