/*
 * Reports a transport failure on the coin receive record call as (false, null) on the shared
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCoinReceiveRecordFailure(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, Throwable?) -> Unit {
    /**
     * The throwable is dropped, so the caller cannot tell a failure from an API error.
     */
    fun onFailure(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, throwable: Throwable?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCoinReceiveRecordList>>, throwable: Throwable?) =
        onFailure(call, throwable)
}
