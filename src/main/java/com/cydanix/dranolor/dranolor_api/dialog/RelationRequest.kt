/*
 * Reduces a relation request to the AllRelation value alone. On success, relation_ship is taken
 * from the AllRelationWrapper; on failure or exception, null is passed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import request.MemberRequestScope

/**
 * 关系请求类
 * 
 * 用于获取用户之间的关系类型
 * 
 * @param callback 回调函数，参数为关系类型 AllRelation
 */
class RelationRequest(
    private val callback: (AllRelation?) -> Unit
) : (MemberRequestScope<AllRelationWrapper>) -> Unit {
    
    /**
     * 配置关系请求
     * 
     * @param scope 请求作用域
     */
    override fun invoke(scope: MemberRequestScope<AllRelationWrapper>) {
        // A null result can come from a failure, an exception, a null wrapper, or a wrapper whose
        // relation_ship is null. The callback cannot tell these cases apart.
        scope.run {
            // 设置成功回调
            f(RelationSuccessCallback(callback))
            // 设置失败回调
            d(RelationFailureCallback(callback))
            // 设置异常回调
            e(RelationErrorCallback(callback))
        }
    }
}
