/*
 * Success handler for the red packet claim that reports true only when the bean is present and its
 * reward_limit is true.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 红包领取 lambda - 成功回调
 * 根据 bean 中的 reward_limit 字段回调结果
 */
class RedPacketSuccessHandler(
    private val callback: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<RedPacketBean>>, RedPacketBean?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<RedPacketBean>>,
        bean: RedPacketBean?
    ) {
        // A null bean or a null reward_limit gives false.
        callback(bean?.reward_limit == true)
    }
}
