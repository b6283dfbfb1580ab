/*
 * Turns the outcome of a member request scope into a single Boolean for the caller.
 * FriendStatusSuccessCallback reports true, while FriendStatusFailureCallback and
 * FriendStatusErrorCallback both report false.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import request.MemberRequestScope

/**
 * 好友状态请求配置类
 * 
 * 为请求设置成功、失败和异常回调
 * 
 * @param callback 回调函数，请求成功时为true，失败或异常时为false
 */
class FriendStatusRequest(
    private val callback: (canHaveFriend: Boolean) -> Unit
) : (MemberRequestScope<Any>) -> Unit {
    
    /**
     * 配置好友请求
     * 
     * @param scope 请求作用域
     */
    override fun invoke(scope: MemberRequestScope<Any>) {
        // The three handlers share one callback, so a failed response and a thrown exception both
        // yield false.
        scope.run {
            // 设置成功回调
            f(FriendStatusSuccessCallback(callback))
            // 设置失败回调
            d(FriendStatusFailureCallback(callback))
            // 设置异常回调
            e(FriendStatusErrorCallback(callback))
        }
    }
}
