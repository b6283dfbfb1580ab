package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

/**
 * CP礼物异常回调类
 * 
 * 处理CP礼物数据加载异常的回调
 * 
 * @param callback 礼物回调
 */
class CpGiftErrorCallback(
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, Throwable) -> Unit {
    
    /**
     * 处理异常响应
     * 
     * @param call API调用对象
     * @param throwable 异常对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Gift>>, throwable: Throwable) {
        // 执行回调，返回null表示加载异常
        callback(null)
    }
}
