/*
 * Reports a transport failure on the category member list call to the shared callback as (false,
 * null).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCategoryMemberListFailure(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, Throwable?) -> Unit {
    /**
     * The throwable is dropped, so callers see the same outcome as for an API error.
     */
    fun onFailure(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, throwable: Throwable?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, throwable: Throwable?) =
        onFailure(call, throwable)
}
