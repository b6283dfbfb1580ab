/*
 * Forwards a successful category member list response to the shared callback as (true, bean).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCategoryMemberListSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, FamilyCategoryMemberListBeanV2?) -> Unit {
    /**
     * The bean is nullable and passed on unchecked, so true can arrive with a null payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, bean: FamilyCategoryMemberListBeanV2?) {
        callback(true, bean)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, bean: FamilyCategoryMemberListBeanV2?) =
        onSuccess(call, bean)
}
