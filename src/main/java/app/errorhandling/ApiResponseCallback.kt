package app.errorhandling

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util5.JsonUtils
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

abstract class ApiResponseCallback<T> : Callback<ResponseBaseBean<T>> {

    /**
     * handle APIs that response body of ResponseBaseBean
     *
     * parameter of [onSuccess] is 'data' field in ResponseBaseBean when its code is 0
     *
     * [onError] gets an [ApiResult] parsed from the body or from [Response.errorBody]
     *
     * [onException] gets the [Throwable] of a failed call
     */
    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        // A 2xx response whose body is null or whose code is not 0 goes to onError.
        if (response.isSuccessful) {
            val body = response.body()
            if (body?.code == 0) {
                onSuccess(call, body.data)
            } else {
                // The body is re-serialized and parsed as ApiResult so its shared fields carry
                // over. The result may be null.
                val apiResult = JsonUtils.fromJson(JsonUtils.toJson(body), ApiResult::class.java)
                onError(call, apiResult)
            }
        } else {
            // A non-2xx response is parsed from the error body and may still give null.
            val error = ApiErrorHandler.toApiResult(response)
            onError(call, error)
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
        onException(call, t)
    }

    abstract fun onException(call: Call<ResponseBaseBean<T>>, t: Throwable)
    abstract fun onError(call: Call<ResponseBaseBean<T>>, result: ApiResult?)
    abstract fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?)
}
