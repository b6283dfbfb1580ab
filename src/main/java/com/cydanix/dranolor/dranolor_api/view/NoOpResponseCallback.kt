/*
 * A response callback that ignores both the call and the result; SuccessOnlyRequestConfig installs
 * it as onSuccess.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object NoOpResponseCallback : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {}
}
