/*
 * Forwards a successful coin receive record list to the shared callback as (true, list).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinReceiveRecordSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, FamilyCoinReceiveRecordList?) -> Unit {
    /**
     * The list is nullable and not checked, so a true flag can come with a null payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, list: FamilyCoinReceiveRecordList?) {
        callback(true, list)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, list: FamilyCoinReceiveRecordList?) =
        onSuccess(call, list)
}
