/*
 * Registers success, failure and error handlers for a family invite list request, each wrapping
 * the same callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import app.errorhandling.ApiCallbacks

class FamilyInviteListRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyInviteListBean>) -> Unit {
    /**
     * Success reports (true, bean), while failure and error both report (false, null), so only the
     * flag separates the outcomes.
     */
    fun configureRequest(request: ApiCallbacks<FamilyInviteListBean>) {
        request.onSuccess(FamilyInviteListSuccess(callback))
        request.onFailure(FamilyInviteListFailure(callback))
        request.onError(FamilyInviteListApiError(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyInviteListBean>) = configureRequest(request)
}
