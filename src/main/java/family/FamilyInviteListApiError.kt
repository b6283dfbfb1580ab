/*
 * Converts an API-level error on the family invite list call into (false, null) on the shared
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInviteListApiError(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInviteListBean>>, ApiResult?) -> Unit {
    /**
     * Neither the call nor the result is passed on, so the caller learns only that the request did
     * not succeed.
     */
    fun onApiError(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, result: ApiResult?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, result: ApiResult?) =
        onApiError(call, result)
}
