/*
 * Wires one boolean callback into the success, API error and failure slots of an ApiCallbacks
 * request, so the caller gets a single true or false whichever outcome fires.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean

/**
 * 红包领取请求 lambda - 配置成功、API错误与失败回调
 * 结果以布尔值回调
 */
class RedPacketRequestBuilder(
    private val callback: (Boolean) -> Unit
) : (ApiCallbacks<RedPacketBean>) -> Unit {
    override operator fun invoke(request: ApiCallbacks<RedPacketBean>) {
        request.onSuccess(RedPacketSuccessHandler(callback))
        request.onError(RedPacketApiErrorHandler(callback))
        request.onFailure(RedPacketFailureHandler(callback))
    }
}
