/*
 * Passes a successful coin cost record list to the shared callback as (true, list).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinCostRecordSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, FamilyCoinCostRecordList?) -> Unit {
    /**
     * A null list is passed through as it is, so a true flag does not guarantee a non-null
     * payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, list: FamilyCoinCostRecordList?) {
        callback(true, list)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinCostRecordList>>, list: FamilyCoinCostRecordList?) =
        onSuccess(call, list)
}
