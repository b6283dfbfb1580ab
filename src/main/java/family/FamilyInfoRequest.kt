/*
 * Registers success, failure and error handlers for a family info request, all built from one
 * callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import app.errorhandling.ApiCallbacks

class FamilyInfoRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyInfoBean>) -> Unit {
    /**
     * Success reports (true, bean), and failure and error both report (false, null).
     */
    fun configureRequest(request: ApiCallbacks<FamilyInfoBean>) {
        request.onSuccess(FamilyInfoSuccess(callback))
        request.onFailure(FamilyInfoFailure(callback))
        request.onError(FamilyInfoApiError(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyInfoBean>) = configureRequest(request)
}
