/*
 * Turns an API-level error on the family category member list call into a (false, null) report on
 * the shared callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCategoryMemberListApiError(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, ApiResult?) -> Unit {
    /**
     * Both the call and the result are ignored, so no error details reach the callback.
     */
    fun onApiError(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, result: ApiResult?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>, result: ApiResult?) =
        onApiError(call, result)
}
