/*
 * Reports a transport failure on the coin cost record call to the shared callback as (false,
 * null).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinCostRecordFailure(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, Throwable?) -> Unit {
    /**
     * The throwable is discarded, so the caller cannot tell this outcome from an API error.
     */
    fun onFailure(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, throwable: Throwable?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, throwable: Throwable?) =
        onFailure(call, throwable)
}
