package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

/**
 * 关系成功回调类
 * 
 * 处理API返回成功的响应，返回关系类型
 * 
 * @param callback 回调函数，参数为关系类型 AllRelation
 */
class RelationSuccessCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?) -> Unit {
    
    /**
     * 处理成功响应
     * 
     * @param call API调用对象
     * @param data 关系数据包装器
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<AllRelationWrapper>>, data: AllRelationWrapper?) {
        // 回调结果，包含关系类型
        callback(data?.relation_ship)
    }
}
