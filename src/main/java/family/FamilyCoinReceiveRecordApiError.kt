/*
 * Converts an API-level error on the coin receive record call into (false, null) on the shared
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinReceiveRecordApiError(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, ApiResult?) -> Unit {
    /**
     * The call and the result are ignored; only the false flag tells the caller that the request
     * did not succeed.
     */
    fun onApiError(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, result: ApiResult?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, result: ApiResult?) =
        onApiError(call, result)
}
