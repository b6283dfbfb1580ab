/*
 * Success handler for requests whose body type is ApiResult; it ignores the result and is used by
 * NoopResultRequest.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object NoopResultCallback : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<ApiResult>>,
        p2: ApiResult?,
    ) = Unit
}
