/*
 * API error handler for the red packet claim that reports false, so the caller cannot tell an API
 * error from a success whose reward_limit is not true.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 红包领取 lambda - API错误回调
 */
class RedPacketApiErrorHandler(
    private val callback: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<RedPacketBean>>, ApiResult?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<RedPacketBean>>,
        result: ApiResult?
    ) {
        callback(false)
    }
}
