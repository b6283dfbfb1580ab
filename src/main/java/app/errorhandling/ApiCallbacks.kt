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
}
