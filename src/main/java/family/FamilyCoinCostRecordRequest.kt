/*
 * Registers success, failure and error handlers for a coin cost record request, all sharing one
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import app.errorhandling.ApiCallbacks

class FamilyCoinCostRecordRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyCoinCostRecordList>) -> Unit {
    /**
     * All three handlers get the same callback instance: true carries the record list, and false
     * always comes with a null payload.
     */
    fun configureRequest(request: ApiCallbacks<FamilyCoinCostRecordList>) {
        request.onSuccess(FamilyCoinCostRecordSuccess(callback))
        request.onFailure(FamilyCoinCostRecordFailure(callback))
        request.onError(FamilyCoinCostRecordApiError(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyCoinCostRecordList>) = configureRequest(request)
}
