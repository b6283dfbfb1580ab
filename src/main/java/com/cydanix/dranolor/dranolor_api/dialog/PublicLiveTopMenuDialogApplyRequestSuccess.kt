/*
 * Success handler for the apply request; it receives the call and its result and does nothing with
 * either.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 成功回调
 */
object PublicLiveTopMenuDialogApplyRequestSuccess :
        (ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
    }
}
