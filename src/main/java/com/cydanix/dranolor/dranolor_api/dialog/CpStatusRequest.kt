/*
 * Turns the outcome of a member request scope into a single Boolean for the caller.
 * CpStatusSuccessCallback reports true, while CpStatusFailureCallback and CpStatusErrorCallback
 * both report false.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import request.MemberRequestScope

/**
 * CP状态请求配置类
 * 
 * 为请求设置成功、失败和异常回调
 * 
 * @param callback 回调函数，请求成功时为true，失败或异常时为false
 */
class CpStatusRequest(
    private val callback: (canHaveCp: Boolean) -> Unit
) : (MemberRequestScope<Any>) -> Unit {
    
    /**
     * 配置CP请求
     * 
     * @param scope 请求作用域
     */
    override fun invoke(scope: MemberRequestScope<Any>) {
        // All three handlers wrap the same callback, so the caller gets one Boolean shape
        // whichever handler the scope invokes.
        scope.run {
            // 设置成功回调
            f(CpStatusSuccessCallback(callback))
            // 设置失败回调
            d(CpStatusFailureCallback(callback))
            // 设置异常回调
            e(CpStatusErrorCallback(callback))
        }
    }
}
