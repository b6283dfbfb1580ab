package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * CP状态请求异常回调类
 * 
 * 请求异常时回调false
 * 
 * @param callback 回调函数
 */
class CpStatusErrorCallback(
    private val callback: (canHaveCp: Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<Any>>, Throwable) -> Unit {
    
    /**
     * 处理异常响应
     * 
     * @param call API调用对象
     * @param throwable 异常对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, throwable: Throwable) {
        // 异常时返回false
        callback(false)
    }
}
