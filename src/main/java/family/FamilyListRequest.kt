/*
 * Attaches success, failure and error handlers to a family list request, so each outcome reaches
 * one callback as a flag plus payload.
 */
package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyListRequest(private val callback: (Boolean, Any?) -> Unit) : (ApiCallbacks<FamilyListWrapper>) -> Unit {
    override fun invoke(request: ApiCallbacks<FamilyListWrapper>) {
        bindRequest(request)
    }

    fun bindRequest(request: ApiCallbacks<FamilyListWrapper>) {
        // On success the whole wrapper is passed on as the payload.
        request.setOnSuccess { call, wrapper ->
            callback(true, wrapper)
        }
        request.setOnFailure { call, e ->
            callback(false, null)
        }
        // Failure and error both report false with null, so callers cannot tell them apart.
        request.setOnError { call, result ->
            callback(false, null)
        }
    }
}
