/*
 * Forwards a successful family invite list response to the shared callback as (true, bean).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInviteListSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInviteListBean>>, FamilyInviteListBean?) -> Unit {
    /**
     * The bean is nullable and passed on unchecked, so a true flag can come with a null payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, bean: FamilyInviteListBean?) {
        callback(true, bean)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, bean: FamilyInviteListBean?) =
        onSuccess(call, bean)
}
