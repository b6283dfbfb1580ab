package app.errorhandling

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * Holds the callbacks of an api call
 */
class ApiCallbacks<T> {
    /**
     * The setters are private, so callbacks are set only through error, failure and success. Each
     * call replaces the previous one. Unset callbacks stay null, so invokers must check them.
     */
    var onSuccess: ((call: Call<ResponseBaseBean<T>>, body: T) -> Unit)? = null
        private set
    var onFailure: ((call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit)? = null
        private set
    var onError: ((call: Call<ResponseBaseBean<T>>, result: ApiResult) -> Unit)? = null
        private set

    fun error(onError: (call: Call<ResponseBaseBean<T>>, result: ApiResult) -> Unit) {
        this.onError = onError
    }

    fun failure(onFailure: (call: Call<ResponseBaseBean<T>>, t: Throwable) -> Unit) {
        this.onFailure = onFailure
    }

    fun success(response: (call: Call<ResponseBaseBean<T>>, body: T) -> Unit) {
        this.onSuccess = response
    }
}
