package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * CP状态请求失败回调类
 * 
 * 请求失败时回调false
 * 
 * @param callback 回调函数
 */
class CpStatusFailureCallback(
    private val callback: (canHaveCp: Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult) -> Unit {
    
    /**
     * 处理失败响应
     * 
     * @param call API调用对象
     * @param result API结果对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult) {
        // 失败时返回false
        callback(false)
    }
}
