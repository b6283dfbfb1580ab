/*
 * Passes a member-list API error to the caller as false plus the ApiResult, keeping the error
 * details available rather than discarding them.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

// Qiaomen 成员API错误回调
class QiaomenMembersApiErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<List<QiaomenMember>>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<List<QiaomenMember>>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }
}
