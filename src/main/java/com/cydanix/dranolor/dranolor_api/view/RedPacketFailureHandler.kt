/*
 * Failure handler for the red packet claim that reports any Throwable, including a null one, to
 * the boolean callback as false.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 红包领取 lambda - 失败回调
 */
class RedPacketFailureHandler(
    private val callback: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<RedPacketBean>>, Throwable?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<RedPacketBean>>,
        e: Throwable?
    ) {
        callback(false)
    }
}
