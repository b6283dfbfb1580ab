/*
 * Success handler for the generic request; it takes the call and its result and ignores both.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 成功回调
 */
object PublicLiveTopMenuDialogRequestSuccess : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<Any>>, any: Any?) {
    }
}
