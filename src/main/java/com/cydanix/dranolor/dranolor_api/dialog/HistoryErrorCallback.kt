package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 历史记录异常回调类
 * 
 * 处理API请求异常的响应，返回默认值
 * 
 * @param callback 回调函数，参数为（是否新关系，累计时长）
 */
class HistoryErrorCallback(
    private val callback: (isNewRelation: Boolean, duration: Int?) -> Unit
) : (ApiCall<ResponseBaseBean<HistoryFamilyData>>, Throwable) -> Unit {
    
    /**
     * 处理异常响应
     * 
     * @param call API调用对象
     * @param throwable 异常对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<HistoryFamilyData>>, throwable: Throwable) {
        // 异常时返回false，累计时长为null
        callback(false, null)
    }
}
