/*
 * Shared stateless failure handler for ApiResult requests that ignores both the call and the
 * throwable, so errors are silently swallowed.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object IgnoreErrorCallback : Function2<Call<ResponseBaseBean<ApiResult>>, Throwable?, Unit> {
    private fun onAgreeFailure(call: Call<ResponseBaseBean<ApiResult>>, e: Throwable?) {
    }

    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, e: Throwable?) {
        onAgreeFailure(call, e)
    }
}
