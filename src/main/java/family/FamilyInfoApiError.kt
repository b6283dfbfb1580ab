/*
 * Turns an API-level error on the family info call into (false, null) on the shared callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInfoApiError(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInfoBean>>, ApiResult?) -> Unit {
    /**
     * The call and the result are unused, so no error details are reported.
     */
    fun onApiError(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, result: ApiResult?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, result: ApiResult?) =
        onApiError(call, result)
}
