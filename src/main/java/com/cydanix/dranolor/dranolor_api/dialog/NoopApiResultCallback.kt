/*
 * ApiResult error handler that ignores its arguments; NoopRequest registers it as its onError
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object NoopApiResultCallback : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        p2: ApiResult?,
    ) = Unit
}
