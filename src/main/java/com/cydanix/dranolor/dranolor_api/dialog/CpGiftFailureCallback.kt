package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

/**
 * CP礼物失败回调类
 * 
 * 处理CP礼物数据加载失败的回调
 * 
 * @param callback 礼物回调
 */
class CpGiftFailureCallback(
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, ApiResult) -> Unit {
    
    /**
     * 处理失败响应
     * 
     * @param call API调用对象
     * @param result API结果对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Gift>>, result: ApiResult) {
        // 执行回调，返回null表示加载失败
        callback(null)
    }
}
