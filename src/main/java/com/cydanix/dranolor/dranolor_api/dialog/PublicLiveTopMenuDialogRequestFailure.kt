/*
 * Failure handler for the generic request; it takes the call and the thrown exception and ignores
 * both.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 失败回调
 */
object PublicLiveTopMenuDialogRequestFailure :
        (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
    }
}
