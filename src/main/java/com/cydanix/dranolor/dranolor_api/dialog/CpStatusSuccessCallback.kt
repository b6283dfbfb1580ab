package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * CP状态请求成功回调类
 * 
 * 请求成功时回调true
 * 
 * @param callback 回调函数
 */
class CpStatusSuccessCallback(
    private val callback: (canHaveCp: Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    
    /**
     * 处理成功响应
     * 
     * @param call API调用对象
     * @param data 响应数据
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        // 成功时返回true
        callback(true)
    }
}
