/*
 * Attaches handlers to a weekly member request, so each outcome reaches one callback as a true or
 * false flag plus an optional payload.
 */
package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean

class FamilyMemberWeeklyRequest(private val callback: (Boolean, Any?) -> Unit) : (ApiCallbacks<FamilyMemberWeeklyBean>) -> Unit {
    /**
     * Invoking the object does the same as bindRequest, so it can be passed as a plain function.
     */
    override fun invoke(request: ApiCallbacks<FamilyMemberWeeklyBean>) {
        bindRequest(request)
    }

    fun bindRequest(request: ApiCallbacks<FamilyMemberWeeklyBean>) {
        request.setOnSuccess { call, bean ->
            callback(true, bean)
        }
        request.setOnFailure { call, e ->
            callback(false, null)
        }
        // A server error and a failed call both give false with a null payload.
        request.setOnError { call, result ->
            callback(false, null)
        }
    }
}
