/*
 * Maps a history request to a pair of new-relation flag and accumulated seconds. On success, the
 * flag is true when created_timestamp is null or 0. A timestamp of 0 gives (true, seconds).
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import request.MemberRequestScope

/**
 * 历史记录请求类
 * 
 * 用于获取历史记录数据
 * 
 * @param callback 回调函数，参数为（是否新关系，累计时长）
 */
class HistoryRequest(
    private val callback: (isNewRelation: Boolean, duration: Int?) -> Unit
) : (MemberRequestScope<HistoryFamilyData>) -> Unit {
    
    /**
     * 配置历史记录请求
     * 
     * @param scope 请求作用域
     */
    override fun invoke(scope: MemberRequestScope<HistoryFamilyData>) {
        // Failure and exception both give (false, null). Success with null data instead gives
        // (true, null), so the callers' flag can differ while the duration stays null.
        scope.run {
            // 设置成功回调
            f(HistorySuccessCallback(callback))
            // 设置失败回调
            d(HistoryFailureCallback(callback))
            // 设置异常回调
            e(HistoryErrorCallback(callback))
        }
    }
}
