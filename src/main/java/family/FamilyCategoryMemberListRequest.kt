/*
 * Wires one (Boolean, Any?) callback into all three outcome handlers of a category member list
 * request.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import app.errorhandling.ApiCallbacks

class FamilyCategoryMemberListRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyCategoryMemberListBeanV2>) -> Unit {
    /**
     * The success, failure and error wrappers all hold the same callback, so the caller gets the
     * same flag-and-payload shape whichever handler fires.
     */
    fun configureRequest(request: ApiCallbacks<FamilyCategoryMemberListBeanV2>) {
        request.onSuccess(FamilyCategoryMemberListSuccess(callback))
        request.onFailure(FamilyCategoryMemberListFailure(callback))
        request.onError(FamilyCategoryMemberListApiError(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyCategoryMemberListBeanV2>) = configureRequest(request)
}
