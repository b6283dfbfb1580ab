package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

/**
 * 关系失败回调类
 * 
 * 处理API请求失败的响应，返回默认值
 * 
 * @param callback 回调函数，参数为关系类型 AllRelation
 */
class RelationFailureCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, ApiResult) -> Unit {
    
    /**
     * 处理失败响应
     * 
     * @param call API调用对象
     * @param result API结果对象
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<AllRelationWrapper>>, result: ApiResult) {
        // 失败时返回null
        callback(null)
    }
}
