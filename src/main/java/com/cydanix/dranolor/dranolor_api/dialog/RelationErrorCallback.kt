package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

/**
 * 关系异常回调类
 * 
 * 处理API请求异常的响应，返回默认值
 * 
 * @param callback 回调函数，参数为关系类型 AllRelation
 */
class RelationErrorCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, Throwable) -> Unit {
    
    /**
     * 处理异常响应
     * 
     * @param call API调用对象
     * @param throwable 异常对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<AllRelationWrapper>>, throwable: Throwable) {
        // 异常时返回null
        callback(null)
    }
}
