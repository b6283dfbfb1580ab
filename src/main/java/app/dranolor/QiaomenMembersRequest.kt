/*
 * Wires the member-list request. The success and API error handlers use only the caller callback,
 * while the throwable handler also takes the manager so it can delegate failure handling.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember

// Qiaomen 成员请求处理器
class QiaomenMembersRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<List<QiaomenMember>>) -> Unit {

    override fun invoke(request: ApiCallbacks<List<QiaomenMember>>) {
        request.setOnSuccess(QiaomenMembersSuccessCallback(callback))
        request.setOnError(QiaomenMembersApiErrorCallback(callback))
        request.setOnFailure(QiaomenMembersThrowableCallback(manager, callback))
    }
}
