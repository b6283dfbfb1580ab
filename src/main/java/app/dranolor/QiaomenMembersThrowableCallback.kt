/*
 * Delegates a member-list throwable to the manager together with the caller callback, rather than
 * calling the callback here.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.alrivio.core.common.api.ResponseBaseBean

// Qiaomen 成员网络异常回调
class QiaomenMembersThrowableCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<List<QiaomenMember>>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<List<QiaomenMember>>>, e: Throwable?) {
        manager.handleFailureFromInner(callback, e)
    }
}
