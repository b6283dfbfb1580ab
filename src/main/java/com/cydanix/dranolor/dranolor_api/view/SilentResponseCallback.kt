/*
 * A response callback whose invoke ignores the call and result; SilentRequestConfig assigns it as
 * onSuccess.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object SilentResponseCallback : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {}
}
