/*
 * Attaches success, failure and error handlers for a coin receive record request, each built
 * around the same callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import app.errorhandling.ApiCallbacks

class FamilyCoinReceiveRecordRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyCoinReceiveRecordList>) -> Unit {
    /**
     * Success reports (true, list), while failure and error both report (false, null), so only the
     * flag separates the outcomes.
     */
    fun configureRequest(request: ApiCallbacks<FamilyCoinReceiveRecordList>) {
        request.onSuccess(FamilyCoinReceiveRecordSuccess(callback))
        request.onFailure(FamilyCoinReceiveRecordFailure(callback))
        request.onError(FamilyCoinReceiveRecordApiError(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyCoinReceiveRecordList>) = configureRequest(request)
}
