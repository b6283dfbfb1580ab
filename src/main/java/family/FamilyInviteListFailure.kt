/*
 * Reports a transport failure on the family invite list call as (false, null) on the shared
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInviteListFailure(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInviteListBean>>, Throwable?) -> Unit {
    /**
     * The throwable is discarded, so to the caller this looks the same as an API error.
     */
    fun onFailure(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, throwable: Throwable?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInviteListBean>>, throwable: Throwable?) =
        onFailure(call, throwable)
}
