/*
 * Hands a successful member list to the caller as true plus the list; a null list is forwarded as
 * is.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.alrivio.core.common.api.ResponseBaseBean

// Qiaomen 成员成功回调
class QiaomenMembersSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<List<QiaomenMember>>>, List<QiaomenMember>?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<List<QiaomenMember>>>, data: List<QiaomenMember>?) {
        callback?.invoke(true, data)
    }
}
