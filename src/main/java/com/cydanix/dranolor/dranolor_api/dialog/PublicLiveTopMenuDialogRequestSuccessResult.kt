/*
 * Error handler for the generic request, wired as onError despite its name; it receives the call
 * and an ApiResult and does nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 错误回调
 */
object PublicLiveTopMenuDialogRequestSuccessResult :
        (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
    }
}
