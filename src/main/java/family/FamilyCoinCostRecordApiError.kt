/*
 * Maps an API-level error on the coin cost record call to the shared callback as (false, null).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinCostRecordApiError(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, ApiResult?) -> Unit {
    /**
     * Neither the call nor the result is forwarded, so the cause of the error is lost here.
     */
    fun onApiError(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, result: ApiResult?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, result: ApiResult?) =
        onApiError(call, result)
}
