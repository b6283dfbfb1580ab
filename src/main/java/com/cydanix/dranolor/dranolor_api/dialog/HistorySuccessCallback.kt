package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 历史记录成功回调类
 * 
 * 处理API返回成功的响应，返回关系状态和累计时长
 * 
 * @param callback 回调函数，参数为（是否新关系，累计时长）
 */
class HistorySuccessCallback(
    private val callback: (isNewRelation: Boolean, duration: Int?) -> Unit
) : (ApiCall<ResponseBaseBean<HistoryFamilyData>>, HistoryFamilyData?) -> Unit {
    
    /**
     * 处理成功响应
     * 
     * @param call API调用对象
     * @param data 历史记录数据
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<HistoryFamilyData>>, data: HistoryFamilyData?) {
        // 判断是否为新关系：created_timestamp为null 或 为0表示新关系
        val isNew = data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L
        
        // 回调结果，包含是否新关系和累计时长
        callback(isNew, data?.accumulated_tick_time_in_second)
    }
}
