package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 历史记录失败回调类
 * 
 * 处理API请求失败的响应，返回默认值
 * 
 * @param callback 回调函数，参数为（是否新关系，累计时长）
 */
class HistoryFailureCallback(
    private val callback: (isNewRelation: Boolean, duration: Int?) -> Unit
) : (ApiCall<ResponseBaseBean<HistoryFamilyData>>, ApiResult) -> Unit {
    
    /**
     * 处理失败响应
     * 
     * @param call API调用对象
     * @param result API结果对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<HistoryFamilyData>>, result: ApiResult) {
        // 失败时返回false，累计时长为null
        callback(false, null)
    }
}
